/*
 * Gives typed, non-null access to the twelve named child views of the
 * activity_config_wifi_executing layout, among them a progress ring with a percent text, connected
 * and registering step layouts with their texts, a registering progress bar and check image, a
 * hint text, a step progress bar and a title bar. Both inflate overloads route through bind, which
 * resolves each child by id in a fixed order and either returns the binding or throws naming the
 * first id it could not find. All fields are final and set once by the private constructor.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.CircularProgressView;
import oblatix.ezopensdkcommon.common.StepProgressBar;
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityConfigWifiExecutingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkRegistered;

  @NonNull
  public final ProgressBar progressRegistering;

  @NonNull
  public final CircularProgressView progressRing;

  @NonNull
  public final LinearLayout stepConnected;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final LinearLayout stepRegistering;

  @NonNull
  public final LinearLayout stepsContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRegistering;

  private ActivityConfigWifiExecutingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkRegistered, @NonNull ProgressBar progressRegistering,
      @NonNull CircularProgressView progressRing, @NonNull LinearLayout stepConnected,
      @NonNull StepProgressBar stepProgressBar, @NonNull LinearLayout stepRegistering,
      @NonNull LinearLayout stepsContainer, @NonNull TitleBar titleBar,
      @NonNull TextView tvConnected, @NonNull TextView tvHint, @NonNull TextView tvPercent,
      @NonNull TextView tvRegistering) {
    this.rootView = rootView;
    this.checkRegistered = checkRegistered;
    this.progressRegistering = progressRegistering;
    this.progressRing = progressRing;
    this.stepConnected = stepConnected;
    this.stepProgressBar = stepProgressBar;
    this.stepRegistering = stepRegistering;
    this.stepsContainer = stepsContainer;
    this.titleBar = titleBar;
    this.tvConnected = tvConnected;
    this.tvHint = tvHint;
    this.tvPercent = tvPercent;
    this.tvRegistering = tvRegistering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigWifiExecutingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigWifiExecutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since true would make the inflater return the parent
    // rather than this layout's root, which bind must receive.
    View root = inflater.inflate(R.layout.activity_config_wifi_executing, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigWifiExecutingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the listed order and each sets id first, so the break carries the first
    // absent id. For example, if tvHint is missing, the nine earlier views resolve, id equals
    // R.id.tvHint at the break, and tvPercent and tvRegistering are never looked up.
    missingId: {
      id = R.id.checkRegistered;
      ImageView checkRegistered = ViewBindings.findChildViewById(rootView, id);
      if (checkRegistered == null) {
        break missingId;
      }

      id = R.id.progressRegistering;
      ProgressBar progressRegistering = ViewBindings.findChildViewById(rootView, id);
      if (progressRegistering == null) {
        break missingId;
      }

      id = R.id.progressRing;
      CircularProgressView progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.stepConnected;
      LinearLayout stepConnected = ViewBindings.findChildViewById(rootView, id);
      if (stepConnected == null) {
        break missingId;
      }

      id = R.id.stepProgressBar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.stepRegistering;
      LinearLayout stepRegistering = ViewBindings.findChildViewById(rootView, id);
      if (stepRegistering == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConnected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvRegistering;
      TextView tvRegistering = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistering == null) {
        break missingId;
      }

      // Reached only once all twelve lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityConfigWifiExecutingBinding((LinearLayout) rootView, checkRegistered,
          progressRegistering, progressRing, stepConnected, stepProgressBar, stepRegistering,
          stepsContainer, titleBar, tvConnected, tvHint, tvPercent, tvRegistering);
    }
    // Converts the integer id to its package:type/entry resource name so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required view fail at bind time, before any
    // field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
