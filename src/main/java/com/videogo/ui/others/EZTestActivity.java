/*
 * Shows a list of test entries and routes each tap either to another screen or to a small dialog
 * that changes a stored setting. Each TestItem pairs a visible title with a key string:
 * handleItemClick sends activity keys to navigateToActivity, which maps them to explicit Intents,
 * and special keys to handleSpecialItem, which opens a dialog. The dialogs write through SpTool or
 * clear device codes through DataManager. The testItems list is shared by the adapter and the
 * click handler, so both must always see the same list.
 */
package com.videogo.ui.others;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.global.ValueKeys;
import com.videogo.ui.landevice.EZLanDeviceListActivity;
import com.videogo.util.DataManager;
import com.videogo.util.SpTool;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.testlist.TestItem;
import com.videogo.widget.testlist.TestItemAdapter;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.IOSAlertDialog;
import oblatix.ezopensdkcommon.common.RootActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 萤石功能测试主界面
 */
public class EZTestActivity extends RootActivity {

    // 自动化测试特殊标识
    private static final String SPECIAL_AUTO_TEST = "SPECIAL_AUTO_TEST";
    // 设置空间id特殊标识
    private static final String SPECIAL_SPACE_ID = "SPECIAL_SPACE_ID";

    /**
     * Together with the two keys above, this is matched in handleSpecialItem's switch, so its
     * value must differ from every activity key used in setupDataArray.
     */
    private static final String SPECIAL_CLEAR_VERIFY_CODE = "SPECIAL_CLEAR_VERIFY_CODE";

    private TitleBar titleBar;
    private ListView listView;
    private TestItemAdapter adapter;
    /**
     * Row positions from listView index straight into this list, and setupDataArray replaces the
     * whole list rather than editing it.
     */
    private List<TestItem> testItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ez_test);

        // The order matters: setupListView needs listView from initViews and testItems from
        // setupDataArray, and swapping the calls would pass null to the adapter or the list view.
        initViews();
        setupDataArray();
        setupListView();
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("萤石功能测试");
        titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listView = findViewById(R.id.list_view);
    }

    private void setupDataArray() {
        testItems = new ArrayList<>();
        String autoTestTitle;
        // The title reflects the stored flag only when the list is built, so the list has to be
        // rebuilt after the flag changes.
        if (SpTool.obtainBooleanValue(ValueKeys.AUTO_TEST)) {
            autoTestTitle = "自动化测试(开启)";
        } else {
            autoTestTitle = "自动化测试(关闭)";
        }
        testItems.add(new TestItem("设备发现", "EZLanDeviceListActivity"));
        testItems.add(new TestItem("P2P测试", "EZP2pTestActivity"));
        // The second argument is either a simple activity class name that navigateToActivity
        // recognises, or one of the SPECIAL_ keys.
        testItems.add(new TestItem(autoTestTitle, SPECIAL_AUTO_TEST));
        testItems.add(new TestItem("取流方式设置", "EZStreamTypeSettingActivity"));
        testItems.add(new TestItem("取流特殊设置", "EZStreamConfigSettingActivity"));
        testItems.add(new TestItem("设置云录制SpaceId", SPECIAL_SPACE_ID));
        testItems.add(new TestItem("小权限tkToken设置", "EZTKTokenActivity"));
        testItems.add(new TestItem("接口测试", "EZInterfaceTestActivity"));
        testItems.add(new TestItem("设备验证码清空", SPECIAL_CLEAR_VERIFY_CODE));
    }

    private void setupListView() {
        adapter = new TestItemAdapter(this, testItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(position);
            }
        });
    }

    private void handleItemClick(int position) {
        // A tapped position maps directly to testItems because the adapter was built from this
        // same list; an item that passes neither check below does nothing.
        TestItem item = testItems.get(position);

        if (item.isActivityItem()) {
            // 跳转到实际的Activity
            navigateToActivity(item.getClassName(), item.getTitle());
        } else if (item.isSpecialItem()) {
            // 处理特殊功能
            handleSpecialItem(item.getClassName());
        }
    }

    /**
     * 使用显式Intent跳转到Activity
     */
    private void navigateToActivity(String className, String title) {
        try {
            Intent intent = null;

            // 根据className创建对应的Intent，确保使用类的class进行实例化
            switch (className) {
                // These labels must match the keys given in setupDataArray exactly; an unmatched
                // key reaches default, intent stays null, and the tap silently does nothing.
                case "EZLanDeviceListActivity":
                    intent = new Intent(this, EZLanDeviceListActivity.class);
                    break;
                case "EZP2pTestActivity":
                    intent = new Intent(this, EZP2pTestActivity.class);
                    break;
                case "EZStreamTypeSettingActivity":
                    intent = new Intent(this, EZStreamTypeSettingActivity.class);
                    break;
                case "EZStreamConfigSettingActivity":
                    intent = new Intent(this, EZStreamConfigSettingActivity.class);
                    break;
                case "EZTKTokenActivity":
                    intent = new Intent(this, EZTKTokenActivity.class);
                    break;
                case "EZInterfaceTestActivity":
                    intent = new Intent(this, EZInterfaceTestActivity.class);
                    break;
                default:
                    break;
            }

            if (intent != null) {
                // 使用显式Intent启动Activity
                startActivity(intent);
            }

        } catch (Exception e) {
            // This catches failures from startActivity, such as ActivityNotFoundException when a
            // target is not declared in the manifest, and reports the message instead of crashing.
            e.printStackTrace();
            showToast("页面跳转失败: " + e.getMessage());
        }

    }

    /**
     * 处理特殊功能项，例如自动化测试
     */
    private void handleSpecialItem(String specialType) {
        // The SPECIAL_ fields are compile-time constants, which is what lets them serve as case
        // labels; an unknown key is ignored.
        switch (specialType) {
            case SPECIAL_AUTO_TEST:
                showAutoTestDialog();
                break;
            case SPECIAL_SPACE_ID:
                showSpaceIdDialog();
                break;
            case SPECIAL_CLEAR_VERIFY_CODE:
                showClearVerifyCodeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示自动化测试提示对话框
     */
    private void showAutoTestDialog() {
        new IOSAlertDialog.Builder(this)
                .setTitle(R.string.auto_test_dialog_title)
                .setMessage(R.string.auto_test_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.certain, v -> {
                    // The confirm button only ever stores true; cancelling leaves the flag as it
                    // was.
                    SpTool.storeBooleanValue(ValueKeys.AUTO_TEST, true);
                    // 刷新列表项标题
                    setupDataArray();
                    // setupDataArray builds a new list object, so the adapter gets the same new
                    // list that handleItemClick now reads. The row title then changes from the
                    // closed label to the open label.
                    adapter.updateData(testItems);
                })
                .show();
    }

    private void showSpaceIdDialog() {
        // A plain Dialog with the shared alert style and the multi-input layout is used so that a
        // text field can be added to it at runtime.
        Dialog dialog = new Dialog(this, oblatix.ezopensdkcommon.R.style.IOSAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_ios_multi_input);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口重力为中心
            window.setGravity(Gravity.CENTER);
            // 设置窗口宽度和高度（宽度和高度由内容决定）
            WindowManager.LayoutParams lp = window.getAttributes();
            // With both dimensions set to WRAP_CONTENT, the dialog's size comes from its layout
            // instead of the window's default size.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // The keyboard opens with the dialog, and the window resizes so the buttons stay
            // visible above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        TextView titleTv = dialog.findViewById(R.id.tv_ios_dialog_title);
        LinearLayout inputContainer = dialog.findViewById(R.id.ll_ios_dialog_input_container);
        TextView negativeBtn = dialog.findViewById(R.id.btn_ios_dialog_negative);
        TextView positiveBtn = dialog.findViewById(R.id.btn_ios_dialog_positive);

        titleTv.setText(getString(R.string.space_id_dialog_title));

        // createInputField appends exactly one field, and the positive button reads the reference
        // it returns.
        EditText spaceIdEdit = createInputField(inputContainer,
                getString(R.string.space_id_input_hint),
                InputType.TYPE_CLASS_TEXT);

        negativeBtn.setOnClickListener(v -> dialog.dismiss());
        positiveBtn.setOnClickListener(v -> {
            String spaceId = spaceIdEdit.getText().toString();

            // An empty entry keeps the dialog open and shows a tip; whitespace-only text passes,
            // because isEmpty checks only the length.
            if (TextUtils.isEmpty(spaceId)) {
                showToast(getString(R.string.space_id_empty_tip));
                return;
            }

            // The dialog closes first, and the text is then stored exactly as typed, without
            // trimming.
            dialog.dismiss();
            // 存储空间id
            SpTool.storeValue(ValueKeys.SDK_CLOUD_SPACEID, spaceId);
            showToast(getString(R.string.space_id_set_success));
        });

        dialog.show();
    }

    private EditText createInputField(LinearLayout container, String hint, int inputType) {
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(this, 36));
        editText.setLayoutParams(params);
        // The single-argument setTextSize treats 14 as scaled pixels (sp).
        editText.setTextSize(14);
        editText.setTextColor(Color.BLACK);
        // In ARGB form this is a fully opaque mid-grey.
        editText.setHintTextColor(0xFF999999);
        editText.setSingleLine(true);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setPadding(Utils.dip2px(this, 12), 0, Utils.dip2px(this, 12), 0);
        editText.setBackgroundResource(R.drawable.bg_ios_dialog_input);
        // Each call appends another field below any already in the container, so calling it once
        // per dialog gives a single input.
        container.addView(editText);
        return editText;
    }

    private void showClearVerifyCodeDialog() {
        // This confirm dialog has no title, and cancel passes a null listener, so cancelling
        // changes nothing.
        new IOSAlertDialog.Builder(this)
                .setMessage(R.string.clear_verify_code_tip)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.certain, v -> {
                    // 清空所有设备的验证码
                    DataManager.getInstance().clearAllDeviceSerialVerifyCode();
                    // The success toast is shown right after the clear call returns, and nothing
                    // in this code checks whether the clear worked.
                    showToast(getString(R.string.clear_verify_code_success));
                })
                .show();
    }
}
