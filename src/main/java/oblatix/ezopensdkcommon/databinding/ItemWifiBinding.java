/*
 * Inflates the item_wifi layout and binds one image view and two text views to final fields next
 * to its LinearLayout root. The inflate overloads chain into bind. bind throws a
 * NullPointerException with the name of the first missing id rather than leaving any field null.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWifiSignal;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNote;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private ItemWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWifiSignal,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiNote) {
    this.rootView = rootView;
    this.ivWifiSignal = ivWifiSignal;
    this.tvWifiName = tvWifiName;
    this.tvWifiNote = tvWifiNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView attaches it afterwards when asked, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivWifiSignal is absent, the break happens with id equal to R.id.ivWifiSignal, and
    // tvWifiName and tvWifiNote are never looked up.
    missingId: {
      id = R.id.ivWifiSignal;
      ImageView ivWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.tvWifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tvWifiNote;
      TextView tvWifiNote = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNote == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ItemWifiBinding((LinearLayout) rootView, ivWifiSignal, tvWifiName, tvWifiNote
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
