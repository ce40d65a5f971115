/*
 * Gives typed access to the ez_message_image_page layout: the alarm image, the bottom bar, the
 * source, time and type texts, the TitleBar and the video button. inflate builds the tree and
 * hands the root to bind. bind resolves all seven views beneath the FrameLayout root in a fixed
 * order. The binding is created only when every view was found; otherwise a NullPointerException
 * names the first absent id.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `ez_message_image_page.xml` 布局文件中的视图。
 */
public final class EzMessageImagePageBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final FrameLayout rootView;

  /** 消息图片 */
  @NonNull
  public final ImageView alarmImage;

  /** 底部条 */
  @NonNull
  public final RelativeLayout bottomBar;

  /** 消息来源 */
  @NonNull
  public final TextView messageFrom;

  /** 消息时间 */
  @NonNull
  public final TextView messageTime;

  /** 消息类型 */
  @NonNull
  public final TextView messageType;

  /** 标题栏 */
  @NonNull
  public final TitleBar titleBar;

  /** 播放按钮 */
  @NonNull
  public final Button videoButton;

  /**
   * Private and fed only by bind, so all seven fields are non-null once a binding exists.
   */
  private EzMessageImagePageBinding(@NonNull FrameLayout rootView, @NonNull ImageView alarmImage,
      @NonNull RelativeLayout bottomBar, @NonNull TextView messageFrom,
      @NonNull TextView messageTime, @NonNull TextView messageType, @NonNull TitleBar titleBar,
      @NonNull Button videoButton) {
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.bottomBar = bottomBar;
    this.messageFrom = messageFrom;
    this.messageTime = messageTime;
    this.messageType = messageType;
    this.titleBar = titleBar;
    this.videoButton = videoButton;
  }

  /**
   * Narrows the interface's View return type to FrameLayout and returns the root captured by bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzMessageImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzMessageImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets bind receive the page root itself; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.ez_message_image_page, parent, false);
    // The caller must pass a non-null parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzMessageImagePageBinding bind(@NonNull View rootView) {
    // Lookup order decides which id is reported: with both title_bar and video_button missing, the
    // break fires at title_bar.
    int id;
    missingId: {
      id = R.id.alarm_image;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.message_from;
      TextView messageFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageFrom == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_type;
      TextView messageType = ViewBindings.findChildViewById(rootView, id);
      if (messageType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The lookup helper's generic result is inferred as TitleBar, so a view of another class
      // under this id fails with ClassCastException on assignment.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_button;
      Button videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new EzMessageImagePageBinding((FrameLayout) rootView, alarmImage, bottomBar,
          messageFrom, messageTime, messageType, titleBar, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
