/*
 * Binds the ez_realplay_prompt_layout layout, exposing the ratio text, the record indicator view,
 * the record container and text, and the landscape title bar. inflate hands the root to bind,
 * which casts the root, resolves five children by id in order and throws naming the first one
 * missing. realplayPromptRl is the root itself, not a child.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class EzRealplayPromptLayoutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the root to this type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout realplayPromptRl;

  @NonNull
  public final TextView realplayRatioTv;

  /**
   * Typed only as View, so any widget type under realplay_record_iv satisfies the lookup.
   */
  @NonNull
  public final View realplayRecordIv;

  @NonNull
  public final LinearLayout realplayRecordLy;

  @NonNull
  public final TextView realplayRecordTv;

  @NonNull
  public final TitleBar titleBarLandscape;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private EzRealplayPromptLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout realplayPromptRl, @NonNull TextView realplayRatioTv,
      @NonNull View realplayRecordIv, @NonNull LinearLayout realplayRecordLy,
      @NonNull TextView realplayRecordTv, @NonNull TitleBar titleBarLandscape) {
    this.rootView = rootView;
    this.realplayPromptRl = realplayPromptRl;
    this.realplayRatioTv = realplayRatioTv;
    this.realplayRecordIv = realplayRecordIv;
    this.realplayRecordLy = realplayRecordLy;
    this.realplayRecordTv = realplayRecordTv;
    this.titleBarLandscape = titleBarLandscape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzRealplayPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzRealplayPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; parent only lets the inflater build layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.ez_realplay_prompt_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzRealplayPromptLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // if every child id is present; id is still unset here, and this step cannot reach the break
      // exit.
      RelativeLayout realplayPromptRl = (RelativeLayout) rootView;

      id = R.id.realplay_ratio_tv;
      // The first lookup to fail ends the search, so with realplay_ratio_tv and
      // title_bar_landscape both missing only realplay_ratio_tv is reported.
      TextView realplayRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (realplayRatioTv == null) {
        break missingId;
      }

      id = R.id.realplay_record_iv;
      View realplayRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordIv == null) {
        break missingId;
      }

      id = R.id.realplay_record_ly;
      LinearLayout realplayRecordLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordLy == null) {
        break missingId;
      }

      id = R.id.realplay_record_tv;
      TextView realplayRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordTv == null) {
        break missingId;
      }

      id = R.id.title_bar_landscape;
      TitleBar titleBarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLandscape == null) {
        break missingId;
      }

      // Reached after all five lookups; the root is passed twice, as rootView and as
      // realplayPromptRl.
      return new EzRealplayPromptLayoutBinding((RelativeLayout) rootView, realplayPromptRl,
          realplayRatioTv, realplayRecordIv, realplayRecordLy, realplayRecordTv, titleBarLandscape);
    }
    // Reached only by a break, so id names the failed lookup, and getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
