/*
 * Gives typed access to the views of the dialog_ios_verify_code_input layout: the two buttons, the
 * input field, the clear icon, the message text and the title. inflate creates the tree and hands
 * its root to bind. bind looks up each view below the root in a fixed order and only then builds
 * the binding. A missing view ends in an exception, so no partly filled binding is returned.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `dialog_ios_verify_code_input.xml` 布局文件中的视图。
 */
public final class DialogIosVerifyCodeInputBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /** 对话框点击取消按钮 */
  @NonNull
  public final TextView btnIosDialogNegative;

  /** 对话框点击确定按钮 */
  @NonNull
  public final TextView btnIosDialogPositive;

  /** 对话框输入框 */
  @NonNull
  public final EditText etIosDialogInput;

  /** 对话框点击清除按钮 */
  @NonNull
  public final ImageView ivIosDialogClear;

  /** 对话框消息文本 */
  @NonNull
  public final TextView tvIosDialogMessage;

  /** 对话框标题 */
  @NonNull
  public final TextView tvIosDialogTitle;

  /**
   * Reached only from bind with all six views found, so every public field is non-null for as long
   * as the binding exists.
   */
  private DialogIosVerifyCodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIosDialogNegative, @NonNull TextView btnIosDialogPositive,
      @NonNull EditText etIosDialogInput, @NonNull ImageView ivIosDialogClear,
      @NonNull TextView tvIosDialogMessage, @NonNull TextView tvIosDialogTitle) {
    this.rootView = rootView;
    this.btnIosDialogNegative = btnIosDialogNegative;
    this.btnIosDialogPositive = btnIosDialogPositive;
    this.etIosDialogInput = etIosDialogInput;
    this.ivIosDialogClear = ivIosDialogClear;
    this.tvIosDialogMessage = tvIosDialogMessage;
    this.tvIosDialogTitle = tvIosDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind receives the inflated root rather than the
    // parent that inflate with attach true would return.
    View root = inflater.inflate(R.layout.dialog_ios_verify_code_input, parent, false);
    // The parent must be non-null here when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosVerifyCodeInputBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: if the clear icon and the message are both absent, the break
    // fires at iv_ios_dialog_clear first, so only that name is reported.
    int id;
    missingId: {
      id = R.id.btn_ios_dialog_negative;
      TextView btnIosDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnIosDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_ios_dialog_positive;
      TextView btnIosDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnIosDialogPositive == null) {
        break missingId;
      }

      id = R.id.et_ios_dialog_input;
      EditText etIosDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etIosDialogInput == null) {
        break missingId;
      }

      id = R.id.iv_ios_dialog_clear;
      ImageView ivIosDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIosDialogClear == null) {
        break missingId;
      }

      id = R.id.tv_ios_dialog_message;
      TextView tvIosDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_ios_dialog_title;
      TextView tvIosDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDialogTitle == null) {
        break missingId;
      }

      // This cast holds only while the layout root is a LinearLayout.
      return new DialogIosVerifyCodeInputBinding((LinearLayout) rootView, btnIosDialogNegative,
          btnIosDialogPositive, etIosDialogInput, ivIosDialogClear, tvIosDialogMessage,
          tvIosDialogTitle);
    }
    // getResourceName yields text of the form package:id/entry, which is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
