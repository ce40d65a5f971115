/*
 * Binds the dialog_ez_lan_device_login layout, whose root must be a LinearLayout, to six child
 * views: two EditTexts and four TextViews. Either inflate overload builds the tree and passes it
 * to bind. Bind looks up each id in turn and returns the holder only when all six are found.
 * Otherwise it reports the first missing id by resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class DialogEzLanDeviceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass with this id is accepted by bind.
   */
  @NonNull
  public final TextView btnIosDialogNegative;

  @NonNull
  public final TextView btnIosDialogPositive;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final TextView tvIosDialogMessage;

  @NonNull
  public final TextView tvIosDialogTitle;

  private DialogEzLanDeviceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIosDialogNegative, @NonNull TextView btnIosDialogPositive,
      @NonNull EditText loginName, @NonNull EditText loginPwd,
      @NonNull TextView tvIosDialogMessage, @NonNull TextView tvIosDialogTitle) {
    this.rootView = rootView;
    this.btnIosDialogNegative = btnIosDialogNegative;
    this.btnIosDialogPositive = btnIosDialogPositive;
    this.loginName = loginName;
    this.loginPwd = loginPwd;
    this.tvIosDialogMessage = tvIosDialogMessage;
    this.tvIosDialogTitle = tvIosDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEzLanDeviceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEzLanDeviceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, which
    // bind needs to search the right tree.
    View root = inflater.inflate(R.layout.dialog_ez_lan_device_login, parent, false);
    // Attaching happens after inflation, so attachToParent true with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEzLanDeviceLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups follow this order; e.g. if both login_pwd and tv_ios_dialog_title are absent, only
      // login_pwd is named.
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

      id = R.id.login_name;
      // A view with this id that is not an EditText throws ClassCastException on assignment rather
      // than being reported as missing.
      EditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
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

      // The root cast runs only after all six lookups succeed, so a wrong root type surfaces here
      // as ClassCastException.
      return new DialogEzLanDeviceLoginBinding((LinearLayout) rootView, btnIosDialogNegative,
          btnIosDialogPositive, loginName, loginPwd, tvIosDialogMessage, tvIosDialogTitle);
    }
    // For example, a missing login_name gives a message ending in id/login_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
