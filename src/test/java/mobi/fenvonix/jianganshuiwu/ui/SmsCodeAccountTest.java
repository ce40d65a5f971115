/*
 * Tests the SMS code flows for creating an account and for resetting a password against the test
 * server. Helpers open a screen from a fresh login screen's link, type into fields, and tap while
 * waiting for an expected toast. setPassword enters the code the screen received and a password
 * typed twice, then expects the screen to finish; logIn proves the new password on a new login
 * screen. Further tests go through each refusal message and an expired code, which comes from
 * restarting the server with the code lifetime set to zero.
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

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.LoadingProgress;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** RegisterActivity and ForgetPasswordActivity (one layout), from the login screen's links: a code by SMS, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeAccountTest {

    /**
     * A fresh server for each test keeps accounts, passwords and codes from leaking between tests.
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    private static <T extends Activity> T openFromLogin(int link, Class<T> type) {
        // Each call builds a new login screen, so several registration or reset screens can be
        // open at once.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(link).performClick();
        return started(type).get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast. */
    private static void click(Activity screen, int id, String toast) {
        // Clearing old toasts makes the wait see only this tap's toast, even when the same text
        // repeats, as with a second code request.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the app got back with its SMS request. */
    private static String code(Activity screen) {
        // Reads serverCode from whichever of the two screen types this is; any other Activity
        // fails the cast.
        return screen instanceof RegisterActivity ? ((RegisterActivity) screen).serverCode : ((ForgetPasswordActivity) screen).serverCode;
    }

    private static void setPassword(Activity screen, String password, String done) {
        type(screen, R.id.register_edit_code, code(screen));
        type(screen, R.id.register_password, password);
        type(screen, R.id.register_password2, password);
        click(screen, R.id.register_next, done);
        // The screen finishing shows that the server accepted the code and the password.
        assertTrue(screen.isFinishing());
    }

    private static void logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        // The login finishing and starting home proves the server holds the password just set.
        waitFor(login::isFinishing);
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        RegisterActivity screen = openFromLogin(R.id.login_register, RegisterActivity.class);
        type(screen, R.id.register_phonenum, "13900000009");
        screen.findViewById(R.id.register_btn_code).performClick();
        // The dialog comes from the LoadingProgress singleton: it must show while the code request
        // runs and be hidden once the sent toast appears.
        Dialog loading = LoadingProgress.getInstance().mDialog;
        assertTrue(loading.isShowing());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        Button button = screen.findViewById(R.id.register_btn_code);
        // Right after sending, the button counts down from 59 and ignores clicks; after 60 seconds
        // on the main looper it shows its label again and is clickable.
        assertEquals("59", button.getText().toString());
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());

        setPassword(screen, "water2026", "注册成功！");
        // The phone number becomes the new account's user name for login.
        logIn("13900000009", "water2026");
    }

    /** Resets guest's password (phone 13800000002) by SMS code, then logs in with it. */
    private static void resetGuestsPasswordThenLogIn(String password) {
        ForgetPasswordActivity screen = openFromLogin(R.id.login_forget, ForgetPasswordActivity.class);
        type(screen, R.id.register_phonenum, "13800000002");
        click(screen, R.id.register_btn_code, "验证码已发送");
        setPassword(screen, password, "密码重置成功！");
        logIn("guest", password);
    }

    @Test
    public void resetThePasswordWithTheSmsCodeThenLogIn() {
        resetGuestsPasswordThenLogIn("guest456");
    }

    @Test
    public void aPasswordWithQuotesAndDollarSignsIsSetAsTyped() {
        // The password holds a quote, a dollar sign and a dot; logging in with the same text shows
        // it was stored exactly.
        resetGuestsPasswordThenLogIn("it's$1.5");
    }

    @Test
    public void wrongInputGivesTheMessagesAndNoCountdown() {
        RegisterActivity screen = openFromLogin(R.id.login_register, RegisterActivity.class);
        type(screen, R.id.register_phonenum, "13900000009");
        // The refusals come in this order: next with no code yet, a wrong code, passwords that
        // differ, a short password, and then a code replaced on the server.
        click(screen, R.id.register_next, "请先获取验证码！");
        click(screen, R.id.register_btn_code, "验证码已发送");
        // Appending a digit makes the code wrong whatever its value.
        type(screen, R.id.register_edit_code, code(screen) + "0");
        click(screen, R.id.register_next, "请输入正确的验证码！");
        type(screen, R.id.register_edit_code, code(screen));
        type(screen, R.id.register_password, "water2026");
        type(screen, R.id.register_password2, "water2027");
        click(screen, R.id.register_next, "两次输入的密码不一致，请重新输入!");
        // A mismatch must also clear the confirmation field.
        assertEquals("", ((EditText) screen.findViewById(R.id.register_password2)).getText().toString());
        type(screen, R.id.register_password, "w2026");
        type(screen, R.id.register_password2, "w2026");
        // Five characters are refused; the message asks for at least six.
        click(screen, R.id.register_next, "密码最少不能小于6位!");

        // A later code for the same phone replaces this one on the server: state 1.
        RegisterActivity other = openFromLogin(R.id.login_register, RegisterActivity.class);
        type(other, R.id.register_phonenum, "13900000009");
        // Requests repeat until the new code differs from the first screen's, since only a
        // different code shows that the first one was replaced.
        do {
            click(other, R.id.register_btn_code, "验证码已发送");
        } while (code(other).equals(code(screen)));
        type(screen, R.id.register_password, "water2026");
        type(screen, R.id.register_password2, "water2026");
        // The first screen sends its old code with valid passwords; the server refuses it and the
        // screen stays open.
        click(screen, R.id.register_next, "验证码不存在！");
        assertFalse(screen.isFinishing());

        ForgetPasswordActivity forget = openFromLogin(R.id.login_forget, ForgetPasswordActivity.class);
        type(forget, R.id.register_phonenum, "13900000009");
        // The phone never finished registering in this test, so a reset for it is refused, and the
        // button keeps its label without counting down.
        click(forget, R.id.register_btn_code, "该手机号码未注册");
        assertEquals("获取验证码", ((Button) forget.findViewById(R.id.register_btn_code)).getText().toString());
    }

    @Test
    public void anExpiredCodeIsRefused() throws Exception {
        // The server restarts with the code lifetime changed from 5 minutes to 0, so a code has
        // already expired when it is checked.
        server.restart("\"smsCodeMinutes\": 5", "\"smsCodeMinutes\": 0");
        ForgetPasswordActivity screen = openFromLogin(R.id.login_forget, ForgetPasswordActivity.class);
        type(screen, R.id.register_phonenum, "13800000002");
        click(screen, R.id.register_btn_code, "验证码已发送");
        type(screen, R.id.register_edit_code, code(screen));
        type(screen, R.id.register_password, "guest456");
        type(screen, R.id.register_password2, "guest456");
        click(screen, R.id.register_next, "验证码过期！");
        assertFalse(screen.isFinishing());
    }
}
