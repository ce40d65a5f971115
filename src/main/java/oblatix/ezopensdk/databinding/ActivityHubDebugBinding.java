/*
 * Binds the activity_hub_debug layout to its two EditText fields, etCameraNo and etDeviceSerial,
 * under a LinearLayout root. Both inflate overloads end in bind, which requires both fields to be
 * present and otherwise throws with the first missing id. Unlike the other screens here, this
 * layout has no title bar to look up.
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

public final class ActivityHubDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCameraNo;

  @NonNull
  public final EditText etDeviceSerial;

  private ActivityHubDebugBinding(@NonNull LinearLayout rootView, @NonNull EditText etCameraNo,
      @NonNull EditText etDeviceSerial) {
    this.rootView = rootView;
    this.etCameraNo = etCameraNo;
    this.etDeviceSerial = etDeviceSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHubDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHubDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the returned binding wraps the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hub_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHubDebugBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.et_camera_no;
      EditText etCameraNo = ViewBindings.findChildViewById(rootView, id);
      if (etCameraNo == null) {
        break missingId;
      }

      id = R.id.et_device_serial;
      EditText etDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceSerial == null) {
        break missingId;
      }

      // The binding keeps the EditText views themselves, so callers read the current text from
      // them when needed rather than a value taken at bind time.
      return new ActivityHubDebugBinding((LinearLayout) rootView, etCameraNo, etDeviceSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
