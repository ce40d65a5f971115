/*
 * Inflates the dialog_ios_alert layout and binds its title text, message text, negative and
 * positive button texts and a divider view to final fields beside the LinearLayout root. The
 * static inflate overloads and bind form one path. inflate creates the view tree, optionally
 * attaches it with addView, and hands it to bind. bind either finds all five views or throws a
 * NullPointerException naming the first missing id.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;

public final class DialogIosAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnIosDialogNegative;

  @NonNull
  public final TextView btnIosDialogPositive;

  @NonNull
  public final TextView tvIosDialogMessage;

  @NonNull
  public final TextView tvIosDialogTitle;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vIosDialogBtnDivider;

  /**
   * Fields are assigned once here, and only bind calls this, after checking each view.
   */
  private DialogIosAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnIosDialogNegative, @NonNull TextView btnIosDialogPositive,
      @NonNull TextView tvIosDialogMessage, @NonNull TextView tvIosDialogTitle,
      @NonNull View vIosDialogBtnDivider) {
    this.rootView = rootView;
    this.btnIosDialogNegative = btnIosDialogNegative;
    this.btnIosDialogPositive = btnIosDialogPositive;
    this.tvIosDialogMessage = tvIosDialogMessage;
    this.tvIosDialogTitle = tvIosDialogTitle;
    this.vIosDialogBtnDivider = vIosDialogBtnDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation. With attachToParent true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_ios_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and the first null ends them, leaving id set to the missing view's
    // id for the error below.
    missingId: {
      id = R.id.btn_ios_dialog_negative;
      TextView btnIosDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnIosDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_ios_dialog_positive;
      TextView btnIosDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnIosDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_ios_dialog_message;
      TextView tvIosDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_ios_dialog_title;
      TextView tvIosDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIosDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_ios_dialog_btn_divider;
      View vIosDialogBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vIosDialogBtnDivider == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout for this cast to succeed.
      return new DialogIosAlertBinding((LinearLayout) rootView, btnIosDialogNegative,
          btnIosDialogPositive, tvIosDialogMessage, tvIosDialogTitle, vIosDialogBtnDivider);
    }
    // getResourceName yields the package:id/entry form, so a missing title view reports
    // id/tv_ios_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
