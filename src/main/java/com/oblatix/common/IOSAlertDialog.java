/*
 * Builds and shows a centred modal alert with an optional title, an optional message and up to two
 * buttons. The Builder collects texts, click listeners, message gravity and cancelability. Its
 * build step creates the dialog, which inflates the layout and looks up its views once, and then
 * configures visibility, padding and backgrounds from whichever fields were set. Showing walks the
 * context chain so that nothing is shown for an Activity that is finishing. Button clicks always
 * dismiss the dialog before calling the caller's listener.
 */
package com.oblatix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.oblatix.bandwidthcheck.R;

public class IOSAlertDialog {

    /**
     * The five view fields below are found once from this dialog's content view, and then set up
     * by Builder.build, which reaches them directly as the enclosing class's private fields.
     */
    private final Dialog mDialog;
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final TextView mNegativeBtn;
    private final TextView mPositiveBtn;
    private final View mBtnDivider;

    /**
     * Private, so instances come only from Builder; the layout must contain every id looked up
     * below.
     */
    private IOSAlertDialog(Context context) {
        mDialog = new Dialog(context, R.style.BWCIOSAlertDialogStyle);
        mDialog.setContentView(R.layout.bwc_dialog_ios_alert);
        mDialog.setCanceledOnTouchOutside(true);

        mTitleTv = mDialog.findViewById(R.id.tv_ios_dialog_title);
        mMessageTv = mDialog.findViewById(R.id.tv_ios_dialog_message);
        mNegativeBtn = mDialog.findViewById(R.id.btn_ios_dialog_negative);
        mPositiveBtn = mDialog.findViewById(R.id.btn_ios_dialog_positive);
        mBtnDivider = mDialog.findViewById(R.id.v_ios_dialog_btn_divider);

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Caps the message at 60% of screen height, so on a 2400px-tall screen it stops growing at
        // 1440px.
        mMessageTv.setMaxHeight((int) (screenHeight * 0.6));
        // Without a movement method, message text past the max height would be cut off rather than
        // scroll.
        mMessageTv.setMovementMethod(new ScrollingMovementMethod());

        Window window = mDialog.getWindow();
        // If the dialog has no window, the gravity and wrap-content sizing are skipped and the
        // style's defaults apply.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void show() {
        Context context = mDialog.getContext();
        // Unwraps wrapper contexts until an Activity or a non-wrapper is reached; the dialog's own
        // context is usually a themed wrapper around the Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only a finishing Activity blocks showing; if no Activity is found in the chain, the
        // dialog is shown anyway.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        mDialog.show();
    }

    public void dismiss() {
        // Calling dismiss when the dialog is hidden does nothing, so the button handlers and
        // callers may both dismiss.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    // -- Builder --

    public static class Builder {

        private final Context mContext;

        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * Used even when a title is set, because build applies it to the message view in every
         * case.
         */
        private int mMessageGravity = Gravity.CENTER;
        private CharSequence mNegativeText;
        private CharSequence mPositiveText;
        private View.OnClickListener mNegativeListener;
        private View.OnClickListener mPositiveListener;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int resId) {
            // The resource is resolved at once against the builder's context, not at build time.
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

        /**
         * A null title or message means absent; an empty string still counts as present and is
         * shown.
         */
        public IOSAlertDialog build() {
            IOSAlertDialog dialog = new IOSAlertDialog(mContext);

            boolean hasTitle = mTitle != null;
            boolean hasMessage = mMessage != null;

            // Title
            if (hasTitle) {
                dialog.mTitleTv.setText(mTitle);
                dialog.mTitleTv.setVisibility(View.VISIBLE);

                // With a title, the message is styled as a smaller sub-line
                float density = mContext.getResources().getDisplayMetrics().density;
                // With density 3.0 this gives 60px left/right padding, 18px top and 60px bottom.
                int sidePadding = (int) (20 * density);
                dialog.mMessageTv.setPadding(sidePadding, (int) (6 * density),
                        sidePadding, (int) (20 * density));
                // The single-argument setTextSize takes scaled pixels (sp).
                dialog.mMessageTv.setTextSize(13);
                dialog.mMessageTv.setTypeface(Typeface.DEFAULT);
            }

            // Message
            if (hasMessage) {
                dialog.mMessageTv.setText(mMessage);
            } else if (hasTitle) {
                // Title only (no message): hide message, increase title padding
                dialog.mMessageTv.setVisibility(View.GONE);

                // The title gets equal padding on all sides, e.g. 40px each at density 2.0.
                int paddingV = (int) (20 * mContext.getResources().getDisplayMetrics().density);
                dialog.mTitleTv.setPadding(paddingV, paddingV, paddingV, paddingV);
            }

            dialog.mMessageTv.setGravity(mMessageGravity);

            // Buttons
            if (mNegativeText == null) {
                // With no negative text, the divider goes too, and the positive button takes the
                // background for a lone button.
                dialog.mNegativeBtn.setVisibility(View.GONE);
                dialog.mBtnDivider.setVisibility(View.GONE);
                dialog.mPositiveBtn.setBackgroundResource(R.drawable.bwc_bg_ios_dialog_btn_single);
            } else {
                dialog.mNegativeBtn.setText(mNegativeText);
                // The dialog is dismissed before the listener runs; a null listener just
                // dismisses.
                dialog.mNegativeBtn.setOnClickListener(v -> {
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
                // Hiding the divider here as well means it shows only when both buttons have text.
                dialog.mPositiveBtn.setVisibility(View.GONE);
                dialog.mBtnDivider.setVisibility(View.GONE);
            }

            // Replaces the constructor's outside-touch setting, so one flag controls both
            // back-press and outside-touch cancelling.
            dialog.mDialog.setCancelable(mCancelable);
            dialog.mDialog.setCanceledOnTouchOutside(mCancelable);

            return dialog;
        }

        /**
         * Each call builds a new dialog, so repeated calls can stack separate dialogs.
         */
        public IOSAlertDialog show() {
            IOSAlertDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
