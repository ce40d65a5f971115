/*
 * Binds the item_touch_ap_step1 layout, a LinearLayout root with a button, a divider view and
 * several text views, to non-null fields. Both inflate overloads end in bind, which resolves the
 * seven children in order and aborts with a NullPointerException naming the first id it cannot
 * find. The root is exposed twice, through getRoot and as step1Layout.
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

public final class ItemTouchApStep1Binding implements ViewBinding {
  /**
   * Same instance as step1Layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getTokenBtn;

  @NonNull
  public final TextView step1Badge;

  @NonNull
  public final TextView step1Desc;

  /**
   * Not a child lookup: bind sets it from the root, so it is valid whenever the binding exists.
   */
  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final View step1Line;

  @NonNull
  public final TextView step1Num;

  @NonNull
  public final TextView step1Title;

  @NonNull
  public final TextView tokenMessageTv;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private ItemTouchApStep1Binding(@NonNull LinearLayout rootView, @NonNull Button getTokenBtn,
      @NonNull TextView step1Badge, @NonNull TextView step1Desc,
      @NonNull LinearLayout step1Layout, @NonNull View step1Line, @NonNull TextView step1Num,
      @NonNull TextView step1Title, @NonNull TextView tokenMessageTv) {
    this.rootView = rootView;
    this.getTokenBtn = getTokenBtn;
    this.step1Badge = step1Badge;
    this.step1Desc = step1Desc;
    this.step1Layout = step1Layout;
    this.step1Line = step1Line;
    this.step1Num = step1Num;
    this.step1Title = step1Title;
    this.tokenMessageTv = tokenMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchApStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchApStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; attachment is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_touch_ap_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchApStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each failed lookup leaves id set to the id it tried, so the error path after the block
      // reports exactly the first missing child.
      id = R.id.getTokenBtn;
      Button getTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (getTokenBtn == null) {
        break missingId;
      }

      id = R.id.step1Badge;
      TextView step1Badge = ViewBindings.findChildViewById(rootView, id);
      if (step1Badge == null) {
        break missingId;
      }

      id = R.id.step1Desc;
      TextView step1Desc = ViewBindings.findChildViewById(rootView, id);
      if (step1Desc == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is not changed here; if the root is not a LinearLayout
      // this throws ClassCastException before the remaining lookups run.
      LinearLayout step1Layout = (LinearLayout) rootView;

      id = R.id.step1Line;
      View step1Line = ViewBindings.findChildViewById(rootView, id);
      if (step1Line == null) {
        break missingId;
      }

      id = R.id.step1Num;
      TextView step1Num = ViewBindings.findChildViewById(rootView, id);
      if (step1Num == null) {
        break missingId;
      }

      id = R.id.step1Title;
      TextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.tokenMessageTv;
      TextView tokenMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenMessageTv == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as step1Layout.
      return new ItemTouchApStep1Binding((LinearLayout) rootView, getTokenBtn, step1Badge,
          step1Desc, step1Layout, step1Line, step1Num, step1Title, tokenMessageTv);
    }
    // Example: if getTokenBtn, step1Badge and step1Desc are found but step1Line is not, id still
    // equals R.id.step1Line and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
