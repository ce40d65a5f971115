/*
 * Inflates the activity_wifi_list layout and binds four of its child views, including a
 * RecyclerView and a ProgressBar, to final fields next to the LinearLayout root. Inflation and
 * direct binding both go through bind. bind resolves the ids in order and, instead of returning a
 * partial binding, throws a NullPointerException carrying the resource name of the first missing
 * id.
 */
package oblatix.ezopensdkcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.TitleBar;

public final class ActivityWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerWifiList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind constructs instances, and it passes views it has already checked for null.
   */
  private ActivityWifiListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerWifiList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.progressBar = progressBar;
    this.recyclerWifiList = recyclerWifiList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerWifiList;
      RecyclerView recyclerWifiList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWifiList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityWifiListBinding((LinearLayout) rootView, btnRefresh, progressBar,
          recyclerWifiList, titleBar);
    }
    // A missing progressBar, for example, produces "Missing required view with ID: " followed by
    // its package:id/progressBar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
