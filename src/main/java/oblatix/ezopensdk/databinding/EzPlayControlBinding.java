/*
 * Binds the ez_play_control layout, exposing the play, sound, quality, view-type and fullscreen
 * controls, the flow text and the separator views as typed fields. inflate produces the root and
 * hands it to bind, which checks ten children by id in a fixed order and throws naming the first
 * one missing. realplayControlRl is not looked up: it is the root itself, so it and getRoot refer
 * to the same LinearLayout.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.CheckTextButton;

import oblatix.ezopensdk.R;

public final class EzPlayControlBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; a root of another type throws ClassCastException before any
   * instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View flowLine;

  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final View mirrorLine;

  @NonNull
  public final View qualityLine;

  /**
   * Same object as rootView, so changes made through either reference act on the one root view.
   */
  @NonNull
  public final LinearLayout realplayControlRl;

  @NonNull
  public final TextView realplayFlowTv;

  @NonNull
  public final ImageButton realplayPlayBtn;

  @NonNull
  public final Button realplayQualityBtn;

  @NonNull
  public final ImageButton realplaySoundBtn;

  @NonNull
  public final ImageButton realplayViewtypeBtn;

  @NonNull
  public final View soundLine;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed.
   */
  private EzPlayControlBinding(@NonNull LinearLayout rootView, @NonNull View flowLine,
      @NonNull CheckTextButton fullscreenButton, @NonNull View mirrorLine,
      @NonNull View qualityLine, @NonNull LinearLayout realplayControlRl,
      @NonNull TextView realplayFlowTv, @NonNull ImageButton realplayPlayBtn,
      @NonNull Button realplayQualityBtn, @NonNull ImageButton realplaySoundBtn,
      @NonNull ImageButton realplayViewtypeBtn, @NonNull View soundLine) {
    this.rootView = rootView;
    this.flowLine = flowLine;
    this.fullscreenButton = fullscreenButton;
    this.mirrorLine = mirrorLine;
    this.qualityLine = qualityLine;
    this.realplayControlRl = realplayControlRl;
    this.realplayFlowTv = realplayFlowTv;
    this.realplayPlayBtn = realplayPlayBtn;
    this.realplayQualityBtn = realplayQualityBtn;
    this.realplaySoundBtn = realplaySoundBtn;
    this.realplayViewtypeBtn = realplayViewtypeBtn;
    this.soundLine = soundLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.ez_play_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzPlayControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.flow_line;
      View flowLine = ViewBindings.findChildViewById(rootView, id);
      if (flowLine == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.mirror_line;
      View mirrorLine = ViewBindings.findChildViewById(rootView, id);
      if (mirrorLine == null) {
        break missingId;
      }

      id = R.id.quality_line;
      View qualityLine = ViewBindings.findChildViewById(rootView, id);
      if (qualityLine == null) {
        break missingId;
      }

      // No id is assigned for this step, so id still holds quality_line; this step cannot break,
      // and the next step overwrites id.
      LinearLayout realplayControlRl = (LinearLayout) rootView;

      id = R.id.realplay_flow_tv;
      TextView realplayFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (realplayFlowTv == null) {
        break missingId;
      }

      id = R.id.realplay_play_btn;
      ImageButton realplayPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayBtn == null) {
        break missingId;
      }

      id = R.id.realplay_quality_btn;
      Button realplayQualityBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayQualityBtn == null) {
        break missingId;
      }

      id = R.id.realplay_sound_btn;
      ImageButton realplaySoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplaySoundBtn == null) {
        break missingId;
      }

      id = R.id.realplay_viewtype_btn;
      ImageButton realplayViewtypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayViewtypeBtn == null) {
        break missingId;
      }

      id = R.id.sound_line;
      View soundLine = ViewBindings.findChildViewById(rootView, id);
      if (soundLine == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is passed twice, once as rootView and once as
      // realplayControlRl.
      return new EzPlayControlBinding((LinearLayout) rootView, flowLine, fullscreenButton,
          mirrorLine, qualityLine, realplayControlRl, realplayFlowTv, realplayPlayBtn,
          realplayQualityBtn, realplaySoundBtn, realplayViewtypeBtn, soundLine);
    }
    // id is the failing lookup, and getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
