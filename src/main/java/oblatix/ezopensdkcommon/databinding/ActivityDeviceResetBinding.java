/*
 * Gives typed, non-null access to the activity_device_reset layout: two buttons, the cbLedBlink
 * check box, a background image, a step progress bar, a title bar and a top tip text. Both inflate
 * overloads end in bind, which resolves each of the seven children by id in a fixed order, then
 * builds the binding through the private constructor or throws naming the first id it could not
 * find. No field is reassigned after construction.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.StepProgressBar;
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityDeviceResetBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; it is a LinearLayout because bind casts whatever root it is given
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIntroduce;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbLedBlink;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topTip;

  private ActivityDeviceResetBinding(@NonNull LinearLayout rootView, @NonNull Button btnIntroduce,
      @NonNull Button btnNext, @NonNull CheckBox cbLedBlink, @NonNull ImageView imageBg,
      @NonNull StepProgressBar stepProgressBar, @NonNull TitleBar titleBar,
      @NonNull TextView topTip) {
    this.rootView = rootView;
    this.btnIntroduce = btnIntroduce;
    this.btnNext = btnNext;
    this.cbLedBlink = cbLedBlink;
    this.imageBg = imageBg;
    this.stepProgressBar = stepProgressBar;
    this.titleBar = titleBar;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent, with nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not the parent; parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_device_reset, parent, false);
    if (attachToParent) {
      // parent is used directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, the break leaves it at the first absent view.
    // With cbLedBlink missing, btnIntroduce and btnNext resolve, the break fires with id =
    // R.id.cbLedBlink, and imageBg onward is not searched.
    missingId: {
      id = R.id.btnIntroduce;
      Button btnIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroduce == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbLedBlink;
      CheckBox cbLedBlink = ViewBindings.findChildViewById(rootView, id);
      if (cbLedBlink == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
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

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // All seven views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivityDeviceResetBinding((LinearLayout) rootView, btnIntroduce, btnNext,
          cbLedBlink, imageBg, stepProgressBar, titleBar, topTip);
    }
    // The package:type/entry resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
