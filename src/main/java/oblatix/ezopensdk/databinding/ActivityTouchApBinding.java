/*
 * Binds the activity_touch_ap layout to fields: a LinearLayout root holding four buttons, four
 * text fields, three text views, a scroll view and a title bar. Callers get an instance from
 * either inflate overload or from bind on an existing view. All three paths end in bind, which
 * resolves the thirteen children by ID and either returns a complete binding or throws. Every
 * field is final and set once, so a binding always refers to the views it was built from.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityTouchApBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the view it receives to that type before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueQueryBtn;

  @NonNull
  public final EditText devSerialEt;

  @NonNull
  public final Button getDeviceInfoBtn;

  @NonNull
  public final Button getDeviceWifiListBtn;

  @NonNull
  public final TextView logCountTv;

  @NonNull
  public final TextView logPrint;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final Button stopWifiConfigBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText tokenEt;

  @NonNull
  public final TextView tokenStateTv;

  @NonNull
  public final EditText wifiPwdEt;

  @NonNull
  public final EditText wifiSsidEt;

  /**
   * Arguments are in field order. Swapping two of the same type, such as two Buttons, would still
   * compile, so bind's call must be kept in step with this list.
   */
  private ActivityTouchApBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueQueryBtn, @NonNull EditText devSerialEt,
      @NonNull Button getDeviceInfoBtn, @NonNull Button getDeviceWifiListBtn,
      @NonNull TextView logCountTv, @NonNull TextView logPrint, @NonNull ScrollView logScrollView,
      @NonNull Button stopWifiConfigBtn, @NonNull TitleBar titleBar, @NonNull EditText tokenEt,
      @NonNull TextView tokenStateTv, @NonNull EditText wifiPwdEt, @NonNull EditText wifiSsidEt) {
    this.rootView = rootView;
    this.continueQueryBtn = continueQueryBtn;
    this.devSerialEt = devSerialEt;
    this.getDeviceInfoBtn = getDeviceInfoBtn;
    this.getDeviceWifiListBtn = getDeviceWifiListBtn;
    this.logCountTv = logCountTv;
    this.logPrint = logPrint;
    this.logScrollView = logScrollView;
    this.stopWifiConfigBtn = stopWifiConfigBtn;
    this.titleBar = titleBar;
    this.tokenEt = tokenEt;
    this.tokenStateTv = tokenStateTv;
    this.wifiPwdEt = wifiPwdEt;
    this.wifiSsidEt = wifiSsidEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches addView with null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_touch_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchApBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Thirteen lookups follow. Each assigns id before searching, so after a break id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.continueQueryBtn;
      Button continueQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueQueryBtn == null) {
        break missingId;
      }

      id = R.id.devSerialEt;
      EditText devSerialEt = ViewBindings.findChildViewById(rootView, id);
      if (devSerialEt == null) {
        break missingId;
      }

      id = R.id.getDeviceInfoBtn;
      Button getDeviceInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceInfoBtn == null) {
        break missingId;
      }

      id = R.id.getDeviceWifiListBtn;
      Button getDeviceWifiListBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceWifiListBtn == null) {
        break missingId;
      }

      id = R.id.logCountTv;
      TextView logCountTv = ViewBindings.findChildViewById(rootView, id);
      if (logCountTv == null) {
        break missingId;
      }

      // The field is named logPrint but its ID is log_print; the layout uses the ID spelling.
      id = R.id.log_print;
      TextView logPrint = ViewBindings.findChildViewById(rootView, id);
      if (logPrint == null) {
        break missingId;
      }

      id = R.id.logScrollView;
      ScrollView logScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.stopWifiConfigBtn;
      Button stopWifiConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWifiConfigBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tokenEt;
      EditText tokenEt = ViewBindings.findChildViewById(rootView, id);
      if (tokenEt == null) {
        break missingId;
      }

      id = R.id.tokenStateTv;
      TextView tokenStateTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenStateTv == null) {
        break missingId;
      }

      id = R.id.wifiPwdEt;
      EditText wifiPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwdEt == null) {
        break missingId;
      }

      id = R.id.wifiSsidEt;
      EditText wifiSsidEt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidEt == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ActivityTouchApBinding((LinearLayout) rootView, continueQueryBtn, devSerialEt,
          getDeviceInfoBtn, getDeviceWifiListBtn, logCountTv, logPrint, logScrollView,
          stopWifiConfigBtn, titleBar, tokenEt, tokenStateTv, wifiPwdEt, wifiSsidEt);
    }
    // The message carries the resource name, for example one ending in id/wifiSsidEt when only the
    // last lookup failed, so the view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
