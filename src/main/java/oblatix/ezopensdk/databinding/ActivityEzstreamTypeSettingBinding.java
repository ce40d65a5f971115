/*
 * Binds the activity_ezstream_type_setting layout to three Switch controls and a title bar.
 * inflate produces the root view, and bind looks up the four children in order. bind returns a
 * binding over a LinearLayout root or throws with the first missing id. The fields are final, so a
 * binding never points at other views after creation.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityEzstreamTypeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchDirectInner;

  @NonNull
  public final Switch switchP2p;

  @NonNull
  public final Switch switchVtdu;

  @NonNull
  public final TitleBar titleBar;

  private ActivityEzstreamTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchDirectInner, @NonNull Switch switchP2p, @NonNull Switch switchVtdu,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchDirectInner = switchDirectInner;
    this.switchP2p = switchP2p;
    this.switchVtdu = switchVtdu;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzstreamTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzstreamTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ezstream_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzstreamTypeSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      // The switch ids mix styles (switch_directInner beside switch_p2p), so each must match the
      // layout's id exactly as written.
      id = R.id.switch_directInner;
      Switch switchDirectInner = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectInner == null) {
        break missingId;
      }

      id = R.id.switch_p2p;
      Switch switchP2p = ViewBindings.findChildViewById(rootView, id);
      if (switchP2p == null) {
        break missingId;
      }

      id = R.id.switch_vtdu;
      Switch switchVtdu = ViewBindings.findChildViewById(rootView, id);
      if (switchVtdu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the constructor is private, so
      // this is the sole way to build a binding.
      return new ActivityEzstreamTypeSettingBinding((LinearLayout) rootView, switchDirectInner,
          switchP2p, switchVtdu, titleBar);
    }
    // id still holds the last assigned value, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
