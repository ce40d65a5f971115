/*
 * Gives typed, non-null access to the title bar and the tv_pwd, tv_setting_hint and tv_ssid texts
 * of the activity_connect_device_hotspot layout. Both inflate overloads hand the inflated tree to
 * bind, which resolves the four views by id in order and throws naming the first one it cannot
 * find.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityConnectDeviceHotspotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSettingHint;

  @NonNull
  public final TextView tvSsid;

  private ActivityConnectDeviceHotspotBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvPwd, @NonNull TextView tvSettingHint,
      @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvPwd = tvPwd;
    this.tvSettingHint = tvSettingHint;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent, since bind casts
    // it to LinearLayout; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_connect_device_hotspot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceHotspotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the first missing view; a layout
    // without tv_setting_hint finds title_bar and tv_pwd, breaks with id = R.id.tv_setting_hint
    // and never searches tv_ssid.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_setting_hint;
      TextView tvSettingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHint == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      return new ActivityConnectDeviceHotspotBinding((LinearLayout) rootView, titleBar, tvPwd,
          tvSettingHint, tvSsid);
    }
    // The id's resource name, in package:type/entry form, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
