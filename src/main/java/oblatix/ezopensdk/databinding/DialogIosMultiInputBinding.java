/*
 * Gives typed access to the views of the dialog_ios_multi_input layout: inflate builds the view
 * tree, and bind finds the two buttons, the input container and the title beneath the root. The
 * private constructor then stores them. Callers inflate or bind once and then read the public
 * fields, while getRoot returns the LinearLayout root.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `dialog_ios_multi_input.xml` 布局文件中的视图。
 */
public final class DialogIosMultiInputBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /** 对话框点击取消按钮 */
  @NonNull
  public final TextView btnIosDialogNegative;

  /** 对话框点击确定按钮 */
  @NonNull
  public final TextView btnIosDialogPositive;

  /** 动态输入框容器 */
  @NonNull
  public final LinearLayout llIosDialogInputContainer;

  /** 对话框标题 */
  @NonNull
  public final TextView tvIosDialogTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private DialogIosMultiInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIosDialogNegative, @NonNull TextView btnIosDialogPositive,
      @NonNull LinearLayout llIosDialogInputContainer, @NonNull TextView tvIosDialogTitle) {
    this.rootView = rootView;
    this.btnIosDialogNegative = btnIosDialogNegative;
    this.btnIosDialogPositive = btnIosDialogPositive;
    this.llIosDialogInputContainer = llIosDialogInputContainer;
    this.tvIosDialogTitle = tvIosDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DialogIosMultiInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosMultiInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of the parent, which
    // bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ios_multi_input, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosMultiInputBinding bind(@NonNull View rootView) {
    // After a break, id still holds the resource that failed, so the exception names the first
    // missing view in lookup order.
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

      id = R.id.ll_ios_dialog_input_container;
      LinearLayout llIosDialogInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIosDialogInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_ios_dialog_title;
      TextView tvIosDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogIosMultiInputBinding((LinearLayout) rootView, btnIosDialogNegative,
          btnIosDialogPositive, llIosDialogInputContainer, tvIosDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
