/*
 * Builds a centered, cancelable dialog that collects a verification code of at most 16 characters
 * and passes it to a listener. A text watcher keeps the clear icon and the confirm button in step
 * with whether the field is empty, so confirm can only be clicked when there is input. Cancel and
 * confirm both hide the soft keyboard before dismissing. Only a confirm with non-empty text calls
 * the listener, and it does so after the dialog closes. The dialog is returned unshown, so the
 * caller must call show().
 */
package com.videogo.util;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import oblatix.ezopensdkcommon.R;

public class VerifyCodeInput {

    private static Dialog mPasswordDialog = null;

    /**
     * Receives the non-empty text the user confirmed.
     */
    public interface VerifyCodeInputListener {
        void onInputVerifyCode(String verifyCode);
    }

    public interface VerifyCodeErrorListener {
        void verifyCodeError();
    }

    /**
     * 验证码输入dialog
     */
    public static Dialog VerifyCodeInputDialog(final Context context,
                                          VerifyCodeInputListener listener) {
        final Dialog dialog = new Dialog(context, R.style.IOSAlertDialogStyle);
        dialog.setContentView(oblatix.ezopensdk.R.layout.dialog_ios_verify_code_input);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // getWindow can return null, so sizing and keyboard mode are applied only when a window
        // exists.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Asks for the keyboard to appear when the dialog opens, and pans the window instead
            // of resizing it so the input stays in view.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        TextView titleTv = dialog.findViewById(oblatix.ezopensdk.R.id.tv_ios_dialog_title);
        TextView messageTv = dialog.findViewById(oblatix.ezopensdk.R.id.tv_ios_dialog_message);
        final EditText inputEt = dialog.findViewById(oblatix.ezopensdk.R.id.et_ios_dialog_input);
        final ImageView clearIv = dialog.findViewById(oblatix.ezopensdk.R.id.iv_ios_dialog_clear);
        final TextView negativeBtn = dialog.findViewById(oblatix.ezopensdk.R.id.btn_ios_dialog_negative);
        final TextView positiveBtn = dialog.findViewById(oblatix.ezopensdk.R.id.btn_ios_dialog_positive);

        titleTv.setText(oblatix.ezopensdk.R.string.verify_code_dialog_title);
        messageTv.setText(oblatix.ezopensdk.R.string.verify_code_dialog_message);
        // Input is capped at 16 characters, and longer pasted text is truncated by the filter.
        inputEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16)});
        inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
        negativeBtn.setText(oblatix.ezopensdk.R.string.cancel);
        positiveBtn.setText(oblatix.ezopensdk.R.string.confirm);
        // Starts disabled because the field starts empty; the watcher below enables it once text
        // is entered.
        positiveBtn.setEnabled(false);
        // 禁用态：半透明蓝色
        positiveBtn.setTextColor(0x80007AFF);
        inputEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear, so clearing the field
                // also hides the icon and disables confirm.
                final int length = s.length();
                final boolean hasInput = length > 0;
                clearIv.setVisibility(!hasInput ? View.GONE : View.VISIBLE);
                positiveBtn.setEnabled(hasInput);
                // Opaque blue when enabled; the same half-transparent blue as the initial disabled
                // state otherwise.
                positiveBtn.setTextColor(hasInput ? 0xFF007AFF : 0x80007AFF);
            }
        });
        clearIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which updates the icon and the
                // button.
                inputEt.setText("");
            }
        });

        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing, while the input view is still attached and
                // its window token is valid.
                hideKeyboard(context, inputEt);
                dialog.dismiss();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String verifyCode = inputEt.getText().toString();
                // Checks for empty input again, even though the button is disabled while the field
                // is empty.
                if(TextUtils.isEmpty(verifyCode)) {
                    return;
                }
                hideKeyboard(context, inputEt);
                dialog.dismiss();
                // The dialog is already dismissed when the listener runs, and the listener must be
                // non-null.
                listener.onInputVerifyCode(verifyCode);
            }
        });
        return dialog;
    }

    /**
     * Hides the keyboard for the view's window, and does nothing if the input method service or
     * the view is null.
     */
    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
