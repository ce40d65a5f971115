/*
 * Gives typed, non-null access to the views of the activity_choose_wifi_config_way layout: five
 * option rows, a step progress bar and a title bar. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order and then either builds the binding or
 * throws naming the first absent id. The private constructor sets every field once, so a binding
 * stays tied to the view tree it was bound to.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.StepProgressBar;
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityChooseWifiConfigWayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnToAp;

  @NonNull
  public final LinearLayout btnToAphttp;

  @NonNull
  public final LinearLayout btnToBluetooth;

  @NonNull
  public final LinearLayout btnToSmartConfig;

  @NonNull
  public final LinearLayout btnToSoundWave;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChooseWifiConfigWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnToAp, @NonNull LinearLayout btnToAphttp,
      @NonNull LinearLayout btnToBluetooth, @NonNull LinearLayout btnToSmartConfig,
      @NonNull LinearLayout btnToSoundWave, @NonNull StepProgressBar stepProgressBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnToAp = btnToAp;
    this.btnToAphttp = btnToAphttp;
    this.btnToBluetooth = btnToBluetooth;
    this.btnToSmartConfig = btnToSmartConfig;
    this.btnToSoundWave = btnToSoundWave;
    this.stepProgressBar = stepProgressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWifiConfigWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWifiConfigWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs,
    // rather than the parent; passing parent still lets the root get layout params for it.
    View root = inflater.inflate(R.layout.activity_choose_wifi_config_way, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, as addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWifiConfigWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view: if
    // btn_to_bluetooth is absent, the two earlier rows are found, id stays R.id.btn_to_bluetooth
    // and the later ids are not searched.
    missingId: {
      id = R.id.btn_to_ap;
      LinearLayout btnToAp = ViewBindings.findChildViewById(rootView, id);
      if (btnToAp == null) {
        break missingId;
      }

      id = R.id.btn_to_aphttp;
      LinearLayout btnToAphttp = ViewBindings.findChildViewById(rootView, id);
      if (btnToAphttp == null) {
        break missingId;
      }

      id = R.id.btn_to_bluetooth;
      LinearLayout btnToBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnToBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_to_smart_config;
      LinearLayout btnToSmartConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnToSmartConfig == null) {
        break missingId;
      }

      id = R.id.btn_to_sound_wave;
      LinearLayout btnToSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (btnToSoundWave == null) {
        break missingId;
      }

      id = R.id.stepProgressBar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChooseWifiConfigWayBinding((LinearLayout) rootView, btnToAp, btnToAphttp,
          btnToBluetooth, btnToSmartConfig, btnToSoundWave, stepProgressBar, titleBar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
