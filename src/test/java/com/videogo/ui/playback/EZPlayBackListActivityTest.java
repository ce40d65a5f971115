/*
 * Tests the playback list screen, opened from a camera row's playback button, with records seeded
 * for today in setUp and reset after each test. Helpers wait for a grid row to be laid out, read a
 * record's texts, check whether its cover loaded, and type a code into the verify-code dialog;
 * record and enterVerifyCode are also used by FecHelperTest. The tests follow a tap through to the
 * screen's playback state, switch between the cloud and device tabs, and cover a wrong verify code
 * and an offline camera. The server rule serves the covers the cloud grid loads.
 */
package com.videogo.ui.playback;

import static com.videogo.ui.cameralist.CameraRows.D10000001;
import static com.videogo.ui.cameralist.CameraRows.D10000002;
import static com.videogo.ui.cameralist.CameraRows.D10000003;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.ui.cameralist.CameraRows;
import com.videogo.util.DataManager;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import oblatix.ezopensdk.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Playback from a camera row's playback button: today's records of the cloud and of the device, in a grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole grid on the screen
public class EZPlayBackListActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server(); // the cloud's covers

    @Before
    public void setUp() throws IOException {
        // The records are dated today because the screen lists today's records.
        CameraRows.recordsOn(LocalDate.now());
    }

    @After
    public void tearDown() {
        // This runs after every test, even a failed one, so the state CameraRows sets up does not
        // carry into the next test.
        CameraRows.reset();
    }

    public static EZPlayBackListActivity open(int row) {
        // The button id is the one pressed on the camera row; the controller is unwrapped here
        // because these tests need no lifecycle calls.
        return CameraRows.open(EZPlayBackListActivity.class, row, R.id.tab_remoteplayback_btn).get();
    }

    /** The record of the grid, once laid out. */
    public static View record(EZPlayBackListActivity page, int grid, int position) {
        RecyclerView list = page.findViewById(grid);
        // findViewHolderForAdapterPosition returns null until the row is laid out, so each poll
        // advances the main looper by 20 ms and checks again. The h1600dp qualifier lets every row
        // of the grid get a holder.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame lays the grid out
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again because the lambda can only return a boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(EZPlayBackListActivity page, int grid) {
        return ((RecyclerView) page.findViewById(grid)).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The cloud stand-in's covers are square, the placeholder is not. */
    private static boolean coverLoaded(View record) {
        Drawable cover = ((ImageView) record.findViewById(R.id.iv_cover)).getDrawable();
        return cover.getIntrinsicWidth() == cover.getIntrinsicHeight();
    }

    /** Types the code into the verify-code dialog and confirms it. */
    public static void enterVerifyCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The assertion makes a missing prompt fail here rather than at the lookups below.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_ios_dialog_input)).setText(code);
        dialog.findViewById(R.id.btn_ios_dialog_positive).performClick();
    }

    @Test
    public void theGridShowsTodaysRecordsAndATapPlaysOne() {
        EZPlayBackListActivity page = open(D10000001);
        // D10000001 has seven cloud records for today.
        waitFor(() -> count(page, R.id.recyclerView_cloud) == 7);
        View first = record(page, R.id.recyclerView_cloud, 0);
        // Cloud durations are shown as minutes and seconds; compare the device grid's "4:50:00"
        // below.
        assertEquals("07:58 01:30", text(first, R.id.tv_time) + " " + text(first, R.id.tv_duration));
        waitFor(() -> coverLoaded(first));

        // Entering the code stores it in DataManager under the serial, and the encrypted record at
        // position 2 then loads its cover too.
        enterVerifyCode("ABCDEF"); // one record is encrypted
        assertEquals("ABCDEF", DataManager.getInstance().getDeviceSerialVerifyCode("D10000001"));
        waitFor(() -> coverLoaded(record(page, R.id.recyclerView_cloud, 2)));

        record(page, R.id.recyclerView_cloud, 1).performClick();
        // Tapping record 1 plays it: the test waits for mStatus 5, the player holds that record's
        // file id, and its border shows as selected.
        waitFor(() -> page.mStatus == 5);
        assertEquals("D10000001-0002", page.mPlaybackPlayer.getPlaybackFileId());
        waitFor(() -> record(page, R.id.recyclerView_cloud, 1).findViewById(R.id.v_cover_border).isSelected());

        // The device tab hides the cloud grid. Device records carry no file id, so playback is
        // checked by start time, formatted by %tR as 24-hour "HH:MM".
        page.findViewById(R.id.pb_search_tab_btn_device).performClick();
        assertFalse(page.findViewById(R.id.recyclerView_cloud).isShown());
        assertEquals(3, count(page, R.id.recyclerView_device));
        View device = record(page, R.id.recyclerView_device, 2);
        assertEquals("13:10 4:50:00", text(device, R.id.tv_time) + " " + text(device, R.id.tv_duration));
        device.performClick();
        waitFor(() -> page.mStatus == 5 && page.mPlaybackPlayer.getPlaybackFileId() == null);
        assertEquals("13:10", String.format("%tR", page.mPlaybackPlayer.getPlaybackStartTime()));

        // D10000002 has no cloud records, which shows the empty image, but it still has two device
        // records.
        EZPlayBackListActivity none = open(D10000002); // the cloud keeps none of its records
        waitFor(() -> none.findViewById(R.id.novideo_img_cloud).isShown());
        assertEquals(0, count(none, R.id.recyclerView_cloud));
        assertEquals(2, count(none, R.id.recyclerView_device));
    }

    @Test
    public void aWrongVerifyCodeKeepsTheEncryptedRecordLockedAndIsKeptUntilCleared() {
        EZPlayBackListActivity page = open(D10000001);
        waitFor(() -> count(page, R.id.recyclerView_cloud) == 7);
        enterVerifyCode("ABCDEX");
        View encrypted = record(page, R.id.recyclerView_cloud, 2);
        // The cover request ends with "&decodekey=" and the code entered, so even a wrong code is
        // sent with it.
        assertTrue(((String) encrypted.findViewById(R.id.iv_cover).getTag()).endsWith("&decodekey=ABCDEX"));
        encrypted.performClick();
        waitFor(() -> page.findViewById(R.id.error_info_tv).isShown());
        // Playing with the wrong code shows the failure text followed by " (5)".
        assertEquals(page.getString(R.string.remoteplayback_fail) + " (5)", text(page.getWindow().getDecorView(), R.id.error_info_tv));

        Dialog asked = ShadowDialog.getLatestDialog();
        EZPlayBackListActivity again = open(D10000001);
        waitFor(() -> count(again, R.id.recyclerView_cloud) == 7);
        // The latest dialog is the same object as before, so the second screen asked for no code
        // and the wrong code is still stored.
        assertTrue(asked == ShadowDialog.getLatestDialog()); // the kept code isn't asked again
    }

    @Test
    public void anOfflineCameraSaysWhyItsDeviceRecordsAreMissing() {
        EZPlayBackListActivity page = open(D10000003);
        waitFor(() -> page.findViewById(R.id.novideo_img_cloud).isShown());
        // For the offline camera, the device search fails with a toast ending in " (2)", and both
        // tabs show the no-video image.
        assertEquals(page.getString(R.string.remoteplayback_searchfile_fail_for_device) + " (2)", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.pb_search_tab_btn_device).performClick();
        assertTrue(page.findViewById(R.id.novideo_img_device).isShown());
    }
}
