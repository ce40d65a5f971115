/*
 * Binds the item_device_list_small layout, whose root is a FrameLayout, to one final field per
 * required child: a name TextView, three ImageViews, a RelativeLayout and five ImageButtons.
 * inflate creates the view tree and delegates to bind, which checks ten ids in order and either
 * builds the binding through the private constructor or throws naming the first absent id.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class ItemDeviceListSmallBinding implements ViewBinding {
  /**
   * The inflated FrameLayout; no public field in this class refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final RelativeLayout itemIconArea;

  @NonNull
  public final ImageView itemOffline;

  @NonNull
  public final ImageButton itemPlayBtn;

  @NonNull
  public final ImageView offlineBg;

  @NonNull
  public final ImageButton tabAlarmlistBtn;

  @NonNull
  public final ImageButton tabRemoteplaybackBtn;

  @NonNull
  public final ImageButton tabSetdeviceBtn;

  @NonNull
  public final ImageButton tabVideoTalkBtn;

  /**
   * Private; bind only calls it after every child has been found, so no field is null.
   */
  private ItemDeviceListSmallBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull ImageView itemIcon,
      @NonNull RelativeLayout itemIconArea, @NonNull ImageView itemOffline,
      @NonNull ImageButton itemPlayBtn, @NonNull ImageView offlineBg,
      @NonNull ImageButton tabAlarmlistBtn, @NonNull ImageButton tabRemoteplaybackBtn,
      @NonNull ImageButton tabSetdeviceBtn, @NonNull ImageButton tabVideoTalkBtn) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.itemIcon = itemIcon;
    this.itemIconArea = itemIconArea;
    this.itemOffline = itemOffline;
    this.itemPlayBtn = itemPlayBtn;
    this.offlineBg = offlineBg;
    this.tabAlarmlistBtn = tabAlarmlistBtn;
    this.tabRemoteplaybackBtn = tabRemoteplaybackBtn;
    this.tabSetdeviceBtn = tabSetdeviceBtn;
    this.tabVideoTalkBtn = tabVideoTalkBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListSmallBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the failing id after a break.
    int id;
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_area;
      RelativeLayout itemIconArea = ViewBindings.findChildViewById(rootView, id);
      if (itemIconArea == null) {
        break missingId;
      }

      id = R.id.item_offline;
      ImageView itemOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemOffline == null) {
        break missingId;
      }

      id = R.id.item_play_btn;
      ImageButton itemPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayBtn == null) {
        break missingId;
      }

      id = R.id.offline_bg;
      ImageView offlineBg = ViewBindings.findChildViewById(rootView, id);
      if (offlineBg == null) {
        break missingId;
      }

      id = R.id.tab_alarmlist_btn;
      ImageButton tabAlarmlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabAlarmlistBtn == null) {
        break missingId;
      }

      id = R.id.tab_remoteplayback_btn;
      ImageButton tabRemoteplaybackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabRemoteplaybackBtn == null) {
        break missingId;
      }

      id = R.id.tab_setdevice_btn;
      ImageButton tabSetdeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabSetdeviceBtn == null) {
        break missingId;
      }

      id = R.id.tab_video_talk_btn;
      ImageButton tabVideoTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoTalkBtn == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new ItemDeviceListSmallBinding((FrameLayout) rootView, deviceNameTv, itemIcon,
          itemIconArea, itemOffline, itemPlayBtn, offlineBg, tabAlarmlistBtn, tabRemoteplaybackBtn,
          tabSetdeviceBtn, tabVideoTalkBtn);
    }
    // Converts the id saved in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
