/*
 * Binds the activity_ezupgrade_device layout, whose root is a RelativeLayout, to a button, two
 * LinearLayout containers, two text views and a title bar. inflate builds the view tree and passes
 * its root to bind. bind checks the six children in a fixed order and only then creates the
 * binding, so no field is ever null. A missing child stops the lookup and raises an exception
 * naming that child's id, and a root of any type other than RelativeLayout fails at the cast.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityEzupgradeDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ezupgradeButton;

  @NonNull
  public final LinearLayout ezupgradeLlBtn;

  @NonNull
  public final LinearLayout ezupgradeLlProgress;

  @NonNull
  public final TextView ezupgradeProgressText;

  @NonNull
  public final TextView ezupgradeTextVersionDesc;

  @NonNull
  public final TitleBar titleBar;

  private ActivityEzupgradeDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ezupgradeButton, @NonNull LinearLayout ezupgradeLlBtn,
      @NonNull LinearLayout ezupgradeLlProgress, @NonNull TextView ezupgradeProgressText,
      @NonNull TextView ezupgradeTextVersionDesc, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ezupgradeButton = ezupgradeButton;
    this.ezupgradeLlBtn = ezupgradeLlBtn;
    this.ezupgradeLlProgress = ezupgradeLlProgress;
    this.ezupgradeProgressText = ezupgradeProgressText;
    this.ezupgradeTextVersionDesc = ezupgradeTextVersionDesc;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzupgradeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzupgradeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params; the root is attached by hand afterwards so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_ezupgrade_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzupgradeDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    // Six lookups run in the order ezupgrade_button, ezupgrade_ll_btn, ezupgrade_ll_progress,
    // ezupgrade_progress_text, ezupgrade_text_version_desc, title_bar; e.g. if only the progress
    // text is absent, the first three succeed and the error names ezupgrade_progress_text.
    missingId: {
      id = R.id.ezupgrade_button;
      Button ezupgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (ezupgradeButton == null) {
        break missingId;
      }

      id = R.id.ezupgrade_ll_btn;
      LinearLayout ezupgradeLlBtn = ViewBindings.findChildViewById(rootView, id);
      if (ezupgradeLlBtn == null) {
        break missingId;
      }

      id = R.id.ezupgrade_ll_progress;
      LinearLayout ezupgradeLlProgress = ViewBindings.findChildViewById(rootView, id);
      if (ezupgradeLlProgress == null) {
        break missingId;
      }

      id = R.id.ezupgrade_progress_text;
      TextView ezupgradeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (ezupgradeProgressText == null) {
        break missingId;
      }

      id = R.id.ezupgrade_text_version_desc;
      TextView ezupgradeTextVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (ezupgradeTextVersionDesc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root, and it runs after all children
      // are found.
      return new ActivityEzupgradeDeviceBinding((RelativeLayout) rootView, ezupgradeButton,
          ezupgradeLlBtn, ezupgradeLlProgress, ezupgradeProgressText, ezupgradeTextVersionDesc,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
