/*
 * Runs the app from LaunchMainActivity against a local BackendServer and follows each activity the
 * app starts, building each one as Android would. When none has started for 3 seconds of
 * wall-clock time, it prints the visible texts of the last screen and saves a drawing of that
 * screen as a PNG. The main loop advances Robolectric's clock while background threads run in real
 * time, and printTexts walks the view tree depth first.
 */
package mobi.fenvonix.jianganshuiwu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import mobi.fenvonix.jianganshuiwu.ui.LaunchMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stub.backend.BackendServer;

/**
 * The README's start (not part of the test run): the server stand-in, then the app from its
 * launcher activity, followed to the screen where it stops by itself, which is printed and saved
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppTestSupport.startServer();
        try {
            Activity screen = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
            // quietSince is reset on every new screen, so the 3000 ms count from the last start.
            // Each pass moves the simulated clock 100 ms so delayed posts fire, and the 10 ms
            // sleep gives background threads real time.
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 3000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    // The started intent's class name is loaded and built, so a component that is
                    // not an Activity fails asSubclass.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(10);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            View root = screen.getWindow().getDecorView();
            printTexts(root);
            // A view that was never laid out has zero size, which createBitmap rejects, so each
            // side is at least 1 pixel.
            Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The target directory must already exist.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } finally {
            // The server is stopped even when building or drawing a screen throws.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Invisible views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so blank form fields still print their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
