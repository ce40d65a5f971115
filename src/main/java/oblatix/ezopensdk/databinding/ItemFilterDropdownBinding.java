/*
 * Binds item_filter_dropdown, a layout whose root is a single TextView, exposing that view both as
 * the root and as text1.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oblatix.ezopensdk.R;

public final class ItemFilterDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemFilterDropdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDropdownBinding bind(@NonNull View rootView) {
    // With no child lookups this bind has no missing-id path; the only failures are this null
    // check and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so it and getRoot always return the same TextView; a root that is
    // not a TextView throws ClassCastException.
    TextView text1 = (TextView)rootView;

    return new ItemFilterDropdownBinding((TextView) rootView, text1);
  }
}
