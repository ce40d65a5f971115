/*
 * Holds typed references to the views of the activity_join_meeting layout: a LinearLayout root
 * with five text fields, eight buttons and a title bar. Both inflate overloads end in bind, which
 * looks up each child ID once and passes the results to the private constructor. A binding
 * therefore exists only when all fourteen children were found. Unless attachToParent was true, the
 * caller places the root returned by getRoot.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityJoinMeetingBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the view it receives to that type. A root of any
   * other type fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswerDeviceCall;

  @NonNull
  public final ImageButton btnAppIdClear;

  @NonNull
  public final ImageButton btnErtcClientTokenClear;

  @NonNull
  public final ImageButton btnErtcDeviceTokenClear;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnRejectDeviceCall;

  @NonNull
  public final ImageButton btnRoomIdClear;

  @NonNull
  public final ImageButton btnUserIdClear;

  @NonNull
  public final EditText etAppId;

  @NonNull
  public final EditText etErtcClientToken;

  @NonNull
  public final EditText etErtcDeviceToken;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checks.
   */
  private ActivityJoinMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswerDeviceCall, @NonNull ImageButton btnAppIdClear,
      @NonNull ImageButton btnErtcClientTokenClear, @NonNull ImageButton btnErtcDeviceTokenClear,
      @NonNull Button btnJoinMeeting, @NonNull Button btnRejectDeviceCall,
      @NonNull ImageButton btnRoomIdClear, @NonNull ImageButton btnUserIdClear,
      @NonNull EditText etAppId, @NonNull EditText etErtcClientToken,
      @NonNull EditText etErtcDeviceToken, @NonNull EditText etRoomId, @NonNull EditText etUserId,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAnswerDeviceCall = btnAnswerDeviceCall;
    this.btnAppIdClear = btnAppIdClear;
    this.btnErtcClientTokenClear = btnErtcClientTokenClear;
    this.btnErtcDeviceTokenClear = btnErtcDeviceTokenClear;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnRejectDeviceCall = btnRejectDeviceCall;
    this.btnRoomIdClear = btnRoomIdClear;
    this.btnUserIdClear = btnUserIdClear;
    this.etAppId = etAppId;
    this.etErtcClientToken = etErtcClientToken;
    this.etErtcDeviceToken = etErtcDeviceToken;
    this.etRoomId = etRoomId;
    this.etUserId = etUserId;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root that was passed to bind or created by inflate, already typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the XML root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params of the parent's type;
   * attaching is always left to addView below. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMeetingBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup leaves id holding the ID just tried and jumps past the return, so the code
    // after this block runs only on failure.
    missingId: {
      id = R.id.btn_answer_device_call;
      Button btnAnswerDeviceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerDeviceCall == null) {
        break missingId;
      }

      id = R.id.btn_appId_clear;
      ImageButton btnAppIdClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAppIdClear == null) {
        break missingId;
      }

      id = R.id.btn_ertc_client_token_clear;
      ImageButton btnErtcClientTokenClear = ViewBindings.findChildViewById(rootView, id);
      if (btnErtcClientTokenClear == null) {
        break missingId;
      }

      id = R.id.btn_ertc_device_token_clear;
      ImageButton btnErtcDeviceTokenClear = ViewBindings.findChildViewById(rootView, id);
      if (btnErtcDeviceTokenClear == null) {
        break missingId;
      }

      id = R.id.btn_join_meeting;
      Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.btn_reject_device_call;
      Button btnRejectDeviceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectDeviceCall == null) {
        break missingId;
      }

      id = R.id.btn_roomId_clear;
      ImageButton btnRoomIdClear = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomIdClear == null) {
        break missingId;
      }

      id = R.id.btn_userId_clear;
      ImageButton btnUserIdClear = ViewBindings.findChildViewById(rootView, id);
      if (btnUserIdClear == null) {
        break missingId;
      }

      id = R.id.et_appId;
      EditText etAppId = ViewBindings.findChildViewById(rootView, id);
      if (etAppId == null) {
        break missingId;
      }

      id = R.id.et_ertc_client_token;
      EditText etErtcClientToken = ViewBindings.findChildViewById(rootView, id);
      if (etErtcClientToken == null) {
        break missingId;
      }

      id = R.id.et_ertc_device_token;
      EditText etErtcDeviceToken = ViewBindings.findChildViewById(rootView, id);
      if (etErtcDeviceToken == null) {
        break missingId;
      }

      id = R.id.et_roomId;
      EditText etRoomId = ViewBindings.findChildViewById(rootView, id);
      if (etRoomId == null) {
        break missingId;
      }

      id = R.id.et_userId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still requires the layout root
      // to be a LinearLayout.
      return new ActivityJoinMeetingBinding((LinearLayout) rootView, btnAnswerDeviceCall,
          btnAppIdClear, btnErtcClientTokenClear, btnErtcDeviceTokenClear, btnJoinMeeting,
          btnRejectDeviceCall, btnRoomIdClear, btnUserIdClear, etAppId, etErtcClientToken,
          etErtcDeviceToken, etRoomId, etUserId, titleBar);
    }
    // Turns the numeric ID into its full resource name, one ending in id/et_roomId for example, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and so from both inflate overloads; a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
