/*
 * Builds and shows a centered two-button alert dialog from the dialog_ios_alert layout. Builder
 * collects the title, message, button texts, listeners and cancelability. build() creates the
 * dialog and then shows, hides or restyles its views according to which values were set;
 * Builder.show() is build() followed by show(). Each button click dismisses the dialog before
 * calling the caller's listener, and show() skips displaying when the owning activity is
 * finishing.
 */
package oblatix.ezopensdkcommon.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import oblatix.ezopensdkcommon.R;

/**
 * 仿 iOS 风格的提示弹窗
 * <p>
 * 用法示例：
 * <pre>{@code
 * new IOSAlertDialog.Builder(context)
 *     .setTitle("标题")
 *     .setMessage("内容")
 *     .setNegativeButton("取消", null)
 *     .setPositiveButton("确认", null)
 *     .show();
 * }</pre>
 */
public class IOSAlertDialog {

    /**
     * The dialog and its views are fixed at construction, and Builder.build() configures them
     * directly before returning.
     */
    private final Dialog mDialog;
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final TextView mNegativeBtn;
    private final TextView mPositiveBtn;
    private final View mBtnDivider;

    private IOSAlertDialog(Context context) {
        mDialog = new Dialog(context, R.style.IOSAlertDialogStyle);
        mDialog.setContentView(R.layout.dialog_ios_alert);
        mDialog.setCanceledOnTouchOutside(true);

        mTitleTv = mDialog.findViewById(R.id.tv_ios_dialog_title);
        mMessageTv = mDialog.findViewById(R.id.tv_ios_dialog_message);
        mNegativeBtn = mDialog.findViewById(R.id.btn_ios_dialog_negative);
        mPositiveBtn = mDialog.findViewById(R.id.btn_ios_dialog_positive);
        mBtnDivider = mDialog.findViewById(R.id.v_ios_dialog_btn_divider);

        // 限制消息区最大高度为屏幕 60%，超出则内部可滚动，避免弹窗撑满屏幕
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 2000-pixel-tall screen caps the message at 1200 px, and the scrolling
        // movement method lets longer text scroll inside that box.
        mMessageTv.setMaxHeight((int) (dm.heightPixels * 0.6));
        mMessageTv.setMovementMethod(new ScrollingMovementMethod());

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both dimensions wrap the layout content, and the gravity set above keeps the window
            // centered.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void show() {
        // Activity 正在结束时不显示弹窗，防止崩溃
        Context ctx = mDialog.getContext();
        // The dialog's context may be a wrapper around the activity, so base contexts are
        // unwrapped until an Activity or a non-wrapper is reached. With a non-activity context the
        // dialog is shown unconditionally.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void dismiss() {
        // Dismissing does nothing when the dialog is not showing, so both the button handlers and
        // callers can call it.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * Gravity defaults to centered and is applied in build() whether or not a message is set.
         */
        private int mMessageGravity = Gravity.CENTER;
        private CharSequence mNegativeText;
        private CharSequence mPositiveText;
        private View.OnClickListener mNegativeListener;
        private View.OnClickListener mPositiveListener;
        /**
         * Cancelable by default; setCancelable(false) blocks both the back key and outside
         * touches.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            // The resource overloads resolve the string immediately through the builder's context.
            mTitle = mContext.getString(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int resId) {
            mMessage = mContext.getString(resId);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        /**
         * A null text hides the negative button; with a null listener, a click still dismisses the
         * dialog.
         */
        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, View.OnClickListener listener) {
            mNegativeText = mContext.getString(resId);
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, View.OnClickListener listener) {
            mPositiveText = mContext.getString(resId);
            mPositiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public IOSAlertDialog build() {
            // A new dialog is created on every call, so calling build() twice yields two
            // independent dialogs.
            IOSAlertDialog dialog = new IOSAlertDialog(mContext);

            if (mTitle != null) {
                dialog.mTitleTv.setText(mTitle);
                dialog.mTitleTv.setVisibility(View.VISIBLE);
                // 有 title 时 message 降低字号、走正文默认字重，形成主副层级
                float density = mContext.getResources().getDisplayMetrics().density;
                // With density 3, hPad is 60 px and the message padding becomes 60, 18, 60 and 60
                // px.
                int hPad = (int) (20 * density);
                dialog.mMessageTv.setPadding(hPad, (int) (6 * density), hPad, (int) (20 * density));
                dialog.mMessageTv.setTextSize(13);
                dialog.mMessageTv.setTypeface(Typeface.DEFAULT);
            }
            if (mMessage != null) {
                dialog.mMessageTv.setText(mMessage);
            } else if (mTitle != null) {
                // 无 message 仅 title：隐藏 message，将 padding 迁移到 title
                dialog.mMessageTv.setVisibility(View.GONE);
                // Title-only dialogs get equal padding on all four sides; with density 2 that is
                // 40 px.
                int hPad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
                dialog.mTitleTv.setPadding(hPad, hPad, hPad, hPad);
            }
            dialog.mMessageTv.setGravity(mMessageGravity);

            // A missing button is hidden with the divider; a lone positive button takes the
            // single-button background.
            if (mNegativeText == null) {
                // 无取消按钮时隐藏取消按钮及其分隔线，确定按钮改用单按钮背景
                dialog.mNegativeBtn.setVisibility(View.GONE);
                dialog.mBtnDivider.setVisibility(View.GONE);
                // If the positive text is also null, the block below hides that button too,
                // leaving no buttons.
                dialog.mPositiveBtn.setBackgroundResource(R.drawable.bg_ios_dialog_btn_single);
            } else {
                dialog.mNegativeBtn.setText(mNegativeText);
                dialog.mNegativeBtn.setOnClickListener(v -> {
                    // Dismiss runs before the listener, so a listener that opens another dialog or
                    // screen does so after this one is closed.
                    dialog.dismiss();
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick(v);
                    }
                });
            }

            if (mPositiveText != null) {
                dialog.mPositiveBtn.setText(mPositiveText);
                dialog.mPositiveBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (mPositiveListener != null) {
                        mPositiveListener.onClick(v);
                    }
                });
            } else {
                dialog.mPositiveBtn.setVisibility(View.GONE);
                dialog.mBtnDivider.setVisibility(View.GONE);
            }

            // Applied last, so it overrides the outside-touch setting made in the constructor.
            dialog.mDialog.setCancelable(mCancelable);
            dialog.mDialog.setCanceledOnTouchOutside(mCancelable);

            return dialog;
        }

        public IOSAlertDialog show() {
            IOSAlertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
