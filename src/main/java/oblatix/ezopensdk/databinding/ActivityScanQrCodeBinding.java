/*
 * Binds the activity_scan_qr_code layout to fields: a FrameLayout root with a check box, a title
 * bar and a ZXingView scanner view. inflate and bind share one path that ends in the private
 * constructor, and bind throws rather than returning when a child is absent.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox ckbLight;

  /**
   * This is the root FrameLayout itself, so fltLayout and getRoot() return the same view.
   */
  @NonNull
  public final FrameLayout fltLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanQrCodeBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ckbLight,
      @NonNull FrameLayout fltLayout, @NonNull TitleBar titleBar, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ckbLight = ckbLight;
    this.fltLayout = fltLayout;
    this.titleBar = titleBar;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ckbLight;
      CheckBox ckbLight = ViewBindings.findChildViewById(rootView, id);
      if (ckbLight == null) {
        break missingId;
      }

      // The cast sits between the check box and title bar lookups. A root of the wrong type
      // therefore fails before title_bar and zxingview are searched, and id is never read on that
      // path.
      FrameLayout fltLayout = (FrameLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new ActivityScanQrCodeBinding((FrameLayout) rootView, ckbLight, fltLayout, titleBar,
          zxingview);
    }
    // Only three IDs can reach this line, ckbLight, title_bar or zxingview, whichever lookup first
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
