/*
 * Tests a fish-eye camera's view-mode window in the live view and in playback. setUp seeds today's
 * records and stores D10000001's verify code, so its encrypted record plays without a prompt, and
 * tearDown resets the rows. Helpers open the window from a button, tap its buttons in order,
 * compare the player's correction and mount types, and count how many of six small surface views
 * show. The tests cover switching mount and mode, a camera that is not a fish-eye, a mode the
 * mount disables, and a choice made before any record plays.
 */
package com.videogo.ui.realplay.fec;

import static com.videogo.openapi.EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_4PTZ;
import static com.videogo.openapi.EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH;
import static com.videogo.openapi.EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_LAT;
import static com.videogo.openapi.EZConstants.EZFecPlaceType.EZ_FEC_PLACE_CEILING;
import static com.videogo.openapi.EZConstants.EZFecPlaceType.EZ_FEC_PLACE_WALL;
import static com.videogo.ui.cameralist.CameraRows.D10000001;
import static com.videogo.ui.cameralist.CameraRows.D10000002;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.videogo.openapi.EZPlayer;
import com.videogo.ui.cameralist.CameraRows;
import com.videogo.ui.playback.EZPlayBackListActivity;
import com.videogo.ui.playback.EZPlayBackListActivityTest;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.util.DataManager;

import java.io.IOException;
import java.time.LocalDate;

import oblatix.ezopensdk.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A fish-eye camera's view modes (D10000001: wall and ceiling mounts), in the live view and in playback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FecHelperTest {

    @Before
    public void setUp() throws IOException {
        CameraRows.recordsOn(LocalDate.now());
        // The code is stored before any screen opens, so no verify-code dialog interrupts
        // playback.
        DataManager.getInstance().setDeviceSerialVerifyCode("D10000001", "ABCDEF");
    }

    @After
    public void tearDown() {
        CameraRows.reset();
    }

    private static EZRealPlayActivity live(int row) {
        EZRealPlayActivity live = CameraRows.open(EZRealPlayActivity.class, row, R.id.item_play_btn).get();
        // The test waits for mStatus 3, as EZRealPlayActivityTest.open does.
        waitFor(() -> live.mStatus == 3);
        return live;
    }

    /** Plays the cloud grid's record. */
    private static void play(EZPlayBackListActivity page, int position) {
        EZPlayBackListActivityTest.record(page, R.id.recyclerView_cloud, position).performClick();
        // The click starts the record, and the test waits until the page's mStatus is 5.
        waitFor(() -> page.mStatus == 5);
    }

    /** The view-mode window the button opens. */
    private static PopupWindow modes(Activity page, int button) {
        page.findViewById(button).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A button that opens no window fails here, not at a later lookup.
        assertTrue(window.isShowing());
        return window;
    }

    private static void tap(PopupWindow window, int... buttons) {
        for (int button : buttons) {
            // Buttons are tapped in the given order, so a mount can be chosen before a mode in one
            // call.
            window.getContentView().findViewById(button).performClick();
        }
    }

    private static void assertMode(EZPlayer player, Object type, Object place) {
        assertEquals(type, player.getFecCorrectType());
        assertEquals(place, player.getFecPlaceType());
    }

    /** How many of the small windows show. */
    private static int windows(Activity page) {
        int shown = 0;
        // isShown also requires every ancestor to be visible, so hidden containers count as not
        // shown.
        for (int id : new int[] {R.id.play_sv1, R.id.play_sv2, R.id.play_sv3, R.id.play_sv4, R.id.play_sv5, R.id.play_sv6}) {
            shown += page.findViewById(id).isShown() ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void inLiveViewAndPlaybackMountAndModeSwitchThePlayersCorrectionAndStoppingRestoresThePicture() {
        EZRealPlayActivity live = live(D10000001);
        assertMode(live.mEZPlayer, EZ_FEC_CORRECT_FISH, EZ_FEC_PLACE_CEILING); // the round picture at first
        PopupWindow window = modes(live, R.id.realplay_viewtype_btn);
        // This window offers no floor mount, so that option is hidden.
        assertEquals(View.GONE, window.getContentView().findViewById(R.id.fec_place_floor).getVisibility()); // no floor mount
        // Wall, then the LAT mode, sets both types on the live player.
        tap(window, R.id.fec_place_wall, R.id.fec_correct_lat);
        assertMode(live.mEZPlayer, EZ_FEC_CORRECT_LAT, EZ_FEC_PLACE_WALL);
        tap(window, R.id.fec_close_btn);
        assertFalse(window.isShowing());

        ActivityController<EZPlayBackListActivity> controller = CameraRows.open(EZPlayBackListActivity.class, D10000001, R.id.tab_remoteplayback_btn);
        EZPlayBackListActivity page = controller.get();
        play(page, 0);
        // The playback player starts again at fish on the ceiling; the live view's choice does not
        // carry over.
        assertMode(page.mPlaybackPlayer, EZ_FEC_CORRECT_FISH, EZ_FEC_PLACE_CEILING);
        window = modes(page, R.id.remote_playback_viewtype_btn);
        tap(window, R.id.fec_correct_4ptz);
        assertMode(page.mPlaybackPlayer, EZ_FEC_CORRECT_4PTZ, EZ_FEC_PLACE_CEILING);
        // The 4PTZ mode shows four small windows and hides the main playback surface.
        assertEquals(4, windows(page));
        assertFalse(page.findViewById(R.id.remote_playback_wnd_sv).isShown());
        tap(window, R.id.fec_close_btn);
        assertFalse(window.isShowing());

        // The player is held before stopping so its state can be read afterwards: stopping clears
        // the correction, hides the small windows and shows the main surface again.
        EZPlayer player = page.mPlaybackPlayer;
        controller.pause().stop();
        assertNull(player.getFecCorrectType());
        assertEquals(0, windows(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.remote_playback_wnd_sv).getVisibility());
    }

    @Test
    public void aCameraThatIsNoFishEyeHasNoViewModes() {
        EZRealPlayActivity live = live(D10000002);
        assertEquals(View.GONE, live.findViewById(R.id.realplay_viewtype_btn).getVisibility());
        assertNull(live.mEZPlayer.getFecCorrectType());
    }

    @Test
    public void aModeTheMountDoesNotOfferIsOffAndTheCameraRefusesIt() {
        EZRealPlayActivity live = live(D10000001);
        PopupWindow window = modes(live, R.id.realplay_viewtype_btn);
        // On the ceiling mount 4PTZ is enabled, and choosing the wall mount disables it.
        assertTrue(window.getContentView().findViewById(R.id.fec_correct_4ptz).isEnabled());
        tap(window, R.id.fec_place_wall);
        assertFalse(window.getContentView().findViewById(R.id.fec_correct_4ptz).isEnabled());
        assertTrue(window.getContentView().findViewById(R.id.fec_correct_fish).isEnabled());
        tap(window, R.id.fec_correct_4ptz);
        // Tapping the disabled 4PTZ changes nothing. The player also keeps the ceiling mount,
        // because choosing the wall mount alone did not change it.
        assertMode(live.mEZPlayer, EZ_FEC_CORRECT_FISH, EZ_FEC_PLACE_CEILING);
        assertEquals(0, windows(live));
    }

    @Test
    public void aChoiceWaitsForARecordToPlayAndTheNextRecordPlaysWithTheLastOne() {
        EZPlayBackListActivity page = CameraRows.open(EZPlayBackListActivity.class, D10000001, R.id.tab_remoteplayback_btn).get();
        PopupWindow window = modes(page, R.id.remote_playback_viewtype_btn);
        tap(window, R.id.fec_correct_4ptz);
        // Before any record plays, the choice shows no windows.
        assertEquals(0, windows(page));

        play(page, 0);
        // Once a record plays, the player starts at fish on the ceiling, so the choice made before
        // playback was not applied.
        assertMode(page.mPlaybackPlayer, EZ_FEC_CORRECT_FISH, EZ_FEC_PLACE_CEILING);
        tap(window, R.id.fec_correct_4ptz);
        play(page, 1);
        assertEquals("D10000001-0002", page.mPlaybackPlayer.getPlaybackFileId());
        // After 4PTZ is chosen during playback, the next record plays with it and shows the four
        // windows.
        assertMode(page.mPlaybackPlayer, EZ_FEC_CORRECT_4PTZ, EZ_FEC_PLACE_CEILING);
        assertEquals(4, windows(page));
    }
}
