/*
 * Binds the ddns_device_list_item layout. Either inflate overload builds the view tree and passes
 * its root to bind, which finds the two text views by id and stores them with the root in an
 * immutable holder.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class DdnsDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, so it needs no id lookup and can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout cameraItemRl;

  @NonNull
  public final TextView textDeviceIp;

  @NonNull
  public final TextView textSerial;

  private DdnsDeviceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraItemRl, @NonNull TextView textDeviceIp,
      @NonNull TextView textSerial) {
    this.rootView = rootView;
    this.cameraItemRl = cameraItemRl;
    this.textDeviceIp = textDeviceIp;
    this.textSerial = textSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdnsDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdnsDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value (with true, LayoutInflater
    // would return parent), while parent still supplies layout params; if attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ddns_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdnsDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a RelativeLayout.
      RelativeLayout cameraItemRl = (RelativeLayout) rootView;

      id = R.id.text_device_ip;
      TextView textDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceIp == null) {
        break missingId;
      }

      id = R.id.text_serial;
      TextView textSerial = ViewBindings.findChildViewById(rootView, id);
      if (textSerial == null) {
        break missingId;
      }

      return new DdnsDeviceListItemBinding((RelativeLayout) rootView, cameraItemRl, textDeviceIp,
          textSerial);
    }
    // getResourceName turns the stored id into its package:type/name form, so a missing
    // text_serial gives a message ending in id/text_serial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
