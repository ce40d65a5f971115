/*
 * Binds the views of activity_device_bind: a root LinearLayout holding two LinearLayouts, a
 * ProgressBar, a StepProgressBar from the oblatix.ezopensdkcommon.common package and a TitleBar.
 * inflate builds the layout, and bind then fetches the five children by id in a fixed order. It
 * returns a binding only when all five are present, and otherwise throws NullPointerException with
 * the resource name of the first missing id.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.StepProgressBar;

public final class ActivityDeviceBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addingLayout;

  @NonNull
  public final ProgressBar appProgressBarAddDevice;

  @NonNull
  public final LinearLayout appVgFailedToAddDevice;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDeviceBindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addingLayout, @NonNull ProgressBar appProgressBarAddDevice,
      @NonNull LinearLayout appVgFailedToAddDevice, @NonNull StepProgressBar stepProgressBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addingLayout = addingLayout;
    this.appProgressBarAddDevice = appProgressBarAddDevice;
    this.appVgFailedToAddDevice = appVgFailedToAddDevice;
    this.stepProgressBar = stepProgressBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the returned view; the next lines do the
    // attaching.
    View root = inflater.inflate(R.layout.activity_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id already set.
    missingId: {
      id = R.id.addingLayout;
      LinearLayout addingLayout = ViewBindings.findChildViewById(rootView, id);
      if (addingLayout == null) {
        break missingId;
      }

      id = R.id.app_progress_bar_add_device;
      ProgressBar appProgressBarAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (appProgressBarAddDevice == null) {
        break missingId;
      }

      id = R.id.app_vg_failed_to_add_device;
      LinearLayout appVgFailedToAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (appVgFailedToAddDevice == null) {
        break missingId;
      }

      id = R.id.stepProgressBar;
      // The assignment casts to StepProgressBar, so a view of another type under this id throws
      // ClassCastException rather than reaching the error path.
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, and a root of a different type throws
      // ClassCastException.
      return new ActivityDeviceBindBinding((LinearLayout) rootView, addingLayout,
          appProgressBarAddDevice, appVgFailedToAddDevice, stepProgressBar, titleBar);
    }
    // The resource name is looked up only after a lookup has failed, so the message names the
    // exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
