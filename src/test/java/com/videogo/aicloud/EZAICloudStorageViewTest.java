package com.videogo.aicloud;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.sdk.play.R;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.util.DataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AI cloud-storage panel, hosted as the playback page hosts it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole chat on the screen
public class EZAICloudStorageViewTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    private final List<String> played = new ArrayList<>();
    private int verifyCodeAsks;
    private FrameLayout container;
    private EZAICloudStorageView panel;

    /** The playback page's AI slot: its button shows the panel for the camera in its container. */
    private void openPanel(String deviceSerial) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(page);
        root.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(page);
        button.setId(oblatix.ezopensdk.R.id.btn_ai_cloud_storage);
        container = new FrameLayout(page);
        container.setId(oblatix.ezopensdk.R.id.ai_cloud_storage_container);
        root.addView(button);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        page.setContentView(root);
        button.setOnClickListener(v -> {
            panel = new EZAICloudStorageView(page, container, deviceSerial, 1,
                    DataManager.getInstance().getDeviceSerialVerifyCode(deviceSerial));
            panel.setCallback(new EZAICloudStorageView.OnAICloudStorageCallback() {
                @Override
                public void onAICloudStorageViewNeedVerifyCode() {
                    verifyCodeAsks++;
                }

                @Override
                public void onAICloudRecordFileClick(EZCloudRecordFile recordFile) {
                    played.add(recordFile.getFileId());
                    panel.updatePlaybackState(true);
                }
            });
            panel.show();
        });
        button.performClick();
    }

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
        return find(container, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
    }

    /** How often the chat shows the user's question. */
    private int asked(String question) {
        return find(container, v -> v.getId() == R.id.ez_ai_chat_user_text && v.isShown()
                && ((TextView) v).getText().toString().equals(question)).size();
    }

    private void waitForText(String text) {
        waitFor(() -> !shown(text).isEmpty());
    }

    /** The video cards of the chat's last answer, in order. */
    private List<View> cards() {
        List<View> lists = find(container, v -> v.getId() == R.id.ez_ai_chat_video_container && v.isShown());
        return find(lists.get(lists.size() - 1), v -> v instanceof FrameLayout && v.hasOnClickListeners());
    }

    private void ask(String question) {
        ((EditText) container.findViewById(R.id.ez_ai_cloud_input)).setText(question);
        container.findViewById(R.id.ez_ai_cloud_send_btn).performClick();
    }

    @Test
    public void questionsFindTheCamerasRecordsAndACardPlaysOnThePage() {
        openPanel("D10000001");
        waitForText("Hello～\n我是云录像AI助手");

        ((View) shown("有车辆进出吗").get(0).getParent()).performClick();
        waitForText("找到4段相关录像：车辆");
        assertEquals(1, asked("有车辆进出吗"));
        List<View> cards = cards();
        assertEquals(2, cards.size());
        FrameLayout plain = (FrameLayout) cards.get(0), encrypted = (FrameLayout) cards.get(1);
        assertEquals("08:20", ((TextView) plain.getChildAt(3)).getText().toString());
        assertEquals("01:00", ((TextView) plain.getChildAt(2)).getText().toString());
        ImageView cover = (ImageView) plain.getChildAt(0);
        waitFor(() -> cover.getDrawable().getIntrinsicWidth() == cover.getDrawable().getIntrinsicHeight()); // the stand-in's square cover
        assertTrue(encrypted.findViewWithTag("lock_icon") != null);

        plain.performClick();
        assertEquals(List.of("D10000001-0002"), played);
        assertTrue(plain.findViewWithTag("playing_bars") != null);

        encrypted.performClick();
        waitFor(() -> verifyCodeAsks == 1);
        assertEquals(1, played.size());
        panel.reloadEncryptedCovers("ABCDEF");
        waitFor(() -> played.size() == 2);
        assertEquals("D10000001-0003", played.get(1));
        waitFor(() -> cards().get(1).findViewWithTag("lock_icon") == null);
        ImageView unlocked = (ImageView) ((FrameLayout) cards().get(1)).getChildAt(0);
        assertTrue(((String) unlocked.getTag()).endsWith("&decodekey=ABCDEF"));
        waitFor(() -> unlocked.getDrawable().getIntrinsicWidth() == unlocked.getDrawable().getIntrinsicHeight());

        shown("共4个").get(0).performClick();
        waitForText("车辆");
        View list = container.findViewById(R.id.ez_ai_video_list_container);
        assertEquals(4, find(list, v -> v instanceof FrameLayout && v.hasOnClickListeners()).size());
        container.findViewById(R.id.ez_ai_video_list_back).performClick();
        assertNull(container.findViewById(R.id.ez_ai_video_list_container));

        ask("河道里有船吗");
        waitForText("没有找到与“河道里有船吗”相关的录像");
        assertEquals(1, asked("河道里有船吗"));
    }

    @Test
    public void aCameraWithoutTheServiceShowsTheUpgradePage() {
        openPanel("D10000002");
        waitForText("该设备尚未开通AI云存储\n升级云存储服务后即可用一句话查找录像");
        assertNull(container.findViewById(R.id.ez_ai_cloud_chat_list));
    }

    /** Taps a tag above the input and the given choice of the menu it opens. */
    private void choose(String tag, String choice) {
        ((View) shown(tag).get(0).getParent()).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(choice)).get(0).performClick();
    }

    @Test
    public void theActionMenuAsksItsQuestionAtTheChosenRelevance() {
        openPanel("D10000001");
        waitForText("相关度：低");
        choose("相关度：低", "相关度：中");
        choose("找车辆", "货车");
        waitForText("找到1段相关录像：货车"); // two of its words in the question: at low relevance three records match
        assertEquals(1, asked("有货车进门吗"));
        assertEquals(1, cards().size());
    }

    @Test
    public void cloudFailuresShowOnThePanelAndTheCheckIsAskedAgainOnResume() {
        server.stop();
        openPanel("D10000001");
        waitForText("网络不可用，请检查网络后重试");
        server.restart(new File("stubs/backend-data.json"));
        panel.hide();
        panel.resume();
        waitForText("Hello～\n我是云录像AI助手");

        server.stop();
        ask("有车辆进出吗");
        waitForText("网络异常，请稍后重试");
        assertEquals(1, asked("有车辆进出吗"));

        server.restart(new File("stubs/backend-data.json"));
        openPanel("D19999999"); // a serial the cloud doesn't know: its answer is shown
        waitForText("设备不存在");
    }
}
