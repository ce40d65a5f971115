/*
 * Binds the device_video_encrypt_dialog layout: inflate builds the tree, and bind finds the
 * EditText and the inner LinearLayout by id. The root LinearLayout fills both rootView and
 * smsVerifyDailogLy.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class DeviceVideoEncryptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ezSmsCodeEt;

  @NonNull
  public final LinearLayout ezSmsCodeLyt;

  /**
   * Same object as rootView; bind takes it from the root, so it is never looked up and cannot be
   * the missing view.
   */
  @NonNull
  public final LinearLayout smsVerifyDailogLy;

  private DeviceVideoEncryptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ezSmsCodeEt, @NonNull LinearLayout ezSmsCodeLyt,
      @NonNull LinearLayout smsVerifyDailogLy) {
    this.rootView = rootView;
    this.ezSmsCodeEt = ezSmsCodeEt;
    this.ezSmsCodeLyt = ezSmsCodeLyt;
    this.smsVerifyDailogLy = smsVerifyDailogLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVideoEncryptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVideoEncryptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value while parent supplies layout params;
    // if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.device_video_encrypt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVideoEncryptDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ez_sms_code_et;
      EditText ezSmsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (ezSmsCodeEt == null) {
        break missingId;
      }

      id = R.id.ez_sms_code_lyt;
      LinearLayout ezSmsCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (ezSmsCodeLyt == null) {
        break missingId;
      }

      // Cast only after both lookups succeed, so a non-LinearLayout root throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout smsVerifyDailogLy = (LinearLayout) rootView;

      return new DeviceVideoEncryptDialogBinding((LinearLayout) rootView, ezSmsCodeEt, ezSmsCodeLyt,
          smsVerifyDailogLy);
    }
    // For example, a missing ez_sms_code_lyt gives a message ending in id/ez_sms_code_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
