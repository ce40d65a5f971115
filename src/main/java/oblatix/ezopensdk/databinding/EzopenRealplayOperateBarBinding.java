/*
 * Binds the views of the ezopen_realplay_operate_bar layout to typed final fields, so callers can
 * reach its scroll root, row layouts and image buttons without repeated lookups. Both inflate
 * methods build the layout and hand its root to bind. bind looks up fifteen child views in a fixed
 * order and either passes them all to the private constructor or throws, naming the first id it
 * could not find. The root must be a HorizontalScrollView, and the final fields keep the same view
 * references for the object's lifetime.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class EzopenRealplayOperateBarBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind passes the same object here and to
   * ezopenRealplayOperateBar, so both fields point at one view.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The layout's root itself, not a child: bind fills it by casting rootView rather than by an id
   * lookup, so it can never be the missing view named in an error.
   */
  @NonNull
  public final HorizontalScrollView ezopenRealplayOperateBar;

  @NonNull
  public final LinearLayout realplayOperateLy;

  @NonNull
  public final ImageButton realplayPreviouslyBtn;

  /**
   * Each button here has a separate LinearLayout field bound from its own _ly id, and bind
   * requires both, so a layout that keeps a button but drops its _ly view still fails.
   */
  @NonNull
  public final LinearLayout realplayPreviouslyBtnLy;

  @NonNull
  public final ImageButton realplayPtzBtn;

  @NonNull
  public final LinearLayout realplayPtzBtnLy;

  @NonNull
  public final ImageButton realplaySnapshotUploadBtn;

  @NonNull
  public final LinearLayout realplaySnapshotUploadBtnLy;

  @NonNull
  public final ImageButton realplayTalkBtn;

  @NonNull
  public final LinearLayout realplayTalkBtnLy;

  @NonNull
  public final ImageButton realplayVideoBtn;

  @NonNull
  public final LinearLayout realplayVideoContainer;

  @NonNull
  public final LinearLayout realplayVideoContainerLy;

  @NonNull
  public final ImageButton realplayVideoStartBtn;

  @NonNull
  public final ImageButton realplayWatermarkBtn;

  @NonNull
  public final LinearLayout realplayWatermarkBtnLy;

  private EzopenRealplayOperateBarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView ezopenRealplayOperateBar,
      @NonNull LinearLayout realplayOperateLy, @NonNull ImageButton realplayPreviouslyBtn,
      @NonNull LinearLayout realplayPreviouslyBtnLy, @NonNull ImageButton realplayPtzBtn,
      @NonNull LinearLayout realplayPtzBtnLy, @NonNull ImageButton realplaySnapshotUploadBtn,
      @NonNull LinearLayout realplaySnapshotUploadBtnLy, @NonNull ImageButton realplayTalkBtn,
      @NonNull LinearLayout realplayTalkBtnLy, @NonNull ImageButton realplayVideoBtn,
      @NonNull LinearLayout realplayVideoContainer, @NonNull LinearLayout realplayVideoContainerLy,
      @NonNull ImageButton realplayVideoStartBtn, @NonNull ImageButton realplayWatermarkBtn,
      @NonNull LinearLayout realplayWatermarkBtnLy) {
    this.rootView = rootView;
    this.ezopenRealplayOperateBar = ezopenRealplayOperateBar;
    this.realplayOperateLy = realplayOperateLy;
    this.realplayPreviouslyBtn = realplayPreviouslyBtn;
    this.realplayPreviouslyBtnLy = realplayPreviouslyBtnLy;
    this.realplayPtzBtn = realplayPtzBtn;
    this.realplayPtzBtnLy = realplayPtzBtnLy;
    this.realplaySnapshotUploadBtn = realplaySnapshotUploadBtn;
    this.realplaySnapshotUploadBtnLy = realplaySnapshotUploadBtnLy;
    this.realplayTalkBtn = realplayTalkBtn;
    this.realplayTalkBtnLy = realplayTalkBtnLy;
    this.realplayVideoBtn = realplayVideoBtn;
    this.realplayVideoContainer = realplayVideoContainer;
    this.realplayVideoContainerLy = realplayVideoContainerLy;
    this.realplayVideoStartBtn = realplayVideoStartBtn;
    this.realplayWatermarkBtn = realplayWatermarkBtn;
    this.realplayWatermarkBtnLy = realplayWatermarkBtnLy;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EzopenRealplayOperateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static EzopenRealplayOperateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout parameters; attaching
    // is done separately below so root stays the inflated layout's top view rather than parent.
    View root = inflater.inflate(R.layout.ezopen_realplay_operate_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child; for example if realplay_ptz_btn is absent, the three earlier
   * lookups succeed, the fourth leaves id set to R.id.realplay_ptz_btn, and the thrown message
   * ends with that resource's name.
   */
  @NonNull
  public static EzopenRealplayOperateBarBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the id that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and drops into the error path
    // below; a successful run never reaches that path because the block ends in a return.
    missingId: {
      // A cast, not a lookup: a root that is not a HorizontalScrollView throws ClassCastException
      // before any child is checked.
      HorizontalScrollView ezopenRealplayOperateBar = (HorizontalScrollView) rootView;

      id = R.id.realplay_operate_ly;
      LinearLayout realplayOperateLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayOperateLy == null) {
        break missingId;
      }

      id = R.id.realplay_previously_btn;
      ImageButton realplayPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayPreviouslyBtn == null) {
        break missingId;
      }

      id = R.id.realplay_previously_btn_ly;
      LinearLayout realplayPreviouslyBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayPreviouslyBtnLy == null) {
        break missingId;
      }

      id = R.id.realplay_ptz_btn;
      ImageButton realplayPtzBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayPtzBtn == null) {
        break missingId;
      }

      id = R.id.realplay_ptz_btn_ly;
      LinearLayout realplayPtzBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayPtzBtnLy == null) {
        break missingId;
      }

      id = R.id.realplay_snapshot_upload_btn;
      ImageButton realplaySnapshotUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplaySnapshotUploadBtn == null) {
        break missingId;
      }

      id = R.id.realplay_snapshot_upload_btn_ly;
      LinearLayout realplaySnapshotUploadBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (realplaySnapshotUploadBtnLy == null) {
        break missingId;
      }

      id = R.id.realplay_talk_btn;
      ImageButton realplayTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayTalkBtn == null) {
        break missingId;
      }

      id = R.id.realplay_talk_btn_ly;
      LinearLayout realplayTalkBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayTalkBtnLy == null) {
        break missingId;
      }

      id = R.id.realplay_video_btn;
      ImageButton realplayVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayVideoBtn == null) {
        break missingId;
      }

      id = R.id.realplay_video_container;
      LinearLayout realplayVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (realplayVideoContainer == null) {
        break missingId;
      }

      id = R.id.realplay_video_container_ly;
      LinearLayout realplayVideoContainerLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayVideoContainerLy == null) {
        break missingId;
      }

      id = R.id.realplay_video_start_btn;
      ImageButton realplayVideoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayVideoStartBtn == null) {
        break missingId;
      }

      id = R.id.realplay_watermark_btn;
      ImageButton realplayWatermarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayWatermarkBtn == null) {
        break missingId;
      }

      id = R.id.realplay_watermark_btn_ly;
      LinearLayout realplayWatermarkBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayWatermarkBtnLy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new EzopenRealplayOperateBarBinding((HorizontalScrollView) rootView,
          ezopenRealplayOperateBar, realplayOperateLy, realplayPreviouslyBtn, realplayPreviouslyBtnLy,
          realplayPtzBtn, realplayPtzBtnLy, realplaySnapshotUploadBtn, realplaySnapshotUploadBtnLy,
          realplayTalkBtn, realplayTalkBtnLy, realplayVideoBtn, realplayVideoContainer,
          realplayVideoContainerLy, realplayVideoStartBtn, realplayWatermarkBtn,
          realplayWatermarkBtnLy);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
