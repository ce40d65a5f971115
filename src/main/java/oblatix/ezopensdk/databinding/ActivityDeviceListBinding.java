/*
 * Binds the device-list layout's root RelativeLayout and seventeen of its child views to typed
 * final fields, so callers reach them without repeated lookups. Either inflate overload builds the
 * layout and passes its root to bind. bind resolves each required id in a fixed order and creates
 * an instance only once every view is found. A missing id throws NullPointerException naming that
 * id. The constructor is private, so bind is the only way to get an instance, and no field changes
 * after it.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is typed RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnMultiScreenPreview;

  @NonNull
  public final TextView btnResetFilter;

  @NonNull
  public final Button deviceListRefreshBtn;

  @NonNull
  public final PullToRefreshListView deviceListview;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout getDeviceFailTipLy;

  @NonNull
  public final TextView getDeviceListFailTv;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout noDeviceTipLy;

  @NonNull
  public final LinearLayout searchFilterArea;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvChannelFilter;

  @NonNull
  public final TextView tvStatusFilter;

  /**
   * Only stores references; bind has already checked that every argument is non-null, so nothing
   * is checked again here.
   */
  private ActivityDeviceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnMultiScreenPreview, @NonNull TextView btnResetFilter,
      @NonNull Button deviceListRefreshBtn, @NonNull PullToRefreshListView deviceListview,
      @NonNull EditText etSearch, @NonNull LinearLayout getDeviceFailTipLy,
      @NonNull TextView getDeviceListFailTv, @NonNull ImageView ivLogout, @NonNull ImageView ivMore,
      @NonNull LinearLayout noDeviceTipLy, @NonNull LinearLayout searchFilterArea,
      @NonNull TextView textMy, @NonNull TextView textShare, @NonNull LinearLayout title,
      @NonNull TextView tvChannelFilter, @NonNull TextView tvStatusFilter) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMultiScreenPreview = btnMultiScreenPreview;
    this.btnResetFilter = btnResetFilter;
    this.deviceListRefreshBtn = deviceListRefreshBtn;
    this.deviceListview = deviceListview;
    this.etSearch = etSearch;
    this.getDeviceFailTipLy = getDeviceFailTipLy;
    this.getDeviceListFailTv = getDeviceListFailTv;
    this.ivLogout = ivLogout;
    this.ivMore = ivMore;
    this.noDeviceTipLy = noDeviceTipLy;
    this.searchFilterArea = searchFilterArea;
    this.textMy = textMy;
    this.textShare = textShare;
    this.title = title;
    this.tvChannelFilter = tvChannelFilter;
    this.tvStatusFilter = tvStatusFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must place getRoot()
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching is done by addView below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed check jump past the return while id still holds the id
    // that was not found.
    missingId: {
      id = R.id.btn_add;
      // The generic lookup result is cast to the declared local type, so a view with this id but a
      // different class in the layout fails with ClassCastException, not with the missing-view
      // message.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_multi_screen_preview;
      ImageView btnMultiScreenPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiScreenPreview == null) {
        break missingId;
      }

      id = R.id.btn_reset_filter;
      TextView btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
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

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.no_device_tip_ly;
      LinearLayout noDeviceTipLy = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceTipLy == null) {
        break missingId;
      }

      id = R.id.search_filter_area;
      LinearLayout searchFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterArea == null) {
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

      id = R.id.tv_channel_filter;
      TextView tvChannelFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFilter == null) {
        break missingId;
      }

      id = R.id.tv_status_filter;
      TextView tvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFilter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the layout root must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new ActivityDeviceListBinding((RelativeLayout) rootView, btnAdd, btnMultiScreenPreview,
          btnResetFilter, deviceListRefreshBtn, deviceListview, etSearch, getDeviceFailTipLy,
          getDeviceListFailTv, ivLogout, ivMore, noDeviceTipLy, searchFilterArea, textMy, textShare,
          title, tvChannelFilter, tvStatusFilter);
    }
    // Example: if btn_add is found but btn_multi_screen_preview is not, id equals
    // R.id.btn_multi_screen_preview here, and the message ends with its full resource name in the
    // form package:id/btn_multi_screen_preview; getResourceName throws Resources.NotFoundException
    // for an id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
