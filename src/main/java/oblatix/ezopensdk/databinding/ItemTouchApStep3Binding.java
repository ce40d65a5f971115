/*
 * Binds the item_touch_ap_step3 layout, a LinearLayout root with a button and five text views, to
 * non-null fields. Both inflate overloads inflate without attaching and then call bind, which
 * checks the six child ids in order and throws a NullPointerException naming the first one
 * missing. step3Layout is the root itself, so it and getRoot return the same view.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class ItemTouchApStep3Binding implements ViewBinding {
  /**
   * Same object as step3Layout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apConfigWifiBtn;

  @NonNull
  public final TextView runningMessageTv;

  @NonNull
  public final TextView step3Badge;

  @NonNull
  public final TextView step3Desc;

  /**
   * Assigned from the root by a cast in bind, so it never causes a missing-id error.
   */
  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final TextView step3Num;

  @NonNull
  public final TextView step3Title;

  /**
   * Reached only from bind once every child reference is non-null.
   */
  private ItemTouchApStep3Binding(@NonNull LinearLayout rootView,
      @NonNull Button apConfigWifiBtn, @NonNull TextView runningMessageTv,
      @NonNull TextView step3Badge, @NonNull TextView step3Desc,
      @NonNull LinearLayout step3Layout, @NonNull TextView step3Num,
      @NonNull TextView step3Title) {
    this.rootView = rootView;
    this.apConfigWifiBtn = apConfigWifiBtn;
    this.runningMessageTv = runningMessageTv;
    this.step3Badge = step3Badge;
    this.step3Desc = step3Desc;
    this.step3Layout = step3Layout;
    this.step3Num = step3Num;
    this.step3Title = step3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchApStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchApStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with a parent it only supplies layout params, and the
    // attach is done by addView below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_touch_ap_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchApStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it identifies the lookup that
      // returned null.
      id = R.id.apConfigWifiBtn;
      Button apConfigWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (apConfigWifiBtn == null) {
        break missingId;
      }

      id = R.id.runningMessageTv;
      TextView runningMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (runningMessageTv == null) {
        break missingId;
      }

      id = R.id.step3Badge;
      TextView step3Badge = ViewBindings.findChildViewById(rootView, id);
      if (step3Badge == null) {
        break missingId;
      }

      id = R.id.step3Desc;
      TextView step3Desc = ViewBindings.findChildViewById(rootView, id);
      if (step3Desc == null) {
        break missingId;
      }

      // No id is involved here; a root of another type throws ClassCastException instead of the
      // missing-view error.
      LinearLayout step3Layout = (LinearLayout) rootView;

      id = R.id.step3Num;
      TextView step3Num = ViewBindings.findChildViewById(rootView, id);
      if (step3Num == null) {
        break missingId;
      }

      id = R.id.step3Title;
      TextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      return new ItemTouchApStep3Binding((LinearLayout) rootView, apConfigWifiBtn,
          runningMessageTv, step3Badge, step3Desc, step3Layout, step3Num, step3Title);
    }
    // Example: if apConfigWifiBtn and runningMessageTv resolve but step3Badge does not, id is
    // R.id.step3Badge and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
