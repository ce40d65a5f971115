/*
 * Tests the token screen reached from row 6 of the test menu, using the menu, row and dialog
 * helpers of EZTestActivityTest. Each row opens an input dialog. A submitted value lands either in
 * the SDK's access-token object, keyed by device serial and camera number, or in one of
 * GlobalKit's three stream-token fields. An empty field is refused with a toast, and the dialog
 * and the stored value stay as they were.
 */
package com.videogo.ui.others;

import static com.videogo.ui.others.EZTestActivityTest.openMenu;
import static com.videogo.ui.others.EZTestActivityTest.submit;
import static com.videogo.ui.others.EZTestActivityTest.tapRow;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.videogo.global.GlobalKit;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZAccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EZTKTokenActivityTest {

    /** The token screen, opened from the test menu's row. */
    private static EZTKTokenActivity open() {
        EZTestActivity menu = openMenu();
        // Row 6 is the token row, as eachRowOpensItsScreen in EZTestActivityTest checks.
        tapRow(menu, 6);
        return started(EZTKTokenActivity.class).get();
    }

    @Test
    public void deviceTokensReachTheSdk() {
        EZTKTokenActivity screen = open();
        // The token object is fetched once, before any tap, and read after the submits, so the
        // screen's writes must reach this same instance.
        EZAccessToken tokens = EZOpenSDK.getInstance().getEZAccessToken();
        tapRow(screen, 0);
        // Row 0's dialog has two fields, serial and token, and closes on success. The token is
        // read back under camera 3 although the dialog takes no camera number.
        assertFalse(submit("D100", "device-token").isShowing());
        assertEquals("device-token", tokens.getDeviceVideoToken("D100", 3));

        tapRow(screen, 1);
        // Row 1 has four fields: serial, camera number, global token and video token. The video
        // token is read back under the given camera 2, and the global one under camera 1.
        submit("D200", "2", "global-token", "video-token");
        assertEquals("video-token", tokens.getDeviceVideoToken("D200", 2));
        assertEquals("global-token", tokens.getDeviceVideoToken("D200", 1));
    }

    @Test
    public void streamTokensGoToGlobalKit() {
        EZTKTokenActivity screen = open();
        // Rows 2, 3 and 4 each take one field, so "token-2" goes to preview, "token-3" to talk and
        // "token-4" to playback, as the joined string checks.
        for (int row = 2; row <= 4; row++) {
            tapRow(screen, row);
            submit("token-" + row);
        }
        GlobalKit kit = GlobalKit.getInstance();
        assertEquals("token-2 token-3 token-4", kit.previewStreamToken + " " + kit.talkStreamToken + " " + kit.playbackStreamToken);
    }

    @Test
    public void anEmptyFieldIsRefused() {
        EZTKTokenActivity screen = open();
        tapRow(screen, 1);
        // An empty camera number gives a toast and keeps the dialog open, and nothing is stored:
        // the lookup for D300 gives an empty string.
        Dialog dialog = submit("D300", "", "global-token", "video-token");
        assertEquals("The cameraNo is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", EZOpenSDK.getInstance().getEZAccessToken().getDeviceVideoToken("D300", 1));

        // This reuses the same dialog: the nulls keep the serial and the global token already
        // typed, and "1" fills the camera number, so only the emptied video token is refused.
        submit(null, "1", null, "");
        assertEquals("The video tkToken is empty", ShadowToast.getTextOfLatestToast());

        // The talk token is read before the tap so the test can show that a refused submit leaves
        // it unchanged.
        String before = GlobalKit.getInstance().talkStreamToken;
        tapRow(screen, 3);
        // Row 3 is the talk-token row.
        assertTrue(submit("").isShowing());
        assertEquals("The tkToken is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(before, GlobalKit.getInstance().talkStreamToken);
    }
}
