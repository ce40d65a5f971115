/*
 * Binds the views of the ez_playback_list_page layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. Control enters through one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or through bind directly with a
 * view inflated elsewhere. bind resolves every required child by id in a fixed order and only then
 * calls the private constructor, which stores the references. Each instance stays tied to the one
 * root view it was built from, because its fields are final and set once. A missing child makes
 * bind throw instead of returning a partly filled binding.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;
import com.videogo.widget.loading.LoadingTextView;
import com.videogo.widget.loading.LoadingView;

import oblatix.ezopensdk.R;

/**
 * Holds one reference per bound view. Every field is final and marked non-null because bind builds
 * an instance only after each lookup has succeeded, so code using a binding needs no null checks
 * on its fields.
 */
public final class EzPlaybackListPageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aiCloudStorageContainer;

  @NonNull
  public final ImageButton btnAiCloudStorage;

  @NonNull
  public final Button btnChangePlaybackRate;

  @NonNull
  public final Button btnChangeRecordStreamType;

  /**
   * From here three sets of views repeat with the suffixes Cloud, Device and Sdkcloud: a content
   * root, a delete text, a no-video container, a tab button and a RecyclerView. In the delete text
   * of the first set the suffix is absent (deletePlayback). Each member is bound from its own id,
   * so a view added to one set is not picked up by the others.
   */
  @NonNull
  public final RelativeLayout contentTabCloudRoot;

  @NonNull
  public final RelativeLayout contentTabDeviceRoot;

  @NonNull
  public final RelativeLayout contentTabSdkcloudRoot;

  @NonNull
  public final LinearLayout controlArea;

  @NonNull
  public final RelativeLayout controlBar;

  @NonNull
  public final TextView deletePlayback;

  @NonNull
  public final TextView deletePlaybackDevice;

  @NonNull
  public final TextView deletePlaybackSdkcloud;

  @NonNull
  public final RelativeLayout displayLayout;

  @NonNull
  public final TextView duringTimeTv;

  @NonNull
  public final TextView errorInfoTv;

  @NonNull
  public final FrameLayout ezTabContentFrame;

  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final ImageView imgActiveCloudVideo;

  @NonNull
  public final LinearLayout novideoImgCloud;

  @NonNull
  public final LinearLayout novideoImgDevice;

  @NonNull
  public final LinearLayout novideoImgSdkcloud;

  @NonNull
  public final LinearLayout pbSearchContentTab;

  @NonNull
  public final CheckTextButton pbSearchTabBtnCloud;

  @NonNull
  public final CheckTextButton pbSearchTabBtnDevice;

  @NonNull
  public final CheckTextButton pbSearchTabBtnSdkcloud;

  @NonNull
  public final TitleBar pbTitleBarLandscape;

  @NonNull
  public final RelativeLayout playPtzRl;

  /**
   * Six SurfaceViews, playSv1 to playSv6, each bound from a separate id. bind fails if any one of
   * them is absent from the layout.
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

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final ImageView playbackFinishedIv;

  @NonNull
  public final LoadingView playbackLoading;

  @NonNull
  public final RelativeLayout playbackPlayRl;

  @NonNull
  public final Button playbackRetryBtn;

  @NonNull
  public final LinearLayout progressArea;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final LoadingTextView recordLoadingTextView;

  @NonNull
  public final RecyclerView recyclerViewCloud;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  @NonNull
  public final RecyclerView recyclerViewSdkcloud;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and rootView refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout remoteListPage;

  @NonNull
  public final ImageButton remotePlaybackDownloadBtn;

  @NonNull
  public final TextView remotePlaybackFlowTv;

  @NonNull
  public final ImageButton remotePlaybackPauseBtn;

  @NonNull
  public final ImageButton remotePlaybackSoundBtn;

  @NonNull
  public final ImageButton remotePlaybackViewtypeBtn;

  /**
   * Unlike the six SurfaceViews, these two are TextureViews. The declared type must match the view
   * class in the layout, because the typed local in bind casts whatever view carries the id.
   */
  @NonNull
  public final TextureView remotePlaybackWndSecondSv;

  @NonNull
  public final TextureView remotePlaybackWndSv;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvStreamInfoMore;

  @NonNull
  public final TextView tvStreamInfoMoreContent;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final LinearLayout vgErrorTips;

  @NonNull
  public final LinearLayout vgPlayInfoMore;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Private, so instances come only from bind, which passes each argument in this declared order
   * after checking it is non-null. A new view needs a field, a parameter here, an assignment
   * below, a lookup in bind and an argument at the same position in bind's constructor call.
   */
  private EzPlaybackListPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aiCloudStorageContainer, @NonNull ImageButton btnAiCloudStorage,
      @NonNull Button btnChangePlaybackRate, @NonNull Button btnChangeRecordStreamType,
      @NonNull RelativeLayout contentTabCloudRoot, @NonNull RelativeLayout contentTabDeviceRoot,
      @NonNull RelativeLayout contentTabSdkcloudRoot, @NonNull LinearLayout controlArea,
      @NonNull RelativeLayout controlBar, @NonNull TextView deletePlayback,
      @NonNull TextView deletePlaybackDevice, @NonNull TextView deletePlaybackSdkcloud,
      @NonNull RelativeLayout displayLayout, @NonNull TextView duringTimeTv,
      @NonNull TextView errorInfoTv, @NonNull FrameLayout ezTabContentFrame,
      @NonNull CheckTextButton fullscreenButton, @NonNull ImageView imgActiveCloudVideo,
      @NonNull LinearLayout novideoImgCloud, @NonNull LinearLayout novideoImgDevice,
      @NonNull LinearLayout novideoImgSdkcloud, @NonNull LinearLayout pbSearchContentTab,
      @NonNull CheckTextButton pbSearchTabBtnCloud, @NonNull CheckTextButton pbSearchTabBtnDevice,
      @NonNull CheckTextButton pbSearchTabBtnSdkcloud, @NonNull TitleBar pbTitleBarLandscape,
      @NonNull RelativeLayout playPtzRl, @NonNull SurfaceView playSv1, @NonNull SurfaceView playSv2,
      @NonNull SurfaceView playSv3, @NonNull SurfaceView playSv4, @NonNull SurfaceView playSv5,
      @NonNull SurfaceView playSv6, @NonNull TextView playTimeTv,
      @NonNull ImageView playbackFinishedIv, @NonNull LoadingView playbackLoading,
      @NonNull RelativeLayout playbackPlayRl, @NonNull Button playbackRetryBtn,
      @NonNull LinearLayout progressArea, @NonNull SeekBar progressSeekbar,
      @NonNull LoadingTextView recordLoadingTextView, @NonNull RecyclerView recyclerViewCloud,
      @NonNull RecyclerView recyclerViewDevice, @NonNull RecyclerView recyclerViewSdkcloud,
      @NonNull LinearLayout remoteListPage, @NonNull ImageButton remotePlaybackDownloadBtn,
      @NonNull TextView remotePlaybackFlowTv, @NonNull ImageButton remotePlaybackPauseBtn,
      @NonNull ImageButton remotePlaybackSoundBtn, @NonNull ImageButton remotePlaybackViewtypeBtn,
      @NonNull TextureView remotePlaybackWndSecondSv, @NonNull TextureView remotePlaybackWndSv,
      @NonNull TitleBar title, @NonNull TextView tvStreamInfoMore,
      @NonNull TextView tvStreamInfoMoreContent, @NonNull TextView tvStreamType,
      @NonNull LinearLayout vgErrorTips, @NonNull LinearLayout vgPlayInfoMore,
      @NonNull RelativeLayout vgPlayWindow) {
    // rootView and remoteListPage receive the same object, because bind passes the cast root for
    // both arguments.
    this.rootView = rootView;
    this.aiCloudStorageContainer = aiCloudStorageContainer;
    this.btnAiCloudStorage = btnAiCloudStorage;
    this.btnChangePlaybackRate = btnChangePlaybackRate;
    this.btnChangeRecordStreamType = btnChangeRecordStreamType;
    this.contentTabCloudRoot = contentTabCloudRoot;
    this.contentTabDeviceRoot = contentTabDeviceRoot;
    this.contentTabSdkcloudRoot = contentTabSdkcloudRoot;
    this.controlArea = controlArea;
    this.controlBar = controlBar;
    this.deletePlayback = deletePlayback;
    this.deletePlaybackDevice = deletePlaybackDevice;
    this.deletePlaybackSdkcloud = deletePlaybackSdkcloud;
    this.displayLayout = displayLayout;
    this.duringTimeTv = duringTimeTv;
    this.errorInfoTv = errorInfoTv;
    this.ezTabContentFrame = ezTabContentFrame;
    this.fullscreenButton = fullscreenButton;
    this.imgActiveCloudVideo = imgActiveCloudVideo;
    this.novideoImgCloud = novideoImgCloud;
    this.novideoImgDevice = novideoImgDevice;
    this.novideoImgSdkcloud = novideoImgSdkcloud;
    this.pbSearchContentTab = pbSearchContentTab;
    this.pbSearchTabBtnCloud = pbSearchTabBtnCloud;
    this.pbSearchTabBtnDevice = pbSearchTabBtnDevice;
    this.pbSearchTabBtnSdkcloud = pbSearchTabBtnSdkcloud;
    this.pbTitleBarLandscape = pbTitleBarLandscape;
    this.playPtzRl = playPtzRl;
    this.playSv1 = playSv1;
    this.playSv2 = playSv2;
    this.playSv3 = playSv3;
    this.playSv4 = playSv4;
    this.playSv5 = playSv5;
    this.playSv6 = playSv6;
    this.playTimeTv = playTimeTv;
    this.playbackFinishedIv = playbackFinishedIv;
    this.playbackLoading = playbackLoading;
    this.playbackPlayRl = playbackPlayRl;
    this.playbackRetryBtn = playbackRetryBtn;
    this.progressArea = progressArea;
    this.progressSeekbar = progressSeekbar;
    this.recordLoadingTextView = recordLoadingTextView;
    this.recyclerViewCloud = recyclerViewCloud;
    this.recyclerViewDevice = recyclerViewDevice;
    this.recyclerViewSdkcloud = recyclerViewSdkcloud;
    this.remoteListPage = remoteListPage;
    this.remotePlaybackDownloadBtn = remotePlaybackDownloadBtn;
    this.remotePlaybackFlowTv = remotePlaybackFlowTv;
    this.remotePlaybackPauseBtn = remotePlaybackPauseBtn;
    this.remotePlaybackSoundBtn = remotePlaybackSoundBtn;
    this.remotePlaybackViewtypeBtn = remotePlaybackViewtypeBtn;
    this.remotePlaybackWndSecondSv = remotePlaybackWndSecondSv;
    this.remotePlaybackWndSv = remotePlaybackWndSv;
    this.title = title;
    this.tvStreamInfoMore = tvStreamInfoMore;
    this.tvStreamInfoMoreContent = tvStreamInfoMoreContent;
    this.tvStreamType = tvStreamType;
    this.vgErrorTips = vgErrorTips;
    this.vgPlayInfoMore = vgPlayInfoMore;
    this.vgPlayWindow = vgPlayWindow;
  }

  /**
   * Satisfies ViewBinding. The covariant LinearLayout return type lets callers use the root
   * without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from. It suits callers that attach the root themselves.
   */
  @NonNull
  public static EzPlaybackListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload. With parent null and attachToParent false, the
    // addView branch never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzPlaybackListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. A non-null parent
    // still supplies layout params for the root, and the attaching is done below with addView.
    // Because of this, bind receives the layout's own root rather than the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.ez_playback_list_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException. The root is appended after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and resolves each child by id.
   * findChildViewById searches only the descendants of rootView: it never matches rootView itself,
   * and it finds nothing if rootView is not a ViewGroup. Each typed local forces a cast, so a view
   * with the right id but the wrong class raises ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static EzPlaybackListPageBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup; its resource name is reported below.
    int id;
    // The labeled block gives a single failure exit. Any break skips the constructor call and
    // falls through to the throw after the block, while the success path leaves only through the
    // return.
    missingId: {
      // Lookups run in field order, and when several views are missing only the first one in this
      // order is reported. Example: if both control_bar and title are absent, the break at
      // control_bar leaves id at R.id.control_bar, so the message names control_bar and title is
      // never checked.
      id = R.id.ai_cloud_storage_container;
      FrameLayout aiCloudStorageContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiCloudStorageContainer == null) {
        break missingId;
      }

      id = R.id.btn_ai_cloud_storage;
      ImageButton btnAiCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnAiCloudStorage == null) {
        break missingId;
      }

      id = R.id.btn_change_playback_rate;
      Button btnChangePlaybackRate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePlaybackRate == null) {
        break missingId;
      }

      id = R.id.btn_change_record_stream_type;
      Button btnChangeRecordStreamType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRecordStreamType == null) {
        break missingId;
      }

      id = R.id.content_tab_cloud_root;
      RelativeLayout contentTabCloudRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCloudRoot == null) {
        break missingId;
      }

      id = R.id.content_tab_device_root;
      RelativeLayout contentTabDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentTabDeviceRoot == null) {
        break missingId;
      }

      id = R.id.content_tab_sdkcloud_root;
      RelativeLayout contentTabSdkcloudRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentTabSdkcloudRoot == null) {
        break missingId;
      }

      id = R.id.control_area;
      LinearLayout controlArea = ViewBindings.findChildViewById(rootView, id);
      if (controlArea == null) {
        break missingId;
      }

      id = R.id.control_bar;
      RelativeLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.delete_playback;
      TextView deletePlayback = ViewBindings.findChildViewById(rootView, id);
      if (deletePlayback == null) {
        break missingId;
      }

      id = R.id.delete_playback_device;
      TextView deletePlaybackDevice = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaybackDevice == null) {
        break missingId;
      }

      id = R.id.delete_playback_sdkcloud;
      TextView deletePlaybackSdkcloud = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaybackSdkcloud == null) {
        break missingId;
      }

      id = R.id.display_layout;
      RelativeLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }

      id = R.id.during_time_tv;
      TextView duringTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (duringTimeTv == null) {
        break missingId;
      }

      id = R.id.error_info_tv;
      TextView errorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTv == null) {
        break missingId;
      }

      id = R.id.ez_tab_content_frame;
      FrameLayout ezTabContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (ezTabContentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.img_active_cloud_video;
      ImageView imgActiveCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveCloudVideo == null) {
        break missingId;
      }

      id = R.id.novideo_img_cloud;
      LinearLayout novideoImgCloud = ViewBindings.findChildViewById(rootView, id);
      if (novideoImgCloud == null) {
        break missingId;
      }

      id = R.id.novideo_img_device;
      LinearLayout novideoImgDevice = ViewBindings.findChildViewById(rootView, id);
      if (novideoImgDevice == null) {
        break missingId;
      }

      id = R.id.novideo_img_sdkcloud;
      LinearLayout novideoImgSdkcloud = ViewBindings.findChildViewById(rootView, id);
      if (novideoImgSdkcloud == null) {
        break missingId;
      }

      id = R.id.pb_search_content_tab;
      LinearLayout pbSearchContentTab = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchContentTab == null) {
        break missingId;
      }

      id = R.id.pb_search_tab_btn_cloud;
      CheckTextButton pbSearchTabBtnCloud = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchTabBtnCloud == null) {
        break missingId;
      }

      id = R.id.pb_search_tab_btn_device;
      CheckTextButton pbSearchTabBtnDevice = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchTabBtnDevice == null) {
        break missingId;
      }

      id = R.id.pb_search_tab_btn_sdkcloud;
      CheckTextButton pbSearchTabBtnSdkcloud = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchTabBtnSdkcloud == null) {
        break missingId;
      }

      id = R.id.pb_title_bar_landscape;
      TitleBar pbTitleBarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (pbTitleBarLandscape == null) {
        break missingId;
      }

      id = R.id.play_ptz_rl;
      RelativeLayout playPtzRl = ViewBindings.findChildViewById(rootView, id);
      if (playPtzRl == null) {
        break missingId;
      }

      id = R.id.play_sv1;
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

      id = R.id.play_time_tv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.playback_finished_iv;
      ImageView playbackFinishedIv = ViewBindings.findChildViewById(rootView, id);
      if (playbackFinishedIv == null) {
        break missingId;
      }

      id = R.id.playback_loading;
      LoadingView playbackLoading = ViewBindings.findChildViewById(rootView, id);
      if (playbackLoading == null) {
        break missingId;
      }

      id = R.id.playback_play_rl;
      RelativeLayout playbackPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (playbackPlayRl == null) {
        break missingId;
      }

      id = R.id.playback_retry_btn;
      Button playbackRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackRetryBtn == null) {
        break missingId;
      }

      id = R.id.progress_area;
      LinearLayout progressArea = ViewBindings.findChildViewById(rootView, id);
      if (progressArea == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.record_loadingTextView;
      LoadingTextView recordLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordLoadingTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView_cloud;
      RecyclerView recyclerViewCloud = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCloud == null) {
        break missingId;
      }

      id = R.id.recyclerView_device;
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      id = R.id.recyclerView_sdkcloud;
      RecyclerView recyclerViewSdkcloud = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSdkcloud == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup and no null check, because findChildViewById
      // never returns rootView. If every lookup above succeeds on a root that is a ViewGroup but
      // not a LinearLayout, this cast throws ClassCastException rather than the missing-view
      // message.
      LinearLayout remoteListPage = (LinearLayout) rootView;

      id = R.id.remote_playback_download_btn;
      ImageButton remotePlaybackDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackDownloadBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_flow_tv;
      TextView remotePlaybackFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackFlowTv == null) {
        break missingId;
      }

      id = R.id.remote_playback_pause_btn;
      ImageButton remotePlaybackPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackPauseBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_sound_btn;
      ImageButton remotePlaybackSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackSoundBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_viewtype_btn;
      ImageButton remotePlaybackViewtypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackViewtypeBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_wnd_second_sv;
      TextureView remotePlaybackWndSecondSv = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackWndSecondSv == null) {
        break missingId;
      }

      id = R.id.remote_playback_wnd_sv;
      TextureView remotePlaybackWndSv = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackWndSv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.vg_error_tips;
      LinearLayout vgErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (vgErrorTips == null) {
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

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly: many neighbours share a type (runs of TextViews, RelativeLayouts
      // and SurfaceViews), so a swapped pair would still compile and would bind a view to the
      // wrong field.
      return new EzPlaybackListPageBinding((LinearLayout) rootView, aiCloudStorageContainer,
          btnAiCloudStorage, btnChangePlaybackRate, btnChangeRecordStreamType, contentTabCloudRoot,
          contentTabDeviceRoot, contentTabSdkcloudRoot, controlArea, controlBar, deletePlayback,
          deletePlaybackDevice, deletePlaybackSdkcloud, displayLayout, duringTimeTv, errorInfoTv,
          ezTabContentFrame, fullscreenButton, imgActiveCloudVideo, novideoImgCloud,
          novideoImgDevice, novideoImgSdkcloud, pbSearchContentTab, pbSearchTabBtnCloud,
          pbSearchTabBtnDevice, pbSearchTabBtnSdkcloud, pbTitleBarLandscape, playPtzRl, playSv1,
          playSv2, playSv3, playSv4, playSv5, playSv6, playTimeTv, playbackFinishedIv,
          playbackLoading, playbackPlayRl, playbackRetryBtn, progressArea, progressSeekbar,
          recordLoadingTextView, recyclerViewCloud, recyclerViewDevice, recyclerViewSdkcloud,
          remoteListPage, remotePlaybackDownloadBtn, remotePlaybackFlowTv, remotePlaybackPauseBtn,
          remotePlaybackSoundBtn, remotePlaybackViewtypeBtn, remotePlaybackWndSecondSv,
          remotePlaybackWndSv, title, tvStreamInfoMore, tvStreamInfoMoreContent, tvStreamType,
          vgErrorTips, vgPlayInfoMore, vgPlayWindow);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message identifies the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException, never as a null field or a null
    // return. Callers therefore either get a complete binding or an exception whose message ends
    // with the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
