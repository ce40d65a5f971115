/*
 * Gives typed access to the activity_multi_screen_preview layout: a LinearLayout root holding two
 * image views, a RecyclerView, a RelativeLayout and a text view. Construction goes through inflate
 * or bind, and bind builds a binding only if all five children are present.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class ActivityMultiScreenPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToggleColumn;

  @NonNull
  public final RecyclerView rvMultiScreen;

  /**
   * A child RelativeLayout found by the ID title, not the root; the root is the LinearLayout held
   * in rootView.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  private ActivityMultiScreenPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivToggleColumn,
      @NonNull RecyclerView rvMultiScreen, @NonNull RelativeLayout title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivToggleColumn = ivToggleColumn;
    this.rvMultiScreen = rvMultiScreen;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiScreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated layout root. With true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_multi_screen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenPreviewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order starting with iv_back. When several views are missing, only the
    // first one in this sequence is named in the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toggle_column;
      ImageView ivToggleColumn = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleColumn == null) {
        break missingId;
      }

      id = R.id.rv_multi_screen;
      RecyclerView rvMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiScreen == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the five lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ActivityMultiScreenPreviewBinding((LinearLayout) rootView, ivBack, ivToggleColumn,
          rvMultiScreen, title, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
