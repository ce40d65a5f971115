/*
 * Binds the item_touch_ap_step2 layout, a LinearLayout root holding two message text views, a
 * button, a divider view and several step text views, to non-null fields. Callers get a binding
 * either by inflating through an inflate overload or by passing an existing root to bind;
 * inflation also ends in bind. bind resolves the eight child views one by one, stops at the first
 * absent id and throws, so no partially filled binding is ever returned. step2Layout and getRoot
 * refer to the same view.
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

public final class ItemTouchApStep2Binding implements ViewBinding {
  /**
   * Backs getRoot and is also stored as step2Layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotspotMessageTv;

  @NonNull
  public final TextView hotspotStateTv;

  @NonNull
  public final Button openWifiSettingsBtn;

  @NonNull
  public final TextView step2Badge;

  @NonNull
  public final TextView step2Desc;

  /**
   * Taken from the root in bind, not searched for by id.
   */
  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final View step2Line;

  @NonNull
  public final TextView step2Num;

  @NonNull
  public final TextView step2Title;

  /**
   * Private so that instances only come from bind with every reference already resolved.
   */
  private ItemTouchApStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView hotspotMessageTv, @NonNull TextView hotspotStateTv,
      @NonNull Button openWifiSettingsBtn, @NonNull TextView step2Badge,
      @NonNull TextView step2Desc, @NonNull LinearLayout step2Layout, @NonNull View step2Line,
      @NonNull TextView step2Num, @NonNull TextView step2Title) {
    this.rootView = rootView;
    this.hotspotMessageTv = hotspotMessageTv;
    this.hotspotStateTv = hotspotStateTv;
    this.openWifiSettingsBtn = openWifiSettingsBtn;
    this.step2Badge = step2Badge;
    this.step2Desc = step2Desc;
    this.step2Layout = step2Layout;
    this.step2Line = step2Line;
    this.step2Num = step2Num;
    this.step2Title = step2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchApStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchApStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so the inflater never attaches; the parent argument still
    // lets it create layout params for the root, and attachToParent true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.item_touch_ap_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchApStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups share one id variable; at any break it still holds the id that failed, which
      // is what the error path reads.
      id = R.id.hotspotMessageTv;
      TextView hotspotMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (hotspotMessageTv == null) {
        break missingId;
      }

      id = R.id.hotspotStateTv;
      TextView hotspotStateTv = ViewBindings.findChildViewById(rootView, id);
      if (hotspotStateTv == null) {
        break missingId;
      }

      id = R.id.openWifiSettingsBtn;
      Button openWifiSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWifiSettingsBtn == null) {
        break missingId;
      }

      id = R.id.step2Badge;
      TextView step2Badge = ViewBindings.findChildViewById(rootView, id);
      if (step2Badge == null) {
        break missingId;
      }

      id = R.id.step2Desc;
      TextView step2Desc = ViewBindings.findChildViewById(rootView, id);
      if (step2Desc == null) {
        break missingId;
      }

      // Placed between lookups but changes no id; a root that is not a LinearLayout throws
      // ClassCastException here, before step2Line is looked up.
      LinearLayout step2Layout = (LinearLayout) rootView;

      id = R.id.step2Line;
      View step2Line = ViewBindings.findChildViewById(rootView, id);
      if (step2Line == null) {
        break missingId;
      }

      id = R.id.step2Num;
      TextView step2Num = ViewBindings.findChildViewById(rootView, id);
      if (step2Num == null) {
        break missingId;
      }

      id = R.id.step2Title;
      TextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemTouchApStep2Binding((LinearLayout) rootView, hotspotMessageTv, hotspotStateTv,
          openWifiSettingsBtn, step2Badge, step2Desc, step2Layout, step2Line, step2Num, step2Title);
    }
    // Example: with hotspotMessageTv found and hotspotStateTv absent, the second check breaks out,
    // id equals R.id.hotspotStateTv, and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
