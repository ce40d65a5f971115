package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mobi.fenvonix.jianganshuiwu.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the tests of the app's own screens share. */
final class Screens {

    /** Moves the storm day's last three hours to the next day, leaving it 21 rain warnings and 21 alarms. */
    static final String STORM_PAST_20 = "2026-07-06 (2[1-3])", NEXT_DAY = "2026-07-07 $1";

    private Screens() {
    }

    /** Taps a view and opens the screen it starts, as Android would. */
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> to) {
        from.findViewById(viewId).performClick();
        return started(to).get();
    }

    /** The home menu, then the given entry of it. */
    static <T extends Activity> T fromHome(int button, Class<T> to) {
        return follow(Robolectric.buildActivity(MainActivity.class).setup().get(), button, to);
    }

    /** Taps the date field and picks the day (month 1-12) in the picker it opens. */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and waits until the wait dialog it opens (a request to the server) closes. */
    static void tapAndWait(Activity a, int id) {
        a.findViewById(id).performClick();
        awaitWaitDialog();
    }

    static void awaitWaitDialog() {
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // time passes while the server answers
            return !wait.isShowing();
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView table(Activity a) {
        return ((UltimateRecyclerView) a.findViewById(R.id.recyclerview)).mRecyclerView;
    }

    /** The cells of the table's laid-out data rows, each row's cells joined by '|'. */
    static List<String> rows(Activity a, int... cells) {
        RecyclerView rv = table(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tv_pot) == null) {
                continue; // header or load-more row
            }
            StringBuilder b = new StringBuilder();
            for (int c : cells) {
                b.append(b.length() == 0 ? "" : "|").append(((TextView) row.findViewById(c)).getText());
            }
            out.add(b.toString());
        }
        return out;
    }
}
