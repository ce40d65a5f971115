/*
 * Binds the activity_ezp2p_test layout to typed fields for its list, title bar and tvP2pInfo text
 * view. Both inflate overloads end in bind, which looks the three children up in a fixed order. It
 * either returns a binding holding all of them with a LinearLayout root or throws, naming the
 * first id not found.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityEzp2pTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvP2pInfo;

  private ActivityEzp2pTestBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TitleBar titleBar, @NonNull TextView tvP2pInfo) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleBar = titleBar;
    this.tvP2pInfo = tvP2pInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzp2pTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzp2pTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ezp2p_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzp2pTestBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      // The list is found by the id listView here, while the other list layouts in this package
      // use list_view; renaming the id in the layout breaks this lookup.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_p2pInfo;
      TextView tvP2pInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvP2pInfo == null) {
        break missingId;
      }

      return new ActivityEzp2pTestBinding((LinearLayout) rootView, listView, titleBar, tvP2pInfo);
    }
    // Example: if tv_p2pInfo is absent, id still holds that value when the block is left, so the
    // message gives a name ending in :id/tv_p2pInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
