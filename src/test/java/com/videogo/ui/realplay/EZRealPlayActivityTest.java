/*
 * Tests the live view screen, opened from a camera row's play button, using three rows: one that
 * talks, one that names its own levels, and one that is offline. open keeps the ActivityController
 * in a field so a test can drive the lifecycle later. It waits until the screen either reaches
 * mStatus 3 or, for the offline row, shows its tip, and until the quality helper has the device's
 * details. Helpers read the rows of the bottom menu fragment, fetch the latest popup window, list
 * new files in the captures and records folders, and list content-resolver inserts as album
 * entries. The tests cover capture, snapshot upload, recording, quality levels, talk and the
 * watermark.
 */
package com.videogo.ui.realplay;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.videogo.global.DemoConfig;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.ui.cameralist.CameraRows;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import oblatix.ezopensdk.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The live view, from a camera row's play button: D10000001 talks (half duplex) and sets its own level, D10000002 names its levels, D10000003 is offline. */
@RunWith(RobolectricTestRunner.class)
public class EZRealPlayActivityTest {

    /**
     * These are camera-list positions, in the order D10000001 to D10000003 that the class comment
     * describes.
     */
    private static final int TALKS = 0, NAMES_LEVELS = 1, OFFLINE = 2;
    /**
     * open sets this field, so after several opens the lifecycle calls act on the last screen
     * opened.
     */
    private ActivityController<EZRealPlayActivity> controller;

    @After
    public void tearDown() {
        CameraRows.reset();
    }

    /** The camera list from the home menu, then the row's play button. */
    private EZRealPlayActivity open(int row) {
        controller = CameraRows.open(EZRealPlayActivity.class, row, R.id.item_play_btn);
        EZRealPlayActivity live = controller.get();
        // The device details are also awaited, so the quality tests can rely on what the device
        // offers.
        waitFor(() -> (row == OFFLINE ? live.findViewById(R.id.realplay_tip_tv).getVisibility() == View.VISIBLE : live.mStatus == 3)
                && live.mVideoQualityHelper.getDeviceDetailPublicInfo() != null);
        return live;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(EZRealPlayActivity live, int id) {
        return text(live.findViewById(id));
    }

    private static void waitForToast(String text) {
        // The null check covers the time before any toast, and the prefix match also accepts a
        // toast that continues past the given text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text));
    }

    /** Taps the button and returns the rows of the bottom menu it opens. */
    private static ListView menu(EZRealPlayActivity live, int button) {
        live.findViewById(button).performClick();
        // Idling runs the fragment transaction posted by the click, so the fragment's view exists
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return live.getFragmentManager().findFragmentByTag("BottomMenuFragment").getView().findViewById(R.id.listView);
    }

    private static List<String> items(ListView rows) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, so its text reflects the current
            // items.
            items.add(text(rows.getAdapter().getView(i, null, rows).findViewById(R.id.menu_item)));
        }
        return items;
    }

    private static void choose(ListView rows, int position) {
        // performClick on a fresh row view fires only that view's own listener, so the menu must
        // set a click listener on each row.
        rows.getAdapter().getView(position, null, rows).performClick();
    }

    private static View popup() {
        // The popup is the latest one the application shadow recorded, and it must be showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private static List<String> files(String folder, String suffix) {
        File[] files = new File(folder).listFiles();
        // listFiles returns null for a missing folder, which is treated as an empty list.
        return files == null ? new ArrayList<String>() : Arrays.stream(files).map(File::getName).filter(n -> n.endsWith(suffix)).collect(Collectors.toList());
    }

    private static List<ShadowContentResolver.InsertStatement> inserts() {
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
    }

    /** What was put into the album, as "uri mime". */
    private static List<String> album() {
        // Each content-resolver insert becomes the target URI and the MIME type from its values.
        return inserts().stream()
                .map(s -> s.getUri() + " " + s.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE)).collect(Collectors.toList());
    }

    @Test
    public void anOnlineCameraPlaysAndAnOfflineOneShowsWhy() {
        EZRealPlayActivity live = open(TALKS);
        assertEquals(3, live.mStatus);
        assertEquals(View.GONE, live.findViewById(R.id.realplay_loading).getVisibility());
        // Once playing, capture, record, talk and quality are all enabled.
        for (int id : new int[] {R.id.realplay_previously_btn, R.id.realplay_video_btn, R.id.realplay_talk_btn, R.id.realplay_quality_btn}) {
            assertTrue(live.findViewById(id).isEnabled());
        }

        EZRealPlayActivity offline = open(OFFLINE);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.realplay_tip_tv).getVisibility());
        assertTrue(text(offline, R.id.realplay_tip_tv).startsWith(offline.getString(R.string.realplay_play_fail)));
        // The offline camera disables these six buttons, upload and watermark included.
        for (int id : new int[] {R.id.realplay_previously_btn, R.id.realplay_video_btn, R.id.realplay_talk_btn,
                R.id.realplay_snapshot_upload_btn, R.id.realplay_watermark_btn, R.id.realplay_quality_btn}) {
            assertFalse(offline.findViewById(id).isEnabled());
        }
    }

    @Test
    public void captureSavesAJpgInTheCapturesFolderAndTheAlbum() throws Exception {
        EZRealPlayActivity live = open(TALKS);
        // The folder is listed before and after so that only files made by this capture count, and
        // exactly one new file must appear.
        List<String> before = files(DemoConfig.getCapturesFolder(), ".jpg");
        live.findViewById(R.id.realplay_previously_btn).performClick();
        waitForToast(live.getString(R.string.already_saved_to_volume));
        List<String> captures = files(DemoConfig.getCapturesFolder(), ".jpg");
        captures.removeAll(before);
        assertEquals(1, captures.size());
        assertTrue(Files.size(new File(DemoConfig.getCapturesFolder(), captures.get(0)).toPath()) > 0);
        // The capture must make exactly one album insert, a JPEG image.
        assertEquals(Arrays.asList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " image/jpeg"), album());
    }

    @Test
    public void anUploadedSnapshotsStorageIdShowsInTheCopyDialog() {
        EZRealPlayActivity live = open(TALKS);
        live.findViewById(R.id.realplay_snapshot_upload_btn).performClick();
        // The upload finishes after the click, so the test waits for the dialog; its message is
        // the storage id, which the SDK can resolve to an image.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String storageId = shadowOf(dialog).getMessage().toString();
        assertNotNull(EZOpenSDK.getInstance().getSDKCloudRecordImage(storageId));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button copies the id, and idling runs the posted work before the clipboard
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(storageId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Starts a record and lets three seconds pass. */
    private static List<String> recordThreeSeconds(EZRealPlayActivity live) {
        List<String> before = files(DemoConfig.getRecordsFolder(), ".mp4");
        live.findViewById(R.id.realplay_video_btn).performClick();
        // Advancing the looper clock by three seconds drives the record timer to "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, live.findViewById(R.id.realplay_record_ly).getVisibility());
        assertEquals("00:03", text(live, R.id.realplay_record_tv));
        return before;
    }

    private static void assertRecordSaved(List<String> before) throws Exception {
        List<String> records = files(DemoConfig.getRecordsFolder(), ".mp4");
        records.removeAll(before);
        assertEquals(1, records.size());
        assertTrue(Files.size(new File(DemoConfig.getRecordsFolder(), records.get(0)).toPath()) > 0);
        assertEquals(Arrays.asList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + " video/mp4"), album());
        // The album entry's duration is 3000 ms, which matches the three seconds the clock was
        // advanced.
        assertEquals(3000, (long) inserts().get(0).getContentValues().getAsLong(MediaStore.Video.VideoColumns.DURATION));
    }

    @Test
    public void aRecordCountsItsTimeAndStopSavesTheMp4InTheRecordsFolderAndTheAlbum() throws Exception {
        EZRealPlayActivity live = open(TALKS);
        List<String> before = recordThreeSeconds(live);
        // While recording, the start button is visible, and tapping it stops the record and saves
        // it.
        assertEquals(View.VISIBLE, live.findViewById(R.id.realplay_video_start_btn).getVisibility());
        live.findViewById(R.id.realplay_video_start_btn).performClick();
        waitForToast(live.getString(R.string.already_saved_to_volume));
        assertEquals(View.GONE, live.findViewById(R.id.realplay_record_ly).getVisibility());
        assertRecordSaved(before);
    }

    @Test
    public void leavingTheScreenWhileRecordingSavesTheRecord() throws Exception {
        EZRealPlayActivity live = open(TALKS);
        List<String> before = recordThreeSeconds(live);
        // Pausing and stopping the screen alone must save the record already in progress.
        controller.pause().stop();
        assertRecordSaved(before);
    }

    @Test
    public void aChosenLevelOfThoseTheDeviceNamesRestartsTheStreamAtIt() {
        EZRealPlayActivity live = open(NAMES_LEVELS);
        assertEquals("高清", text(live, R.id.realplay_quality_btn));
        ListView rows = menu(live, R.id.realplay_quality_btn);
        // This device offers only the two levels it names. Position 0 sets video level 0, and a
        // freshly opened screen still shows it, so the choice is kept for the device.
        assertEquals(Arrays.asList("流畅", "高清"), items(rows));
        choose(rows, 0);
        waitFor(() -> live.mStatus == 3 && "流畅".equals(text(live, R.id.realplay_quality_btn)));
        assertEquals(0, live.mEZPlayer.getVideoLevel());
        assertEquals("流畅", text(open(NAMES_LEVELS), R.id.realplay_quality_btn));
    }

    @Test
    public void automaticLevelIsKeptForTheDeviceUntilALevelIsChosen() {
        EZRealPlayActivity live = open(TALKS);
        ListView rows = menu(live, R.id.realplay_quality_btn);
        // The four rows end with the automatic entry. Once automatic is chosen, the next open
        // shows it with the current level in brackets, and choosing a fixed level returns the list
        // to its plain form.
        assertEquals(Arrays.asList("流畅", "均衡", "高清", "自动"), items(rows));
        choose(rows, 3);
        waitFor(() -> live.mStatus == 3);

        EZRealPlayActivity again = open(TALKS);
        rows = menu(again, R.id.realplay_quality_btn);
        assertEquals("自动（高清）", items(rows).get(3));
        choose(rows, 0);
        waitFor(() -> "流畅".equals(text(again, R.id.realplay_quality_btn)));
        assertEquals(3, again.mStatus);
        assertEquals(0, again.mEZPlayer.getVideoLevel());
        assertEquals(Arrays.asList("流畅", "均衡", "高清", "自动"), items(menu(open(TALKS), R.id.realplay_quality_btn)));
    }

    @Test
    public void noLevelIsSetWithoutANetworkOrOnADeviceThatWentOffline() throws Exception {
        EZRealPlayActivity live = open(NAMES_LEVELS);
        ConnectivityManager connectivity = (ConnectivityManager) live.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        int level = live.mEZPlayer.getVideoLevel();
        String shown = text(live, R.id.realplay_quality_btn);
        // With no active network, choosing a level only gives the network failure toast; the
        // network is then restored for the next step.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        choose(menu(live, R.id.realplay_quality_btn), 0);
        waitForToast(live.getString(R.string.realplay_set_fail_network));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The SDK's data file is swapped for a temporary copy in which the named camera's status
        // goes from 1 to 2, so the next choice sees the device changed.
        File cameras = EZOpenSDK.dataFile;
        EZOpenSDK.dataFile = File.createTempFile("cameras", ".json");
        EZOpenSDK.dataFile.deleteOnExit();
        Files.writeString(EZOpenSDK.dataFile.toPath(), Files.readString(cameras.toPath()).replace("\"后湖闸口\", \"status\": 1", "\"后湖闸口\", \"status\": 2"));
        choose(menu(live, R.id.realplay_quality_btn), 0);
        waitForToast(live.getString(R.string.realplay_set_vediomode_fail));
        // After both failures, the label and the player's level are unchanged.
        assertEquals(shown, text(live, R.id.realplay_quality_btn));
        assertEquals(level, live.mEZPlayer.getVideoLevel());
    }

    @Test
    public void talkOpensItsWindowAndClosingItEndsTheTalkAndADeviceWithoutTalkSaysSo() {
        // Audio permissions are granted before opening, since talk needs the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        EZRealPlayActivity live = open(TALKS);
        EZPlayer player = live.mEZPlayer;
        ListView rows = menu(live, R.id.realplay_talk_btn);
        // The talk menu offers the current device or an NVR channel; position 0 picks the current
        // device and opens the talk popup.
        assertEquals(Arrays.asList("当前设备", "NVR 通道设备"), items(rows));
        choose(rows, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View window = popup();
        assertEquals(live.getString(R.string.talk_hint_half_duplex), text(window.findViewById(R.id.talkback_hint_tv)));

        View talk = window.findViewById(R.id.talkback_control_btn);
        // In half duplex, pressing the button opens the microphone and releasing it closes it
        // again.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(player.isMicOpen());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(player.isMicOpen());
        ((Switch) window.findViewById(R.id.switch_remote_mute)).setChecked(true);
        // The remote-mute switch sets the player's mute directly.
        assertTrue(player.isTalkRemoteMuted());
        window.findViewById(R.id.talk_voice_man).performClick();
        waitForToast("voice change success");

        // The player was captured earlier so the check is on the same instance: closing the popup
        // must dismiss it and end the talk.
        window.findViewById(R.id.talkback_close_btn).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(player.isTalking());

        EZRealPlayActivity noTalk = open(NAMES_LEVELS);
        choose(menu(noTalk, R.id.realplay_talk_btn), 0);
        // A device without talk gets a toast, and the screen keeps an unspecified orientation and
        // an enabled talk button.
        waitForToast(live.getString(R.string.device_no_support_talkback));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, noTalk.getRequestedOrientation());
        assertTrue(noTalk.findViewById(R.id.realplay_talk_btn).isEnabled());
    }

    @Test
    public void theWatermarksSwitchesAndBarsSetThePlayersWatermarkAndANewPlayerGetsItBack() {
        EZRealPlayActivity live = open(TALKS);
        live.findViewById(R.id.realplay_watermark_btn).performClick();
        View window = popup();
        // Opening the window gives the player the default three text lines; the font bar then sets
        // fontWidth to 40, and the switch turns on full-screen fill.
        assertArrayEquals(new String[] {"水印信息：", "示例企业名称", "股票代码：000000"}, live.mEZPlayer.getWaterMarkConfig().fontArray);
        ((IndicatorSeekBar) window.findViewById(R.id.seekbar_font_size)).setProgress(40);
        ((Switch) window.findViewById(R.id.switch_fill_full_screen)).setChecked(true);
        assertEquals(40, live.mEZPlayer.getWaterMarkConfig().fontWidth);
        assertTrue(live.mEZPlayer.getWaterMarkConfig().fillFullScreen);

        // A full stop and restart of the screen must give the player back the same watermark
        // width.
        controller.pause().stop().restart().start().resume();
        assertEquals(40, live.mEZPlayer.getWaterMarkConfig().fontWidth);

        live.findViewById(R.id.realplay_watermark_btn).performClick();
        ((Switch) popup().findViewById(R.id.switch_watermark)).setChecked(false);
        // Turning the watermark switch off clears the player's config to null.
        assertNull(live.mEZPlayer.getWaterMarkConfig());
    }
}
