/*
 * Gives typed access to the ez_message_list_section layout, which binds a single view,
 * messageTime, below a LinearLayout root. inflate builds the tree, and bind resolves that one
 * view.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `ez_message_list_section.xml` 布局文件中的视图。
 */
public final class EzMessageListSectionBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /** 日期显示 */
  @NonNull
  public final TextView messageTime;

  /**
   * Only bind calls this, after messageTime has been found.
   */
  private EzMessageListSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzMessageListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzMessageListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning the parent, so bind gets the section root. Attaching
    // happens below when asked, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.ez_message_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzMessageListSectionBinding bind(@NonNull View rootView) {
    // With only one lookup, a failed lookup names message_time.
    int id;
    missingId: {
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the section root is not a LinearLayout.
      return new EzMessageListSectionBinding((LinearLayout) rootView, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
