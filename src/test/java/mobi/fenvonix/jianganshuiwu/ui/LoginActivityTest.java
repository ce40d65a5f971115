/*
 * Drives the login screen in Robolectric against the rule's test server: each test types a user
 * name and password and taps the login button. A success must finish the screen, store the user
 * name, type and password in the app's preferences file, set the application's login name and
 * start home. A rejection or an empty field must leave the screen open and show a toast.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.videogo.OblatixApplication;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A non-static rule gives every test a fresh server for its login requests.
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private LoginActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String userName, String password) {
        ((EditText) activity.findViewById(R.id.login_username)).setText(userName);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginStoresTheUserAndOpensHome() {
        login("guest", "guest123");
        // The login answer arrives asynchronously, so the test waits for the screen to finish
        // before reading anything it stored.
        waitFor(activity::isFinishing);

        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("oblatix.ezopensdk", Context.MODE_PRIVATE);
        assertEquals("guest", sp.getString("username", null));
        // The -1 default makes a missing key fail here instead of passing as 0.
        assertEquals(0, sp.getInt("usertype", -1));
        assertEquals("guest123", sp.getString("password", null));
        assertEquals("guest", ((OblatixApplication) activity.getApplication()).getLoginUserName());
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        login("admin", "guest123");
        // The toast text is the server's message, so the test waits for any toast before comparing
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted(MainActivity.class));
    }

    @Test
    public void emptyFieldsAreRefused() {
        login("", "admin123");
        // Each refusal waits for its own text, because both taps leave a toast and the second must
        // replace the first.
        waitFor(() -> "请输入用户名！".equals(ShadowToast.getTextOfLatestToast()));
        login("admin", "");
        waitFor(() -> "请输入密码！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
