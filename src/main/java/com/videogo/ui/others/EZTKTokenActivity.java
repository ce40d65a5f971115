/*
 * Shows a list of five token-setting actions and, when a row is tapped, opens a dialog that
 * collects one, two or four text values and passes them to the SDK or to shared GlobalKit fields.
 * Each row stores the name of a handler method, and the click handler finds that private
 * no-argument method by reflection and invokes it. Every handler builds its dialog through one of
 * three static factory methods. These share one layout and the createInputField helper, and differ
 * in field count, default filling and validation. A dialog calls its listener only once every
 * field is non-empty, and it dismisses itself first; cancel or an outside tap closes it without
 * calling the listener.
 */
package com.videogo.ui.others;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.videogo.OblatixApplication;
import com.videogo.global.GlobalKit;
import com.videogo.util.Utils;
import com.videogo.widget.TitleBar;
import com.videogo.widget.testlist.TestItem;
import com.videogo.widget.testlist.TestItemAdapter;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.RootActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * EZTKTokenActivity - 小权限tkToken设置页面
 *
 * <p>该页面用于演示和测试小权限tkToken设置</p>
 *
 * <h3>tkToken类型说明</h3>
 * <ul>
 *   <li>设备级tkToken - 按设备序列号设置tkToken</li>
 *   <li>设备通道级tkToken - 按设备序列号和通道号设置global tkToken与video tkToken</li>
 *   <li>预览tkToken - 手动设置预览使用的tkToken</li>
 *   <li>对讲tkToken - 手动设置对讲使用的tkToken</li>
 *   <li>回放tkToken - 手动设置回放使用的tkToken</li>
 * </ul>
 *
 * <h3>使用说明</h3>
 * <ol>
 *   <li>点击列表项打开对应的tkToken输入对话框</li>
 * </ol>
 *
 */
public class EZTKTokenActivity extends RootActivity {

    // ==================== 成员变量 ====================

    /** 标题栏 */
    private TitleBar titleBar;

    /** 列表视图 */
    private ListView listView;

    /** 测试项列表 */
    private List<TestItem> testItems;

    /** 列表适配器 */
    private TestItemAdapter adapter;

    // ==================== 生命周期 ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eztktoken);

        // The order matters: setupListView needs listView from initViews and the non-null
        // testItems list from setupDataArray.
        initViews();
        setupDataArray();
        setupListView();
    }

    // ==================== 初始化 ====================

    /**
     * 初始化视图
     */
    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("小权限tkToken设置");
        titleBar.addBackButton(view -> finish());

        listView = (ListView) findViewById(R.id.list_view);
    }

    /**
     * 配置数据源
     */
    private void setupDataArray() {
        // The order of additions sets the row order, and handleItemClick relies on a list index
        // equal to the row position. The second TestItem argument must exactly match a private
        // no-argument method name declared in this class.
        testItems = new ArrayList<>();

        // 小权限tkToken设置
        testItems.add(new TestItem("设备级tkToken设置", "onDeviceTokenSetClick"));
        testItems.add(new TestItem("设备通道级tkToken设置", "onDeviceCameraNoTokenSetClick"));
        testItems.add(new TestItem("预览tkToken设置", "onPreviewTokenSetClick"));
        testItems.add(new TestItem("对讲tkToken设置", "onTalkTokenSetClick"));
        testItems.add(new TestItem("回放tkToken设置", "onPlaybackTokenSetClick"));
    }

    /**
     * 配置列表
     */
    private void setupListView() {
        // The adapter receives the same list instance that handleItemClick indexes, so the rows
        // and the click lookup stay in step.
        adapter = new TestItemAdapter(this, testItems);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(position);
            }
        });
    }

    // ==================== 事件处理 ====================

    /**
     * 处理列表项点击事件（通过反射调用对应方法）
     */
    private void handleItemClick(int position) {
        // Position comes straight from the ListView, so it indexes testItems directly; for
        // example, tapping the third row gives position 2 and runs onPreviewTokenSetClick.
        TestItem item = testItems.get(position);
        // getClassName is used here to hold the handler method name, not a class name.
        String methodName = item.getClassName();

        try {
            // getDeclaredMethod searches only methods declared on the runtime class, including
            // private ones, with no parameters. A renamed or misspelled handler is found only at
            // click time, as a NoSuchMethodException.
            Method method = getClass().getDeclaredMethod(methodName);
            // The handlers are private, so access checks must be lifted before invoke.
            method.setAccessible(true);
            method.invoke(this);
        } catch (Exception e) {
            // Any failure, from lookup or from inside the handler (wrapped as
            // InvocationTargetException), ends here. It is reported as a toast instead of crashing
            // the activity.
            e.printStackTrace();
            showToast("方法调用失败: " + e.getMessage());
        }
    }

    // ==================== 测试方法 - OpenSDK模块 ====================

    private void onDeviceTokenSetClick(){
        // Both defaults are empty, so the dialog opens with blank serial and token fields.
        TKTokenInputDialog2(this, "设备级tkToken设置", (deviceSerial, tkToken) -> {
            OblatixApplication.getOpenSDK().setDeviceToken(deviceSerial, tkToken);
        }, "", "").show();
    }

    private void onDeviceCameraNoTokenSetClick(){
        // The defaults prefill only the channel field, with "1"; the serial and both tokens start
        // blank.
        TKTokenInputDialog4(this, "设备级通道级tkToken设置", (deviceSerial, cameraNo, globalTkToken, videoTkToken) -> {
            OblatixApplication.getOpenSDK().setDeviceToken(deviceSerial, cameraNo, globalTkToken, videoTkToken);
        }, "", "1", "", "").show();
    }

    private void onPreviewTokenSetClick(){
        // The entered token is stored in the previewStreamToken field of the GlobalKit instance,
        // replacing any earlier value; nothing in this class reads it back.
        TKTokenInputDialog1(this, "预览tkToken设置", tkToken -> {
            GlobalKit.getInstance().previewStreamToken = tkToken;
        }, "").show();
    }

    private void onTalkTokenSetClick(){
        TKTokenInputDialog1(this, "对讲tkToken设置", tkToken -> {
            GlobalKit.getInstance().talkStreamToken = tkToken;
        }, "").show();
    }

    private void onPlaybackTokenSetClick(){
        TKTokenInputDialog1(this, "回放tkToken设置", tkToken -> {
            GlobalKit.getInstance().playbackStreamToken = tkToken;
        }, "").show();
    }

    /**
     * Builds one full-width, single-line EditText and appends it to container. It also picks a
     * background that matches its place in a group of total fields, so callers must pass
     * consistent position and total values. Fields appear in the order of the calls.
     */
    private static EditText createInputField(Context context, LinearLayout container, String hint, int inputType, int position, int total) {
        EditText editText = new EditText(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, Utils.dip2px(context, 36f));
        editText.setLayoutParams(lp);
        editText.setTextSize(14f);
        editText.setTextColor(0xFF000000);
        editText.setHintTextColor(0xFF999999);
        editText.setSingleLine(true);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setPadding(Utils.dip2px(context, 12f), 0, Utils.dip2px(context, 12f), 0);
        // Background choice: a lone field gets the single style. Otherwise index 0 gets top, the
        // last index gets bottom, and every other index gets middle. With total 4, positions 0..3
        // map to top, middle, middle, bottom.
        if (total == 1) {
            editText.setBackgroundResource(R.drawable.bg_ios_dialog_input);
        } else {
            if (position == 0) {
                editText.setBackgroundResource(R.drawable.bg_ios_dialog_input_top);
            } else {
                if (position == total - 1) {
                    editText.setBackgroundResource(R.drawable.bg_ios_dialog_input_bottom);
                } else {
                    editText.setBackgroundResource(R.drawable.bg_ios_dialog_input_middle);
                }
            }
        }
        container.addView(editText);
        return editText;
    }

    /**
     * Callback for the one-field dialog. It receives the non-empty token text as typed, with no
     * trimming.
     */
    public static interface tkTokenInputListener1 {
        void onInputTKToken(String tkToken);
    }

    public static interface tkTokenInputListener2 {
        void onInputTKToken(String deviceSerial, String tkToken);
    }

    /**
     * Callback for the four-field dialog. cameraNo arrives already parsed to int, and every string
     * is non-empty.
     */
    public static interface tkTokenInputListener4 {
        void onInputTKToken(String deviceSerial, int cameraNo, String globalTkToken, String videoTkToken);
    }

    /**
     * Builds but does not show a new dialog with one token field. The caller must call show().
     * defaults[0], if present and non-empty, prefills the field, and any further defaults are
     * ignored.
     */
    public static Dialog TKTokenInputDialog1(Context context, String title, tkTokenInputListener1 listener, String... defaults) {
        Dialog dialog = new Dialog(context, oblatix.ezopensdkcommon.R.style.IOSAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_ios_multi_input);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = -2;
            lp.height = -2;
            window.setAttributes(lp);
            // This one-field dialog uses a different soft-input mode value (20) from the two- and
            // four-field dialogs (18).
            window.setSoftInputMode(20);
        }

        TextView titleTv = (TextView) dialog.findViewById(R.id.tv_ios_dialog_title);
        LinearLayout inputContainer = (LinearLayout) dialog.findViewById(R.id.ll_ios_dialog_input_container);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_negative);
        TextView positiveBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_positive);

        titleTv.setText(title);

        // Position 0 of total 1 selects the single rounded input background.
        final EditText tkTokenEdit = createInputField(context, inputContainer, "请输入tkToken", InputType.TYPE_CLASS_TEXT, 0, 1);

        if (defaults.length > 0 && !TextUtils.isEmpty(defaults[0])) {
            tkTokenEdit.setText(defaults[0]);
            // Only this dialog moves the cursor to the end of the prefilled text; the other two
            // leave the default cursor position.
            tkTokenEdit.setSelection(defaults[0].length());
        }

        negativeBtn.setOnClickListener(view -> dialog.dismiss());

        // An empty token shows a toast and returns early, keeping the dialog open so the user can
        // correct it.
        positiveBtn.setOnClickListener(view -> {
            String tkToken = tkTokenEdit.getText().toString();
            if (TextUtils.isEmpty(tkToken)) {
                Toast.makeText(context, "The tkToken is empty", Toast.LENGTH_LONG).show();
                return;
            }
            // The dialog is dismissed before the listener runs, so a listener that throws still
            // leaves the dialog closed.
            dialog.dismiss();
            listener.onInputTKToken(tkToken);
        });

        return dialog;
    }

    /**
     * Same structure as the one-field dialog, with serial and token fields. Each default slot is
     * applied independently, so ("", "abc") prefills only the token.
     */
    public static Dialog TKTokenInputDialog2(Context context, String title, tkTokenInputListener2 listener, String... defaults) {
        Dialog dialog = new Dialog(context, oblatix.ezopensdkcommon.R.style.IOSAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_ios_multi_input);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = -2;
            lp.height = -2;
            window.setAttributes(lp);
            window.setSoftInputMode(18);
        }

        TextView titleTv = (TextView) dialog.findViewById(R.id.tv_ios_dialog_title);
        LinearLayout inputContainer = (LinearLayout) dialog.findViewById(R.id.ll_ios_dialog_input_container);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_negative);
        TextView positiveBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_positive);

        titleTv.setText(title);

        // Positions 0 and 1 of total 2 give the top and bottom backgrounds, making the two fields
        // look like one grouped box.
        final EditText deviceSerialEdit = createInputField(context, inputContainer, "请输入设备序列号", InputType.TYPE_CLASS_TEXT, 0, 2);
        final EditText tkTokenEdit = createInputField(context, inputContainer, "请输入tkToken", InputType.TYPE_CLASS_TEXT, 1, 2);

        if (defaults.length > 0 && !TextUtils.isEmpty(defaults[0])) {
            deviceSerialEdit.setText(defaults[0]);
        }
        if (defaults.length > 1 && !TextUtils.isEmpty(defaults[1])) {
            tkTokenEdit.setText(defaults[1]);
        }

        negativeBtn.setOnClickListener(view -> dialog.dismiss());

        positiveBtn.setOnClickListener(view -> {
            String deviceSerial = deviceSerialEdit.getText().toString();
            String tkToken = tkTokenEdit.getText().toString();

            // Fields are checked top to bottom, and only the first empty one is reported per tap.
            if (TextUtils.isEmpty(deviceSerial)) {
                Toast.makeText(context, "The deviceSerial is empty", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(tkToken)) {
                Toast.makeText(context, "The tkToken is empty", Toast.LENGTH_LONG).show();
            } else {
                dialog.dismiss();
                listener.onInputTKToken(deviceSerial, tkToken);
            }
        });

        return dialog;
    }

    /**
     * Four-field variant: serial, channel number, global token and video token, in that visual
     * order. defaults maps to them by index 0..3.
     */
    public static Dialog TKTokenInputDialog4(Context context, String title, tkTokenInputListener4 listener, String... defaults) {
        Dialog dialog = new Dialog(context, oblatix.ezopensdkcommon.R.style.IOSAlertDialogStyle);
        dialog.setContentView(R.layout.dialog_ios_multi_input);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = -2;
            lp.height = -2;
            window.setAttributes(lp);
            window.setSoftInputMode(18);
        }

        TextView titleTv = (TextView) dialog.findViewById(R.id.tv_ios_dialog_title);
        LinearLayout inputContainer = (LinearLayout) dialog.findViewById(R.id.ll_ios_dialog_input_container);
        TextView negativeBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_negative);
        TextView positiveBtn = (TextView) dialog.findViewById(R.id.btn_ios_dialog_positive);

        titleTv.setText(title);

        final EditText deviceSerialEdit = createInputField(context, inputContainer, "请输入设备序列号", InputType.TYPE_CLASS_TEXT, 0, 4);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard for the channel, which is later read with
        // Integer.parseInt.
        final EditText cameraNoEdit = createInputField(context, inputContainer, "请输入设备通道号，不支持*", InputType.TYPE_CLASS_NUMBER, 1, 4);
        final EditText globalTkTokenEdit = createInputField(context, inputContainer, "请输入global tkToken", InputType.TYPE_CLASS_TEXT, 2, 4);
        final EditText videoTkTokenEdit = createInputField(context, inputContainer, "请输入video tkToken", InputType.TYPE_CLASS_TEXT, 3, 4);

        // Missing or empty default slots leave their field blank, so passing fewer than four
        // defaults is allowed.
        if (defaults.length > 0 && !TextUtils.isEmpty(defaults[0])) {
            deviceSerialEdit.setText(defaults[0]);
        }
        if (defaults.length > 1 && !TextUtils.isEmpty(defaults[1])) {
            cameraNoEdit.setText(defaults[1]);
        }
        if (defaults.length > 2 && !TextUtils.isEmpty(defaults[2])) {
            globalTkTokenEdit.setText(defaults[2]);
        }
        if (defaults.length > 3 && !TextUtils.isEmpty(defaults[3])) {
            videoTkTokenEdit.setText(defaults[3]);
        }

        negativeBtn.setOnClickListener(view -> dialog.dismiss());

        positiveBtn.setOnClickListener(view -> {
            String deviceSerial = deviceSerialEdit.getText().toString();
            String cameraNoString = cameraNoEdit.getText().toString();
            String globalTKToken = globalTkTokenEdit.getText().toString();
            String videoTKToken = videoTkTokenEdit.getText().toString();

            // Validation follows field order, and the listener is reached only when all four
            // strings are non-empty.
            if (TextUtils.isEmpty(deviceSerial)) {
                Toast.makeText(context, "The deviceSerial is empty", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(cameraNoString)) {
                Toast.makeText(context, "The cameraNo is empty", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(globalTKToken)) {
                Toast.makeText(context, "The global tkToken is empty", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(videoTKToken)) {
                Toast.makeText(context, "The video tkToken is empty", Toast.LENGTH_LONG).show();
            } else {
                dialog.dismiss();
                // The channel text is converted here, after the dialog is dismissed; for example,
                // the prefilled "1" reaches the listener as the int 1.
                listener.onInputTKToken(deviceSerial, Integer.parseInt(cameraNoString), globalTKToken, videoTKToken);
            }
        });

        return dialog;
    }
}
