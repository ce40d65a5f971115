/*
 * Inflates the activity_wifi_info_input layout and resolves seven of its child views by id,
 * keeping them as final fields alongside the LinearLayout root that getRoot returns. Both inflate
 * overloads end in bind, and bind can also be called on a view that was inflated elsewhere. bind
 * looks the views up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every view is present.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityWifiInfoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChooseNetwork;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView btnTogglePwd;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final StepProgressBar stepProgressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText tvSSID;

  /**
   * Only bind reaches this, after all seven lookups have succeeded, so no public field is ever
   * null.
   */
  private ActivityWifiInfoInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChooseNetwork, @NonNull Button btnNext, @NonNull ImageView btnTogglePwd,
      @NonNull EditText edtPassword, @NonNull StepProgressBar stepProgressBar,
      @NonNull TitleBar titleBar, @NonNull EditText tvSSID) {
    this.rootView = rootView;
    this.btnChooseNetwork = btnChooseNetwork;
    this.btnNext = btnNext;
    this.btnTogglePwd = btnTogglePwd;
    this.edtPassword = edtPassword;
    this.stepProgressBar = stepProgressBar;
    this.titleBar = titleBar;
    this.tvSSID = tvSSID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. A parent, when given, only shapes the root's
    // layout params. Attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wifi_info_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiInfoInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was just found
    // missing, and the later lookups are skipped.
    missingId: {
      id = R.id.btnChooseNetwork;
      TextView btnChooseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseNetwork == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTogglePwd;
      ImageView btnTogglePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePwd == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.stepProgressBar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      // The titleBar field is found under the id title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      EditText tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityWifiInfoInputBinding((LinearLayout) rootView, btnChooseNetwork, btnNext,
          btnTogglePwd, edtPassword, stepProgressBar, titleBar, tvSSID);
    }
    // Converts the numeric id to its package:id/entry name, so a missing edtPassword gives a
    // message ending in id/edtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
