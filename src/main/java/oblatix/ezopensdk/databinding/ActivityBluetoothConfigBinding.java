/*
 * Gives typed access to the views of activity_bluetooth_config: a root LinearLayout, nine Buttons,
 * four EditTexts, a log TextView and a TitleBar. Either inflate overload creates the layout and
 * passes its root to bind. bind resolves all fifteen child ids one after another and builds the
 * binding only when every one is found. The first id that cannot be found stops the search and is
 * reported by resource name in a NullPointerException, so the ids after it are never checked. All
 * fields are final and set once in the private constructor, so a binding always reflects the view
 * tree it was bound to.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityBluetoothConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bluetoothConfigWifiBtn;

  @NonNull
  public final Button continueQueryBtn;

  @NonNull
  public final EditText devSerialEt;

  @NonNull
  public final Button getDeviceInfoBtn;

  @NonNull
  public final Button getDeviceWifiListBtn;

  @NonNull
  public final Button getTokenBtn;

  @NonNull
  public final Button instructionsBtn;

  /**
   * A TextView, unlike the four EditText inputs; its layout id is log_print, while the field uses
   * camel case.
   */
  @NonNull
  public final TextView logPrint;

  @NonNull
  public final Button scanDeviceBtn;

  @NonNull
  public final Button showDeviceBtn;

  @NonNull
  public final Button stopWifiConfigBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText tokenEt;

  @NonNull
  public final EditText wifiPwdEt;

  @NonNull
  public final EditText wifiSsidEt;

  private ActivityBluetoothConfigBinding(@NonNull LinearLayout rootView,
      @NonNull Button bluetoothConfigWifiBtn, @NonNull Button continueQueryBtn,
      @NonNull EditText devSerialEt, @NonNull Button getDeviceInfoBtn,
      @NonNull Button getDeviceWifiListBtn, @NonNull Button getTokenBtn,
      @NonNull Button instructionsBtn, @NonNull TextView logPrint, @NonNull Button scanDeviceBtn,
      @NonNull Button showDeviceBtn, @NonNull Button stopWifiConfigBtn,
      @NonNull TitleBar titleBar, @NonNull EditText tokenEt, @NonNull EditText wifiPwdEt,
      @NonNull EditText wifiSsidEt) {
    this.rootView = rootView;
    this.bluetoothConfigWifiBtn = bluetoothConfigWifiBtn;
    this.continueQueryBtn = continueQueryBtn;
    this.devSerialEt = devSerialEt;
    this.getDeviceInfoBtn = getDeviceInfoBtn;
    this.getDeviceWifiListBtn = getDeviceWifiListBtn;
    this.getTokenBtn = getTokenBtn;
    this.instructionsBtn = instructionsBtn;
    this.logPrint = logPrint;
    this.scanDeviceBtn = scanDeviceBtn;
    this.showDeviceBtn = showDeviceBtn;
    this.stopWifiConfigBtn = stopWifiConfigBtn;
    this.titleBar = titleBar;
    this.tokenEt = tokenEt;
    this.wifiPwdEt = wifiPwdEt;
    this.wifiSsidEt = wifiSsidEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so layout_* attributes on the layout's root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and then added by hand, so
    // bind always receives the inflated root and not the parent that inflating with attachment
    // would return.
    View root = inflater.inflate(R.layout.activity_bluetooth_config, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.bluetoothConfigWifiBtn;
      // findChildViewById returns a generic type, so assigning it to Button inserts a cast; a view
      // of another type under this id throws ClassCastException instead of reaching the error
      // path.
      Button bluetoothConfigWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConfigWifiBtn == null) {
        break missingId;
      }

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

      id = R.id.getTokenBtn;
      Button getTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (getTokenBtn == null) {
        break missingId;
      }

      id = R.id.instructionsBtn;
      Button instructionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (instructionsBtn == null) {
        break missingId;
      }

      id = R.id.log_print;
      TextView logPrint = ViewBindings.findChildViewById(rootView, id);
      if (logPrint == null) {
        break missingId;
      }

      id = R.id.scanDeviceBtn;
      Button scanDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceBtn == null) {
        break missingId;
      }

      id = R.id.showDeviceBtn;
      Button showDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDeviceBtn == null) {
        break missingId;
      }

      id = R.id.stopWifiConfigBtn;
      Button stopWifiConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWifiConfigBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // This id is title_bar in snake case, unlike the camel-case ids around it, and the lookup
      // uses the constant as it stands.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tokenEt;
      EditText tokenEt = ViewBindings.findChildViewById(rootView, id);
      if (tokenEt == null) {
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

      // Arguments follow the constructor's order, which is alphabetical by field name; several
      // share the type Button or EditText, so a swapped pair here would still compile and bind the
      // wrong views.
      return new ActivityBluetoothConfigBinding((LinearLayout) rootView, bluetoothConfigWifiBtn,
          continueQueryBtn, devSerialEt, getDeviceInfoBtn, getDeviceWifiListBtn, getTokenBtn,
          instructionsBtn, logPrint, scanDeviceBtn, showDeviceBtn, stopWifiConfigBtn, titleBar,
          tokenEt, wifiPwdEt, wifiSsidEt);
    }
    // getResourceName turns the int id into its full package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
