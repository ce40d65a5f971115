/*
 * Tests the launch screen's version check and its hand-off to LoginActivity. Each test sets the
 * installed versionCode through the shadow package manager, builds LaunchMainActivity and drives
 * the main looper. When the server reports a newer version, a dialog offers it: its positive
 * button starts ApkDownloadService, and its negative button opens login after a delay. When the
 * check URL fails, the app moves fw_url to the backup address. The Server rule restarts the
 * backend for each test, which also resets any BaseConnData URLs a test changed.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.version.ApkDownloadService;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchMainActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Before
    public void setUp() {
        // The server knows versions 1 to 3; the installed one is set to 1 unless a test says otherwise.
        installedVersion(1);
    }

    private static void installedVersion(int versionCode) {
        // Editing the package info here changes the versionCode the app reads back as its own
        // installed version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = versionCode;
    }

    @Test
    public void newerVersionIsOfferedThenDownloadedAndLoginOpens() {
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the click's work, so the service start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so the download service is built and given
        // the start command by hand.
        Robolectric.buildIntentService(ApkDownloadService.class, service).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // The finished download starts an install intent with the APK MIME type. The file is named
        // after the newest version, 3, and must not be empty.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "apk/3.apk").length() > 0);

        // 2 seconds of simulated time let the delayed start of login fire after the download.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void skipOpensLoginAfterTwoSeconds() {
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Login must not have started after 1900 ms but must have started by 2100 ms, which places
        // the delay within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(nextStarted(LoginActivity.class) == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void latestVersionGoesStraightToLogin() {
        installedVersion(3);
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        // The clock is advanced inside the condition because login starts on a delayed post.
        // Version 3 is already the newest, so no dialog may have been shown.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return nextStarted(LoginActivity.class) != null;
        });
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
    }

    @Test
    public void serverErrorSwitchesToTheBackupServer() {
        // The primary check URL points at a path under the base URL that is expected to fail. The
        // app must then switch fw_url to the backup, which startServer set to callUrl, and still
        // show the update dialog.
        BaseConnData.fw_url = server.baseUrl() + "missing";
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(server.callUrl(), BaseConnData.fw_url);
    }

    @Test
    public void loginOpensWhenTheBackupServerFailsToo() {
        // With both addresses failing, the app gives up on the check and opens login anyway.
        BaseConnData.fw_url = BaseConnData.vise_fw_url = server.baseUrl() + "missing";
        Robolectric.buildActivity(LaunchMainActivity.class).setup();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return nextStarted(LoginActivity.class) != null;
        });
    }
}
