/*
 * Binds the ez_realplay_page layout. It holds the main and second SurfaceViews, six numbered
 * SurfaceViews, two cover images, two PtzControlAngleView views, the portrait title bar, and the
 * stream-info text views and their containers. Inflation always ends in bind, which resolves
 * twenty children by id in a fixed order and stops at the first one absent, throwing with that
 * id's resource name. realplayPage is the root cast rather than a looked-up child, so it is the
 * same LinearLayout that getRoot returns.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.PtzControlAngleView;
import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class EzRealplayPageBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so the layout's root must be a LinearLayout or binding throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImage2;

  @NonNull
  public final PtzControlAngleView horizontalAngle;

  @NonNull
  public final RelativeLayout playPtzRl;

  /**
   * playSv1 to playSv6 are six separate SurfaceViews, each resolved under its own id; none is
   * optional, so a layout with fewer fails in bind.
   */
  @NonNull
  public final SurfaceView playSv1;

  @NonNull
  public final SurfaceView playSv2;

  @NonNull
  public final SurfaceView playSv3;

  @NonNull
  public final SurfaceView playSv4;

  @NonNull
  public final SurfaceView playSv5;

  @NonNull
  public final SurfaceView playSv6;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout realplayPage;

  @NonNull
  public final RelativeLayout realplayPlayRl;

  @NonNull
  public final SurfaceView realplaySecondSv;

  @NonNull
  public final SurfaceView realplaySv;

  @NonNull
  public final TitleBar titleBarPortrait;

  @NonNull
  public final TextView tvStreamInfoMore;

  @NonNull
  public final TextView tvStreamInfoMoreContent;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final PtzControlAngleView verticalAngle;

  @NonNull
  public final LinearLayout vgPlayInfoMore;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Takes twenty-two views whose order must match the call in bind exactly; several parameters
   * share the SurfaceView type, so swapping two would still compile yet put views in the wrong
   * fields.
   */
  private EzRealplayPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView coverImage2, @NonNull PtzControlAngleView horizontalAngle,
      @NonNull RelativeLayout playPtzRl, @NonNull SurfaceView playSv1, @NonNull SurfaceView playSv2,
      @NonNull SurfaceView playSv3, @NonNull SurfaceView playSv4, @NonNull SurfaceView playSv5,
      @NonNull SurfaceView playSv6, @NonNull LinearLayout realplayPage,
      @NonNull RelativeLayout realplayPlayRl, @NonNull SurfaceView realplaySecondSv,
      @NonNull SurfaceView realplaySv, @NonNull TitleBar titleBarPortrait,
      @NonNull TextView tvStreamInfoMore, @NonNull TextView tvStreamInfoMoreContent,
      @NonNull TextView tvStreamType, @NonNull PtzControlAngleView verticalAngle,
      @NonNull LinearLayout vgPlayInfoMore, @NonNull RelativeLayout vgPlayWindow) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImage2 = coverImage2;
    this.horizontalAngle = horizontalAngle;
    this.playPtzRl = playPtzRl;
    this.playSv1 = playSv1;
    this.playSv2 = playSv2;
    this.playSv3 = playSv3;
    this.playSv4 = playSv4;
    this.playSv5 = playSv5;
    this.playSv6 = playSv6;
    this.realplayPage = realplayPage;
    this.realplayPlayRl = realplayPlayRl;
    this.realplaySecondSv = realplaySecondSv;
    this.realplaySv = realplaySv;
    this.titleBarPortrait = titleBarPortrait;
    this.tvStreamInfoMore = tvStreamInfoMore;
    this.tvStreamInfoMoreContent = tvStreamInfoMoreContent;
    this.tvStreamType = tvStreamType;
    this.verticalAngle = verticalAngle;
    this.vgPlayInfoMore = vgPlayInfoMore;
    this.vgPlayWindow = vgPlayWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzRealplayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzRealplayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.ez_realplay_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static EzRealplayPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Checked first, so if coverImage is absent the message names it regardless of what else is
      // missing.
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverImage2;
      ImageView coverImage2 = ViewBindings.findChildViewById(rootView, id);
      if (coverImage2 == null) {
        break missingId;
      }

      id = R.id.horizontal_angle;
      PtzControlAngleView horizontalAngle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAngle == null) {
        break missingId;
      }

      id = R.id.play_ptz_rl;
      RelativeLayout playPtzRl = ViewBindings.findChildViewById(rootView, id);
      if (playPtzRl == null) {
        break missingId;
      }

      id = R.id.play_sv1;
      // Each SurfaceView lookup casts at the assignment, so an id bound to another view type
      // throws ClassCastException instead of taking the missingId exit.
      SurfaceView playSv1 = ViewBindings.findChildViewById(rootView, id);
      if (playSv1 == null) {
        break missingId;
      }

      id = R.id.play_sv2;
      SurfaceView playSv2 = ViewBindings.findChildViewById(rootView, id);
      if (playSv2 == null) {
        break missingId;
      }

      id = R.id.play_sv3;
      SurfaceView playSv3 = ViewBindings.findChildViewById(rootView, id);
      if (playSv3 == null) {
        break missingId;
      }

      id = R.id.play_sv4;
      SurfaceView playSv4 = ViewBindings.findChildViewById(rootView, id);
      if (playSv4 == null) {
        break missingId;
      }

      id = R.id.play_sv5;
      SurfaceView playSv5 = ViewBindings.findChildViewById(rootView, id);
      if (playSv5 == null) {
        break missingId;
      }

      id = R.id.play_sv6;
      SurfaceView playSv6 = ViewBindings.findChildViewById(rootView, id);
      if (playSv6 == null) {
        break missingId;
      }

      // No lookup and no id change; id still names play_sv6, but this step cannot break and the
      // next step overwrites id.
      LinearLayout realplayPage = (LinearLayout) rootView;

      id = R.id.realplay_play_rl;
      RelativeLayout realplayPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayRl == null) {
        break missingId;
      }

      id = R.id.realplay_second_sv;
      SurfaceView realplaySecondSv = ViewBindings.findChildViewById(rootView, id);
      if (realplaySecondSv == null) {
        break missingId;
      }

      id = R.id.realplay_sv;
      SurfaceView realplaySv = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv == null) {
        break missingId;
      }

      id = R.id.title_bar_portrait;
      TitleBar titleBarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPortrait == null) {
        break missingId;
      }

      id = R.id.tv_stream_info_more;
      TextView tvStreamInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_stream_info_more_content;
      TextView tvStreamInfoMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamInfoMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.vertical_angle;
      PtzControlAngleView verticalAngle = ViewBindings.findChildViewById(rootView, id);
      if (verticalAngle == null) {
        break missingId;
      }

      id = R.id.vg_play_info_more;
      LinearLayout vgPlayInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayInfoMore == null) {
        break missingId;
      }

      id = R.id.vg_play_window;
      RelativeLayout vgPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayWindow == null) {
        break missingId;
      }

      // Reached only after all twenty lookups passed; rootView is passed both as the root and as
      // realplayPage.
      return new EzRealplayPageBinding((LinearLayout) rootView, coverImage, coverImage2,
          horizontalAngle, playPtzRl, playSv1, playSv2, playSv3, playSv4, playSv5, playSv6,
          realplayPage, realplayPlayRl, realplaySecondSv, realplaySv, titleBarPortrait,
          tvStreamInfoMore, tvStreamInfoMoreContent, tvStreamType, verticalAngle, vgPlayInfoMore,
          vgPlayWindow);
    }
    // Only reached through a break, so id is the lookup that failed; getResourceName gives its
    // full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates through inflate too, so an incomplete layout fails at creation rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
