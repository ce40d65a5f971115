/*
 * Gives typed access to one row of the ez_lan_device_list_item layout: the cover image, the device
 * name and the IP text. inflate creates the row, and bind resolves the three views below the root
 * before building the binding.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `ez_lan_device_list_item.xml` 布局文件中的视图。
 */
public final class EzLanDeviceListItemBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /** 设备封面图片 */
  @NonNull
  public final ImageView cover;

  /** 设备名称 */
  @NonNull
  public final TextView deviceName;

  /** 设备IP */
  @NonNull
  public final TextView ipInfo;

  /**
   * Called only from bind, once all three views have been found.
   */
  private EzLanDeviceListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView deviceName, @NonNull TextView ipInfo) {
    this.rootView = rootView;
    this.cover = cover;
    this.deviceName = deviceName;
    this.ipInfo = ipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzLanDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzLanDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself; the parent, when given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.ez_lan_device_list_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzLanDeviceListItemBinding bind(@NonNull View rootView) {
    // id keeps the last attempted resource: if device_name is absent, the block breaks with id set
    // to device_name, and the message names it even when ip_info is missing too.
    int id;
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.ip_info;
      TextView ipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ipInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new EzLanDeviceListItemBinding((LinearLayout) rootView, cover, deviceName, ipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
