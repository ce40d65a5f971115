/*
 * Binds the ddns_device_list_page layout, whose root must be a RelativeLayout, to ten typed
 * child-view fields. Either inflate overload builds the tree and passes it to bind. Bind searches
 * the root's descendants for each id in a fixed order and builds the holder only once all ten are
 * found. The first failed lookup stops the search and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import oblatix.ezopensdk.R;

public final class DdnsDeviceListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnUser;

  @NonNull
  public final Button deviceListRefreshBtn;

  /**
   * The view with id device_listview must be a PullToRefreshListView or a subclass; otherwise the
   * typed assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PullToRefreshListView deviceListview;

  @NonNull
  public final LinearLayout getDeviceFailTipLy;

  @NonNull
  public final TextView getDeviceListFailTv;

  @NonNull
  public final LinearLayout noDeviceTipLy;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final LinearLayout title;

  private DdnsDeviceListPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnUser, @NonNull Button deviceListRefreshBtn,
      @NonNull PullToRefreshListView deviceListview, @NonNull LinearLayout getDeviceFailTipLy,
      @NonNull TextView getDeviceListFailTv, @NonNull LinearLayout noDeviceTipLy,
      @NonNull TextView textMy, @NonNull TextView textShare, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUser = btnUser;
    this.deviceListRefreshBtn = deviceListRefreshBtn;
    this.deviceListview = deviceListview;
    this.getDeviceFailTipLy = getDeviceFailTipLy;
    this.getDeviceListFailTv = getDeviceListFailTv;
    this.noDeviceTipLy = noDeviceTipLy;
    this.textMy = textMy;
    this.textShare = textShare;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdnsDeviceListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdnsDeviceListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.ddns_device_list_page, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdnsDeviceListPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btn_add and title are absent, only btn_add is
      // named in the error.
      id = R.id.btn_add;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_user;
      ImageView btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.device_list_refresh_btn;
      Button deviceListRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRefreshBtn == null) {
        break missingId;
      }

      id = R.id.device_listview;
      PullToRefreshListView deviceListview = ViewBindings.findChildViewById(rootView, id);
      if (deviceListview == null) {
        break missingId;
      }

      id = R.id.get_device_fail_tip_ly;
      LinearLayout getDeviceFailTipLy = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceFailTipLy == null) {
        break missingId;
      }

      id = R.id.get_device_list_fail_tv;
      TextView getDeviceListFailTv = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceListFailTv == null) {
        break missingId;
      }

      id = R.id.no_device_tip_ly;
      LinearLayout noDeviceTipLy = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceTipLy == null) {
        break missingId;
      }

      id = R.id.text_my;
      TextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a non-RelativeLayout root
      // raises ClassCastException here rather than the missing-view exception.
      return new DdnsDeviceListPageBinding((RelativeLayout) rootView, btnAdd, btnUser,
          deviceListRefreshBtn, deviceListview, getDeviceFailTipLy, getDeviceListFailTv,
          noDeviceTipLy, textMy, textShare, title);
    }
    // The id still holds the failed lookup's value when the block is left; e.g. a missing
    // text_share gives a message ending in id/text_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
