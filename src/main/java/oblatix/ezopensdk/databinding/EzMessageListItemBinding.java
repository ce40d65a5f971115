/*
 * Gives typed access to one row of the ez_message_list_item layout: the check box, the source
 * label and value, the image with its frame and progress view, the time, the type, the unread
 * marker, and messageLayout. bind looks up each child beneath the root in order and takes
 * messageLayout from the root itself. The binding is built only once every child is resolved. A
 * missing child throws with its resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.ProgressBarHaveText;

import oblatix.ezopensdk.R;

/**
 * {@link ViewBinding} 实现类，用于直接访问 `ez_message_list_item.xml` 布局文件中的视图。
 */
public final class EzMessageListItemBinding implements ViewBinding {
  /** 此 {@link View} 的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /** 勾选框 */
  @NonNull
  public final CheckBox messageCheck;

  /** 消息来源 */
  @NonNull
  public final TextView messageFrom;

  /** 消息来源标签 */
  @NonNull
  public final TextView messageFromTip;

  /** 消息图像 */
  @NonNull
  public final ImageView messageImage;

  /** 消息图片加载布局 */
  @NonNull
  public final FrameLayout messageImageLayout;

  /** 消息图像加载进度条 */
  @NonNull
  public final ProgressBarHaveText messageImageProgress;

  /** 消息内容布局 */
  @NonNull
  public final LinearLayout messageLayout;

  /** 消息时间 */
  @NonNull
  public final TextView messageTime;

  /** 消息类型 */
  @NonNull
  public final TextView messageType;

  /** 消息未读标志 */
  @NonNull
  public final ImageView messageUnread;

  /**
   * bind is the only caller and passes the root twice, as rootView and as messageLayout, so both
   * fields refer to one object.
   */
  private EzMessageListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox messageCheck,
      @NonNull TextView messageFrom, @NonNull TextView messageFromTip,
      @NonNull ImageView messageImage, @NonNull FrameLayout messageImageLayout,
      @NonNull ProgressBarHaveText messageImageProgress, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageTime, @NonNull TextView messageType, @NonNull ImageView messageUnread) {
    this.rootView = rootView;
    this.messageCheck = messageCheck;
    this.messageFrom = messageFrom;
    this.messageFromTip = messageFromTip;
    this.messageImage = messageImage;
    this.messageImageLayout = messageImageLayout;
    this.messageImageProgress = messageImageProgress;
    this.messageLayout = messageLayout;
    this.messageTime = messageTime;
    this.messageType = messageType;
    this.messageUnread = messageUnread;
  }

  /**
   * Returns the root, which is the same instance as messageLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root rather than the parent, which bind relies on for its
    // casts; the parent only lends layout params.
    View root = inflater.inflate(R.layout.ez_message_list_item, parent, false);
    // Attaching requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzMessageListItemBinding bind(@NonNull View rootView) {
    // id holds the resource under lookup: if message_from_tip and message_unread are both missing,
    // the break fires at message_from_tip, and only that name reaches the exception.
    int id;
    missingId: {
      id = R.id.message_check;
      CheckBox messageCheck = ViewBindings.findChildViewById(rootView, id);
      if (messageCheck == null) {
        break missingId;
      }

      id = R.id.message_from;
      TextView messageFrom = ViewBindings.findChildViewById(rootView, id);
      if (messageFrom == null) {
        break missingId;
      }

      id = R.id.message_from_tip;
      TextView messageFromTip = ViewBindings.findChildViewById(rootView, id);
      if (messageFromTip == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_image_layout;
      FrameLayout messageImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageImageLayout == null) {
        break missingId;
      }

      id = R.id.message_image_progress;
      // The helper's generic result is cast to ProgressBarHaveText on assignment, so a view of
      // another class under this id throws ClassCastException.
      ProgressBarHaveText messageImageProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageImageProgress == null) {
        break missingId;
      }

      // messageLayout is the root itself, and the lookup helper searches only the root's
      // descendants. The root is therefore cast rather than found, and id is not updated for it.
      LinearLayout messageLayout = (LinearLayout) rootView;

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

      id = R.id.message_unread;
      ImageView messageUnread = ViewBindings.findChildViewById(rootView, id);
      if (messageUnread == null) {
        break missingId;
      }

      // rootView is cast again here, matching the cast made for messageLayout above.
      return new EzMessageListItemBinding((LinearLayout) rootView, messageCheck, messageFrom,
          messageFromTip, messageImage, messageImageLayout, messageImageProgress, messageLayout,
          messageTime, messageType, messageUnread);
    }
    // getResourceName produces package:type/entry text, for example ending in id/message_check
    // when the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
