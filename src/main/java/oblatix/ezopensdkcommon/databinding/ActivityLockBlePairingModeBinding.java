/*
 * Gives typed, non-null access to the activity_lock_ble_pairing_mode layout: two buttons, the
 * cbPairingMode check box, a background image, a title bar and a top tip text. Both inflate
 * overloads defer to bind, which resolves the six children by id in a fixed order, then either
 * calls the private constructor or throws naming the first absent id. Fields are final, so the
 * binding stays tied to the view tree it was built from.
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
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityLockBlePairingModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; because bind casts the root, a view of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIntroduce;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPairingMode;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topTip;

  private ActivityLockBlePairingModeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIntroduce, @NonNull Button btnNext, @NonNull CheckBox cbPairingMode,
      @NonNull ImageView imageBg, @NonNull TitleBar titleBar, @NonNull TextView topTip) {
    this.rootView = rootView;
    this.btnIntroduce = btnIntroduce;
    this.btnNext = btnNext;
    this.cbPairingMode = cbPairingMode;
    this.imageBg = imageBg;
    this.titleBar = titleBar;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBlePairingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBlePairingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.activity_lock_ble_pairing_mode, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires it to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBlePairingModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break carries the first missing one: with imageBg
    // absent, the three views before it resolve, id is R.id.imageBg, and title_bar and topTip are
    // skipped.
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

      id = R.id.cbPairingMode;
      CheckBox cbPairingMode = ViewBindings.findChildViewById(rootView, id);
      if (cbPairingMode == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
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

      return new ActivityLockBlePairingModeBinding((LinearLayout) rootView, btnIntroduce, btnNext,
          cbPairingMode, imageBg, titleBar, topTip);
    }
    // Turns the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
