/*
 * Binds the activity_ezstream_config_setting layout, exposing its two LinearLayout rows, three
 * Switch controls, title bar and two text views as final fields. inflate builds the view tree from
 * that layout and hands the root to bind. bind checks eight children in a fixed order and
 * constructs the binding only when all are present. Callers read and write the controls through
 * these fields; the class holds no other state, and each call to inflate or bind makes a new,
 * independent binding over its own views.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

/**
 * Instances are only made by bind, so each field refers to a view that existed under the root at
 * bind time.
 */
public final class ActivityEzstreamConfigSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParseOutputMode;

  @NonNull
  public final LinearLayout llVideoQuality;

  @NonNull
  public final Switch switchPlayerDisableP2p;

  @NonNull
  public final Switch switchPureAudio;

  @NonNull
  public final Switch switchRealTimeFrameRate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvParseOutputMode;

  @NonNull
  public final TextView tvVideoQuality;

  private ActivityEzstreamConfigSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParseOutputMode, @NonNull LinearLayout llVideoQuality,
      @NonNull Switch switchPlayerDisableP2p, @NonNull Switch switchPureAudio,
      @NonNull Switch switchRealTimeFrameRate, @NonNull TitleBar titleBar,
      @NonNull TextView tvParseOutputMode, @NonNull TextView tvVideoQuality) {
    this.rootView = rootView;
    this.llParseOutputMode = llParseOutputMode;
    this.llVideoQuality = llVideoQuality;
    this.switchPlayerDisableP2p = switchPlayerDisableP2p;
    this.switchPureAudio = switchPureAudio;
    this.switchRealTimeFrameRate = switchRealTimeFrameRate;
    this.titleBar = titleBar;
    this.tvParseOutputMode = tvParseOutputMode;
    this.tvVideoQuality = tvVideoQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzstreamConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzstreamConfigSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params suited to that container,
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_ezstream_config_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzstreamConfigSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported; e.g. with both switch_pure_audio and tv_video_quality absent, id is left at
    // switch_pure_audio and the message names it.
    missingId: {
      id = R.id.ll_parse_output_mode;
      LinearLayout llParseOutputMode = ViewBindings.findChildViewById(rootView, id);
      if (llParseOutputMode == null) {
        break missingId;
      }

      id = R.id.ll_video_quality;
      LinearLayout llVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (llVideoQuality == null) {
        break missingId;
      }

      id = R.id.switch_player_disable_p2p;
      Switch switchPlayerDisableP2p = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayerDisableP2p == null) {
        break missingId;
      }

      id = R.id.switch_pure_audio;
      Switch switchPureAudio = ViewBindings.findChildViewById(rootView, id);
      if (switchPureAudio == null) {
        break missingId;
      }

      id = R.id.switch_real_time_frame_rate;
      Switch switchRealTimeFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (switchRealTimeFrameRate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_parse_output_mode;
      TextView tvParseOutputMode = ViewBindings.findChildViewById(rootView, id);
      if (tvParseOutputMode == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEzstreamConfigSettingBinding((LinearLayout) rootView, llParseOutputMode,
          llVideoQuality, switchPlayerDisableP2p, switchPureAudio, switchRealTimeFrameRate,
          titleBar, tvParseOutputMode, tvVideoQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name from getResourceName, one ending in
    // :id/title_bar for example, rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
