/*
 * Binds the lan_device_login_dialog layout, a LinearLayout root with two EditText fields and a tip
 * TextView, to non-null fields. The inflate overloads inflate detached, optionally add the root to
 * the parent, and hand it to bind, which looks up the three children in order and throws on the
 * first missing id.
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

public final class LanDeviceLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final TextView safeBoxTip;

  /**
   * Private; bind is the only caller and calls it only after all three lookups succeed.
   */
  private LanDeviceLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loginName, @NonNull EditText loginPwd, @NonNull TextView safeBoxTip) {
    this.rootView = rootView;
    this.loginName = loginName;
    this.loginPwd = loginPwd;
    this.safeBoxTip = safeBoxTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanDeviceLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanDeviceLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lan_device_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanDeviceLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id keeps the last id tried so the error path after the block can name it.
      id = R.id.login_name;
      EditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.safe_box_tip;
      TextView safeBoxTip = ViewBindings.findChildViewById(rootView, id);
      if (safeBoxTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // exist.
      return new LanDeviceLoginDialogBinding((LinearLayout) rootView, loginName, loginPwd,
          safeBoxTip);
    }
    // Example: if login_name is found but login_pwd is absent, id is R.id.login_pwd and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
