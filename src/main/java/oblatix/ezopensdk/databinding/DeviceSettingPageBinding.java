/*
 * Binds the device_setting_page layout, whose root must be a LinearLayout, to 24 typed child-view
 * fields. Both inflate overloads build the tree and pass its root to bind. Bind looks up each id
 * in turn under that root and returns a holder only when every lookup succeeds. The first failure
 * leaves the labeled block with that id, which is turned into a resource name for a
 * NullPointerException. Once built, the holder's fields are final, so the same view objects stay
 * in place for the holder's whole lifetime.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class DeviceSettingPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a descendant found under this view, never the view
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final LinearLayout currentVersionLayout;

  @NonNull
  public final TextView defence;

  @NonNull
  public final LinearLayout defenceLayout;

  @NonNull
  public final TextView defenceState;

  /**
   * Typed as Button, so the view with id defence_toggle_button must be a Button or subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final Button defenceToggleButton;

  @NonNull
  public final TextView deviceDelete;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceTypeSn;

  @NonNull
  public final Button encryptButton;

  @NonNull
  public final LinearLayout encryptLayout;

  @NonNull
  public final LinearLayout encryptParentLayout;

  @NonNull
  public final LinearLayout ezBwCheck;

  @NonNull
  public final TextView ezDeviceSerial;

  @NonNull
  public final LinearLayout ezDeviceSerialLayout;

  @NonNull
  public final Button hardDecodeButton;

  @NonNull
  public final LinearLayout hardDecodeLayout;

  /**
   * The view with id title_bar must be this library TitleBar class or a subclass; any other view
   * with that id makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView version;

  @NonNull
  public final ImageView versionArrow;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionNewest;

  @NonNull
  public final ImageView versionNotice;

  /**
   * Private, so instances only come from bind, which passes a non-null value for each of the 24
   * child views plus the root.
   */
  private DeviceSettingPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentVersion, @NonNull LinearLayout currentVersionLayout,
      @NonNull TextView defence, @NonNull LinearLayout defenceLayout,
      @NonNull TextView defenceState, @NonNull Button defenceToggleButton,
      @NonNull TextView deviceDelete, @NonNull LinearLayout deviceInfoLayout,
      @NonNull TextView deviceName, @NonNull TextView deviceTypeSn,
      @NonNull Button encryptButton, @NonNull LinearLayout encryptLayout,
      @NonNull LinearLayout encryptParentLayout, @NonNull LinearLayout ezBwCheck,
      @NonNull TextView ezDeviceSerial, @NonNull LinearLayout ezDeviceSerialLayout,
      @NonNull Button hardDecodeButton, @NonNull LinearLayout hardDecodeLayout,
      @NonNull TitleBar titleBar, @NonNull TextView version, @NonNull ImageView versionArrow,
      @NonNull LinearLayout versionLayout, @NonNull TextView versionNewest,
      @NonNull ImageView versionNotice) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.currentVersionLayout = currentVersionLayout;
    this.defence = defence;
    this.defenceLayout = defenceLayout;
    this.defenceState = defenceState;
    this.defenceToggleButton = defenceToggleButton;
    this.deviceDelete = deviceDelete;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceName = deviceName;
    this.deviceTypeSn = deviceTypeSn;
    this.encryptButton = encryptButton;
    this.encryptLayout = encryptLayout;
    this.encryptParentLayout = encryptParentLayout;
    this.ezBwCheck = ezBwCheck;
    this.ezDeviceSerial = ezDeviceSerial;
    this.ezDeviceSerialLayout = ezDeviceSerialLayout;
    this.hardDecodeButton = hardDecodeButton;
    this.hardDecodeLayout = hardDecodeLayout;
    this.titleBar = titleBar;
    this.version = version;
    this.versionArrow = versionArrow;
    this.versionLayout = versionLayout;
    this.versionNewest = versionNewest;
    this.versionNotice = versionNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, since with true
    // LayoutInflater would return parent and bind would search the wrong tree; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.device_setting_page, parent, false);
    // Attaching happens by hand after inflation, so attachToParent true with a null parent fails
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of name and the first miss ends the search; e.g. with
      // both defence_state and version absent, only defence_state is reported.
      id = R.id.current_version;
      // findChildViewById searches the root's descendants, so views nested inside inner layouts
      // such as deviceInfoLayout are still found; it returns null when no descendant has the id.
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.current_version_layout;
      LinearLayout currentVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionLayout == null) {
        break missingId;
      }

      id = R.id.defence;
      TextView defence = ViewBindings.findChildViewById(rootView, id);
      if (defence == null) {
        break missingId;
      }

      id = R.id.defence_layout;
      LinearLayout defenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (defenceLayout == null) {
        break missingId;
      }

      id = R.id.defence_state;
      TextView defenceState = ViewBindings.findChildViewById(rootView, id);
      if (defenceState == null) {
        break missingId;
      }

      id = R.id.defence_toggle_button;
      // A found view of the wrong class is not treated as missing: the assignment to the Button
      // local throws ClassCastException.
      Button defenceToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (defenceToggleButton == null) {
        break missingId;
      }

      id = R.id.device_delete;
      TextView deviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (deviceDelete == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      LinearLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_type_sn;
      TextView deviceTypeSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSn == null) {
        break missingId;
      }

      id = R.id.encrypt_button;
      Button encryptButton = ViewBindings.findChildViewById(rootView, id);
      if (encryptButton == null) {
        break missingId;
      }

      id = R.id.encrypt_layout;
      LinearLayout encryptLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptLayout == null) {
        break missingId;
      }

      id = R.id.encrypt_parent_layout;
      LinearLayout encryptParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptParentLayout == null) {
        break missingId;
      }

      id = R.id.ez_bw_check;
      LinearLayout ezBwCheck = ViewBindings.findChildViewById(rootView, id);
      if (ezBwCheck == null) {
        break missingId;
      }

      id = R.id.ez_device_serial;
      TextView ezDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (ezDeviceSerial == null) {
        break missingId;
      }

      id = R.id.ez_device_serial_layout;
      LinearLayout ezDeviceSerialLayout = ViewBindings.findChildViewById(rootView, id);
      if (ezDeviceSerialLayout == null) {
        break missingId;
      }

      id = R.id.hard_decode_button;
      Button hardDecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (hardDecodeButton == null) {
        break missingId;
      }

      id = R.id.hard_decode_layout;
      LinearLayout hardDecodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hardDecodeLayout == null) {
        break missingId;
      }

      // Same rule as every lookup: a missing title_bar leaves the block with id set to
      // R.id.title_bar, and none of the ids after it are checked.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_arrow;
      ImageView versionArrow = ViewBindings.findChildViewById(rootView, id);
      if (versionArrow == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_newest;
      TextView versionNewest = ViewBindings.findChildViewById(rootView, id);
      if (versionNewest == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below therefore means all 24 descendants were found.
      id = R.id.version_notice;
      ImageView versionNotice = ViewBindings.findChildViewById(rootView, id);
      if (versionNotice == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new DeviceSettingPageBinding((LinearLayout) rootView, currentVersion,
          currentVersionLayout, defence, defenceLayout, defenceState, defenceToggleButton,
          deviceDelete, deviceInfoLayout, deviceName, deviceTypeSn, encryptButton, encryptLayout,
          encryptParentLayout, ezBwCheck, ezDeviceSerial, ezDeviceSerialLayout, hardDecodeButton,
          hardDecodeLayout, titleBar, version, versionArrow, versionLayout, versionNewest,
          versionNotice);
    }
    // getResourceName gives the package:type/name form of the id held when the block was left;
    // e.g. a missing version_notice yields a message ending in id/version_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
