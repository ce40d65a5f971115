/*
 * Wraps an inflated item_record layout whose root is a CardView and gives typed, non-null handles
 * to its cover image, border view and two text views. Callers either inflate the layout through
 * one of the inflate overloads or hand an existing root to bind. Both paths end in bind, which
 * resolves every child once and fails fast if any is absent, so the fields can be used afterwards
 * without null checks.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * ? 该类由 ViewBinding 在编译阶段自动生成（无需手写）
 * ? 提供安全的 View 引用，消除 Kotlin / Java findViewById 空指针风险
 *      * 替代方案：View textView = findViewById(R.id.text_view)
 *      * 使用方案：binding.textView.setText("...")
 */
public final class ItemRecordBinding implements ViewBinding {
  /**
   * Held only to serve getRoot; it is the same object as itemRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCoverBorder;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every reference
   * was found first.
   */
  private ItemRecordBinding(@NonNull CardView rootView, @NonNull CardView itemRoot,
      @NonNull ImageView ivCover, @NonNull TextView tvDuration, @NonNull TextView tvTime,
      @NonNull View vCoverBorder) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.vCoverBorder = vCoverBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing the parent still lets it build layout
    // params for the root, and attachment happens below only on request, which fails at addView if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself serves as itemRoot, so this cast throws ClassCastException if the layout
      // root is not a CardView; it needs no id lookup.
      CardView itemRoot = (CardView) rootView;

      // id always holds the last id tried, so after a break it names the first missing child in
      // this order.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_cover_border;
      View vCoverBorder = ViewBindings.findChildViewById(rootView, id);
      if (vCoverBorder == null) {
        break missingId;
      }

      return new ItemRecordBinding((CardView) rootView, itemRoot, ivCover, tvDuration, tvTime,
          vCoverBorder);
    }
    // Example: if iv_cover is found but tv_duration is not, id still holds R.id.tv_duration here,
    // and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
