/*
 * Drives the AI cloud-storage panel of the playback page through Robolectric. Each test opens a
 * camera row's playback page, taps the AI button, then polls the view tree until the expected
 * texts, cards or dialogs appear, since answers arrive asynchronously from the server the rule
 * starts. Helpers search the container recursively, so assertions rest on visible text and view
 * ids, except for the card children read by index. Records are shifted to yesterday before each
 * test, and CameraRows.reset afterwards restores the data files and clears saved verify codes, so
 * tests don't see each other's codes.
 */
package com.videogo.aicloud;

import static com.videogo.ui.cameralist.CameraRows.D10000001;
import static com.videogo.ui.cameralist.CameraRows.D10000002;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.sdk.play.R;
import com.videogo.ui.cameralist.CameraRows;
import com.videogo.ui.playback.EZPlayBackListActivity;
import com.videogo.ui.playback.EZPlayBackListActivityTest;
import com.videogo.util.DataManager;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The AI cloud-storage panel on the playback page, from a camera row, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole chat on the screen
public class EZAICloudStorageViewTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    private EZPlayBackListActivity page;
    private FrameLayout container;

    @Before
    public void setUp() throws IOException {
        CameraRows.recordsOn(LocalDate.now().minusDays(1)); // the grid has none today: only the panel asks for the verify code
    }

    @After
    public void tearDown() {
        CameraRows.reset();
    }

    /** The playback page of the camera, and its AI button. */
    private void openPanel(int row) {
        page = EZPlayBackListActivityTest.open(row);
        container = page.findViewById(oblatix.ezopensdk.R.id.ai_cloud_storage_container);
        page.findViewById(oblatix.ezopensdk.R.id.btn_ai_cloud_storage).performClick();
    }

    /**
     * Depth-first search that includes the root itself and returns matches in tree order, each
     * parent before its children.
     */
    private static List<View> find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    private List<View> shown(String text) {
        // Matches the exact, whole text only on views that are shown, so a hidden copy or a text
        // with extra characters does not count.
        return find(container, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
    }

    /** How often the chat shows the user's question. */
    private int asked(String question) {
        // Counting rather than checking presence catches a question echoed twice into the chat.
        return find(container, v -> v.getId() == R.id.ez_ai_chat_user_text && v.isShown()
                && ((TextView) v).getText().toString().equals(question)).size();
    }

    private void waitForText(String text) {
        waitFor(() -> !shown(text).isEmpty());
    }

    /** The video cards of the chat's last answer, in order. */
    private List<View> cards() {
        List<View> lists = find(container, v -> v.getId() == R.id.ez_ai_chat_video_container && v.isShown());
        // Takes the last visible video list, which belongs to the latest answer; with no answer
        // yet, get(-1) throws IndexOutOfBoundsException. Cards are the clickable FrameLayouts
        // inside that list.
        return find(lists.get(lists.size() - 1), v -> v instanceof FrameLayout && v.hasOnClickListeners());
    }

    private void ask(String question) {
        ((EditText) container.findViewById(R.id.ez_ai_cloud_input)).setText(question);
        container.findViewById(R.id.ez_ai_cloud_send_btn).performClick();
    }

    @Test
    public void questionsFindTheCamerasRecordsAndACardPlaysOnThePage() {
        openPanel(D10000001);
        waitForText("Hello～\n我是云录像AI助手");

        ((View) shown("有车辆进出吗").get(0).getParent()).performClick();
        waitForText("找到4段相关录像：车辆");
        assertEquals(1, asked("有车辆进出吗"));
        List<View> cards = cards();
        // The answer reports four matches, but only two cards appear in the chat; all four show in
        // the list opened later.
        assertEquals(2, cards.size());
        FrameLayout plain = (FrameLayout) cards.get(0), encrypted = (FrameLayout) cards.get(1);
        assertEquals("08:20", ((TextView) plain.getChildAt(3)).getText().toString());
        assertEquals("01:00", ((TextView) plain.getChildAt(2)).getText().toString());
        ImageView cover = (ImageView) plain.getChildAt(0);
        waitFor(() -> cover.getDrawable().getIntrinsicWidth() == cover.getDrawable().getIntrinsicHeight()); // the stand-in's square cover
        assertTrue(encrypted.findViewWithTag("lock_icon") != null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null); // the locked cover asks for the verify code as it shows
        Dialog asked = ShadowDialog.getLatestDialog();
        // Dismissing the first prompt leaves the encrypted card locked, so the later tap has to
        // prompt again.
        asked.findViewById(oblatix.ezopensdk.R.id.btn_ios_dialog_negative).performClick();

        plain.performClick();
        // Waits for status 5, then checks that the record playing is the plain card's.
        waitFor(() -> page.mStatus == 5);
        assertEquals("D10000001-0002", page.mPlaybackPlayer.getPlaybackFileId());
        waitFor(() -> plain.findViewWithTag("playing_bars") != null);

        encrypted.performClick();
        // A dialog other than the dismissed one means the tap prompted again for the code.
        waitFor(() -> ShadowDialog.getLatestDialog() != asked);
        EZPlayBackListActivityTest.enterVerifyCode("ABCDEF");
        // The entered code is saved per serial, which is why tearDown clears the saved codes.
        assertEquals("ABCDEF", DataManager.getInstance().getDeviceSerialVerifyCode("D10000001"));
        waitFor(() -> page.mStatus == 5 && "D10000001-0003".equals(page.mPlaybackPlayer.getPlaybackFileId())); // the record waiting for it
        waitFor(() -> cards().get(1).findViewWithTag("lock_icon") == null);
        ImageView unlocked = (ImageView) ((FrameLayout) cards().get(1)).getChildAt(0);
        // The unlocked cover's URL tag carries the code as decodekey, and its square image shows
        // that it has loaded.
        assertTrue(((String) unlocked.getTag()).endsWith("&decodekey=ABCDEF"));
        waitFor(() -> unlocked.getDrawable().getIntrinsicWidth() == unlocked.getDrawable().getIntrinsicHeight());

        shown("共4个").get(0).performClick();
        waitForText("车辆");
        View list = container.findViewById(R.id.ez_ai_video_list_container);
        assertEquals(4, find(list, v -> v instanceof FrameLayout && v.hasOnClickListeners()).size());
        container.findViewById(R.id.ez_ai_video_list_back).performClick();
        // Back removes the list view from the container rather than hiding it.
        assertNull(container.findViewById(R.id.ez_ai_video_list_container));

        ask("河道里有船吗");
        waitForText("没有找到与“河道里有船吗”相关的录像");
        // A question with no matching records still shows once and gets a no-result reply instead
        // of cards.
        assertEquals(1, asked("河道里有船吗"));
    }

    @Test
    public void aCameraWithoutTheServiceShowsTheUpgradePage() {
        openPanel(D10000002);
        waitForText("该设备尚未开通AI云存储\n升级云存储服务后即可用一句话查找录像");
        // Without the service, the chat list is never added.
        assertNull(container.findViewById(R.id.ez_ai_cloud_chat_list));
    }

    /** Taps a tag above the input and the given choice of the menu it opens. */
    private void choose(String tag, String choice) {
        ((View) shown(tag).get(0).getParent()).performClick();
        // Uses the popup window the tag tap opened last, so only that one menu is searched.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(choice)).get(0).performClick();
    }

    @Test
    public void theActionMenuAsksItsQuestionAtTheChosenRelevance() {
        openPanel(D10000001);
        waitForText("相关度：低");
        choose("相关度：低", "相关度：中");
        choose("找车辆", "货车");
        waitForText("找到1段相关录像：货车"); // two of its words in the question: at low relevance three records match
        assertEquals(1, asked("有货车进门吗"));
        assertEquals(1, cards().size());
    }

    @Test
    public void cloudFailuresShowOnThePanelAndItsButtonAsksAgainWhenItShowsItNext() {
        // With the server down before the panel opens, the first load fails.
        server.stop();
        openPanel(D10000001);
        waitForText("网络不可用，请检查网络后重试");
        server.restart(new File("stubs/backend-data.json"));
        View button = page.findViewById(oblatix.ezopensdk.R.id.btn_ai_cloud_storage);
        button.performClick();
        // The first tap hides the open panel. The second reopens it and must fetch again, as the
        // greeting now arriving from the restarted server shows.
        assertEquals(View.GONE, container.getVisibility());
        button.performClick();
        waitForText("Hello～\n我是云录像AI助手");

        server.stop();
        ask("有车辆进出吗");
        waitForText("网络异常，请稍后重试");
        // A failed question still stays in the chat exactly once, with the error shown.
        assertEquals(1, asked("有车辆进出吗"));
    }
}
