/*
 * Holds typed references to the root LinearLayout, the lv_api ListView and the title_bar TitleBar
 * of activity_abroad_cloud_service_ex. Both inflate overloads create the layout and pass its root
 * to bind. bind looks up the two children by id in order and returns a binding only when both are
 * found, and otherwise throws NullPointerException naming the first id it could not find.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityAbroadCloudServiceExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvApi;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAbroadCloudServiceExBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvApi, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.lvApi = lvApi;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbroadCloudServiceExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbroadCloudServiceExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards; passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_abroad_cloud_service_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbroadCloudServiceExBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // is turned into its resource name below.
    missingId: {
      id = R.id.lv_api;
      ListView lvApi = ViewBindings.findChildViewById(rootView, id);
      if (lvApi == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAbroadCloudServiceExBinding((LinearLayout) rootView, lvApi, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
