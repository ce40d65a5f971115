/*
 * Gives typed access to the views of the remote playback page layout, so callers never look views
 * up by ID themselves. inflate builds the view tree from R.layout.ez_remote_playback_page and
 * hands its root to bind. bind finds each required child by ID, fails fast on the first one that
 * is absent, and passes them all to the private constructor. The result is an immutable holder:
 * every field is final and set once. Callers keep the binding, show getRoot() on screen, and reach
 * the views through its public fields.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.ui.message.remoteplayback.RemoteFileTimeBar;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TimeBarHorizontalScrollView;
import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class EzRemotePlaybackPageBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is held privately and typed as
   * RelativeLayout because bind casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A widget type from the imported videogo library rather than a platform view. Like every public
   * field here, it is guaranteed non-null once a binding exists, because bind refuses to build one
   * while any lookup comes back empty.
   */
  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final TitleBar pbNotlistTitleBarLandscape;

  @NonNull
  public final TextView remoteplaybackBeginTimeTv;

  @NonNull
  public final RelativeLayout remoteplaybackControlRl;

  @NonNull
  public final TextView remoteplaybackEndTimeTv;

  @NonNull
  public final RemoteFileTimeBar remoteplaybackFileTimeBar;

  @NonNull
  public final TextView remoteplaybackFlowTv;

  @NonNull
  public final LinearLayout remoteplaybackLoadingLy;

  @NonNull
  public final LinearLayout remoteplaybackLoadingPbLy;

  @NonNull
  public final ImageButton remoteplaybackLoadingPlayBtn;

  @NonNull
  public final TextView remoteplaybackLoadingTv;

  @NonNull
  public final LinearLayout remoteplaybackOperateBar;

  /**
   * This is the same object as rootView, not a separate child. bind assigns it by casting the root
   * rather than by an ID lookup, so changing its type also requires the root tag of the layout to
   * match.
   */
  @NonNull
  public final RelativeLayout remoteplaybackPageLy;

  @NonNull
  public final ImageButton remoteplaybackPlayBtn;

  @NonNull
  public final RelativeLayout remoteplaybackPlayRl;

  @NonNull
  public final ImageButton remoteplaybackPreviouslyBtn;

  @NonNull
  public final LinearLayout remoteplaybackProgressLy;

  @NonNull
  public final SeekBar remoteplaybackProgressSeekbar;

  @NonNull
  public final ProgressBar remoteplaybackProgressbar;

  @NonNull
  public final TextView remoteplaybackRatioTv;

  /**
   * Declared as a plain View, so callers needing a more specific type must cast it themselves, and
   * only a cast matching the layout will succeed.
   */
  @NonNull
  public final View remoteplaybackRecordIv;

  @NonNull
  public final LinearLayout remoteplaybackRecordLy;

  @NonNull
  public final TextView remoteplaybackRecordTv;

  @NonNull
  public final ImageButton remoteplaybackReplayBtn;

  @NonNull
  public final ImageButton remoteplaybackSoundBtn;

  /**
   * A SurfaceView, so its drawing surface is created and destroyed asynchronously by the platform.
   * Holding the view here does not mean its surface is ready.
   */
  @NonNull
  public final SurfaceView remoteplaybackSv;

  @NonNull
  public final TextView remoteplaybackTimeTv;

  @NonNull
  public final TimeBarHorizontalScrollView remoteplaybackTimebar;

  @NonNull
  public final RelativeLayout remoteplaybackTimebarRl;

  @NonNull
  public final TextView remoteplaybackTipTv;

  @NonNull
  public final ImageButton remoteplaybackVideoBtn;

  @NonNull
  public final FrameLayout remoteplaybackVideoContainer;

  @NonNull
  public final ImageButton remoteplaybackVideoStartBtn;

  @NonNull
  public final TitleBar titleBar;

  private EzRemotePlaybackPageBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckTextButton fullscreenButton, @NonNull TitleBar pbNotlistTitleBarLandscape,
      @NonNull TextView remoteplaybackBeginTimeTv, @NonNull RelativeLayout remoteplaybackControlRl,
      @NonNull TextView remoteplaybackEndTimeTv,
      @NonNull RemoteFileTimeBar remoteplaybackFileTimeBar, @NonNull TextView remoteplaybackFlowTv,
      @NonNull LinearLayout remoteplaybackLoadingLy,
      @NonNull LinearLayout remoteplaybackLoadingPbLy,
      @NonNull ImageButton remoteplaybackLoadingPlayBtn, @NonNull TextView remoteplaybackLoadingTv,
      @NonNull LinearLayout remoteplaybackOperateBar,
      @NonNull RelativeLayout remoteplaybackPageLy, @NonNull ImageButton remoteplaybackPlayBtn,
      @NonNull RelativeLayout remoteplaybackPlayRl,
      @NonNull ImageButton remoteplaybackPreviouslyBtn,
      @NonNull LinearLayout remoteplaybackProgressLy,
      @NonNull SeekBar remoteplaybackProgressSeekbar,
      @NonNull ProgressBar remoteplaybackProgressbar, @NonNull TextView remoteplaybackRatioTv,
      @NonNull View remoteplaybackRecordIv, @NonNull LinearLayout remoteplaybackRecordLy,
      @NonNull TextView remoteplaybackRecordTv, @NonNull ImageButton remoteplaybackReplayBtn,
      @NonNull ImageButton remoteplaybackSoundBtn, @NonNull SurfaceView remoteplaybackSv,
      @NonNull TextView remoteplaybackTimeTv,
      @NonNull TimeBarHorizontalScrollView remoteplaybackTimebar,
      @NonNull RelativeLayout remoteplaybackTimebarRl, @NonNull TextView remoteplaybackTipTv,
      @NonNull ImageButton remoteplaybackVideoBtn, @NonNull FrameLayout remoteplaybackVideoContainer,
      @NonNull ImageButton remoteplaybackVideoStartBtn, @NonNull TitleBar titleBar) {
    // Plain field assignments with no extra work. All views come from the one tree passed to bind,
    // so the binding stays valid only while that tree is in use.
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.pbNotlistTitleBarLandscape = pbNotlistTitleBarLandscape;
    this.remoteplaybackBeginTimeTv = remoteplaybackBeginTimeTv;
    this.remoteplaybackControlRl = remoteplaybackControlRl;
    this.remoteplaybackEndTimeTv = remoteplaybackEndTimeTv;
    this.remoteplaybackFileTimeBar = remoteplaybackFileTimeBar;
    this.remoteplaybackFlowTv = remoteplaybackFlowTv;
    this.remoteplaybackLoadingLy = remoteplaybackLoadingLy;
    this.remoteplaybackLoadingPbLy = remoteplaybackLoadingPbLy;
    this.remoteplaybackLoadingPlayBtn = remoteplaybackLoadingPlayBtn;
    this.remoteplaybackLoadingTv = remoteplaybackLoadingTv;
    this.remoteplaybackOperateBar = remoteplaybackOperateBar;
    this.remoteplaybackPageLy = remoteplaybackPageLy;
    this.remoteplaybackPlayBtn = remoteplaybackPlayBtn;
    this.remoteplaybackPlayRl = remoteplaybackPlayRl;
    this.remoteplaybackPreviouslyBtn = remoteplaybackPreviouslyBtn;
    this.remoteplaybackProgressLy = remoteplaybackProgressLy;
    this.remoteplaybackProgressSeekbar = remoteplaybackProgressSeekbar;
    this.remoteplaybackProgressbar = remoteplaybackProgressbar;
    this.remoteplaybackRatioTv = remoteplaybackRatioTv;
    this.remoteplaybackRecordIv = remoteplaybackRecordIv;
    this.remoteplaybackRecordLy = remoteplaybackRecordLy;
    this.remoteplaybackRecordTv = remoteplaybackRecordTv;
    this.remoteplaybackReplayBtn = remoteplaybackReplayBtn;
    this.remoteplaybackSoundBtn = remoteplaybackSoundBtn;
    this.remoteplaybackSv = remoteplaybackSv;
    this.remoteplaybackTimeTv = remoteplaybackTimeTv;
    this.remoteplaybackTimebar = remoteplaybackTimebar;
    this.remoteplaybackTimebarRl = remoteplaybackTimebarRl;
    this.remoteplaybackTipTv = remoteplaybackTipTv;
    this.remoteplaybackVideoBtn = remoteplaybackVideoBtn;
    this.remoteplaybackVideoContainer = remoteplaybackVideoContainer;
    this.remoteplaybackVideoStartBtn = remoteplaybackVideoStartBtn;
    this.titleBar = titleBar;
  }

  /**
   * Implements ViewBinding, so generic code can reach the top view without knowing this class. It
   * returns the same object as remoteplaybackPageLy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a binding that is not placed in any container yet. Passing a null parent
   * means the root gets no layout params from a parent, so whoever adds it later must supply them
   * or accept defaults.
   */
  @NonNull
  public static EzRemotePlaybackPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it.
   * When it is false, parent may be null or may only supply layout params for the root.
   */
  @NonNull
  public static EzRemotePlaybackPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot even when a parent is given. That way
    // LayoutInflater returns the inflated root itself, not the parent, which bind needs. A
    // non-null parent still lets the inflater build layout params for the root from its
    // attributes.
    View root = inflater.inflate(R.layout.ez_remote_playback_page, parent, false);
    // Attachment is done by hand after inflation, so the returned root is the layout's own top
    // view in both cases. Adding happens before bind, so the views are already in the parent if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups and validation, so inflate adds no checks of its own. Any missing view
    // fails there.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and whose subtree holds every required
   * ID, not only one made by inflate. A root of another type fails with ClassCastException where
   * the root is cast, rather than with the missing-ID exception.
   */
  @NonNull
  public static EzRemotePlaybackPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a single exit path. A break jumps past the
    // return to the error code below, and id still holds the ID that failed, so the message can
    // name it.
    missingId: {
      // id is assigned before each lookup rather than passing the constant inline. Without that, a
      // break would report the previous view's ID instead of the one that was actually missing.
      id = R.id.fullscreen_button;
      // Looks the ID up in rootView's subtree and returns it already typed. If a view with this ID
      // exists but has another class, the implicit cast throws ClassCastException instead of
      // taking the missing-ID path.
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. For example, if both the play
      // button and the title bar were absent, only the play button's ID would be reported.
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.pb_notlist_title_bar_landscape;
      TitleBar pbNotlistTitleBarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (pbNotlistTitleBarLandscape == null) {
        break missingId;
      }

      id = R.id.remoteplayback_begin_time_tv;
      TextView remoteplaybackBeginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackBeginTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_control_rl;
      RelativeLayout remoteplaybackControlRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackControlRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_end_time_tv;
      TextView remoteplaybackEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackEndTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_file_time_bar;
      RemoteFileTimeBar remoteplaybackFileTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFileTimeBar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_flow_tv;
      TextView remoteplaybackFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFlowTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_ly;
      LinearLayout remoteplaybackLoadingLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_pb_ly;
      LinearLayout remoteplaybackLoadingPbLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingPbLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_play_btn;
      ImageButton remoteplaybackLoadingPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingPlayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_tv;
      TextView remoteplaybackLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_operate_bar;
      LinearLayout remoteplaybackOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackOperateBar == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because the root is the view passed in and is
      // therefore never missing. That is why this view is never reported as missing.
      RelativeLayout remoteplaybackPageLy = (RelativeLayout) rootView;

      id = R.id.remoteplayback_play_btn;
      ImageButton remoteplaybackPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPlayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_play_rl;
      RelativeLayout remoteplaybackPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPlayRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_previously_btn;
      ImageButton remoteplaybackPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPreviouslyBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progress_ly;
      LinearLayout remoteplaybackProgressLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progress_seekbar;
      SeekBar remoteplaybackProgressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressSeekbar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progressbar;
      ProgressBar remoteplaybackProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressbar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_ratio_tv;
      TextView remoteplaybackRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRatioTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_iv;
      View remoteplaybackRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordIv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_ly;
      LinearLayout remoteplaybackRecordLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_tv;
      TextView remoteplaybackRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_replay_btn;
      ImageButton remoteplaybackReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackReplayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_sound_btn;
      ImageButton remoteplaybackSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSoundBtn == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern: set id, look up, break on null. A new
      // required view needs all three steps plus a matching field, parameter and constructor
      // argument.
      id = R.id.remoteplayback_sv;
      SurfaceView remoteplaybackSv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_time_tv;
      TextView remoteplaybackTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_timebar;
      TimeBarHorizontalScrollView remoteplaybackTimebar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimebar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_timebar_rl;
      RelativeLayout remoteplaybackTimebarRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimebarRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_tip_tv;
      TextView remoteplaybackTipTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTipTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_btn;
      ImageButton remoteplaybackVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_container;
      FrameLayout remoteplaybackVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoContainer == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_start_btn;
      ImageButton remoteplaybackVideoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoStartBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all 33 ID lookups succeeded. The root is cast again for the rootView
      // parameter, so rootView and remoteplaybackPageLy refer to one object.
      return new EzRemotePlaybackPageBinding((RelativeLayout) rootView, fullscreenButton,
          pbNotlistTitleBarLandscape, remoteplaybackBeginTimeTv, remoteplaybackControlRl,
          remoteplaybackEndTimeTv, remoteplaybackFileTimeBar, remoteplaybackFlowTv,
          remoteplaybackLoadingLy, remoteplaybackLoadingPbLy, remoteplaybackLoadingPlayBtn,
          remoteplaybackLoadingTv, remoteplaybackOperateBar, remoteplaybackPageLy,
          remoteplaybackPlayBtn, remoteplaybackPlayRl, remoteplaybackPreviouslyBtn,
          remoteplaybackProgressLy, remoteplaybackProgressSeekbar, remoteplaybackProgressbar,
          remoteplaybackRatioTv, remoteplaybackRecordIv, remoteplaybackRecordLy,
          remoteplaybackRecordTv, remoteplaybackReplayBtn, remoteplaybackSoundBtn,
          remoteplaybackSv, remoteplaybackTimeTv, remoteplaybackTimebar, remoteplaybackTimebarRl,
          remoteplaybackTipTv, remoteplaybackVideoBtn, remoteplaybackVideoContainer,
          remoteplaybackVideoStartBtn, titleBar);
    }
    // Converts the numeric ID saved before the failed lookup into its resource name, which is
    // easier to read than the raw integer. getResourceName throws Resources.NotFoundException if
    // the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of bind and inflate
    // need no try block. A layout that lacks a required view fails at bind time instead of later,
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
