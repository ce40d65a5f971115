/*
 * Checks the home menu in Robolectric with no server: the map button's two outcomes, the
 * double-back exit and the settings screen. The click helper taps a view and pops the next
 * activity intent the application recorded, so each intent is read once. The settings test plants
 * a remembered login in the preferences and the application before logging out. It then expects
 * logout to open login, close home, keep the user name and drop the password.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.videogo.OblatixApplication;

import java.time.Duration;

import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home menu; each of its other buttons opens the screen that the screen's own test follows from here. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh home screen is built for each test, so back presses and started intents never carry
     * over between tests.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Popping consumes the recorded intent, so each click returns only what that click
        // started, or null if it started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mapButtonOpensTheOtherAppOrElseItsDownloadPage() {
        // With no other app installed, the tap falls back to a browser view of the download page.
        Intent browser = click(R.id.btn7);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://fir.im/jaswapp", browser.getDataString());

        PackageInfo other = new PackageInfo();
        other.packageName = "com.whgi.onemap.jasw";
        // Once the package manager knows that package, the same button launches its splash
        // activity instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        assertEquals("com.whgi.onemap.jasw.SplashActivity", click(R.id.btn7).getComponent().getClassName());
    }

    @Test
    public void secondBackWithinThreeSecondsFinishes() {
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_cue), ShadowToast.getTextOfLatestToast());
        // After three seconds on the main looper, the next press counts as a first press again, so
        // home stays open; only the press right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        waitFor(home::isFinishing);
    }

    @Test
    public void settingsBackClosesAtOnceAndLogoutForgetsThePasswordAndClosesHome() {
        // The first visit only checks the title and that the back image closes settings right
        // away.
        home.findViewById(R.id.btn8).performClick();
        SettingsActivity settings = started(SettingsActivity.class).get();
        assertEquals(settings.getString(R.string.system_setting),
                ((TextView) settings.findViewById(R.id.text_title)).getText().toString());
        settings.findViewById(R.id.image_back).performClick();
        assertTrue(settings.isFinishing());

        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("oblatix.ezopensdk", Context.MODE_PRIVATE);
        // commit writes synchronously, so the logout below sees the stored user name and password.
        sp.edit().putString("username", "admin").putString("password", "admin123").commit();
        OblatixApplication app = (OblatixApplication) home.getApplication();
        app.setLoginUserName("admin");

        home.findViewById(R.id.btn8).performClick();
        settings = started(SettingsActivity.class).get();
        settings.findViewById(R.id.logout_btn).performClick();
        waitFor(settings::isFinishing);

        assertNotNull(nextStarted(LoginActivity.class));
        assertTrue(home.isFinishing());
        // Logout must remove only the password key, keeping the user name for the next login, and
        // leave the application's login name empty.
        assertFalse(sp.contains("password"));
        assertEquals("admin", sp.getString("username", null));
        assertEquals("", app.getLoginUserName());
    }
}
