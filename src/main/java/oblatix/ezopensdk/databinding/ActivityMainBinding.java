/*
 * Binds the activity_main layout to typed fields: a RelativeLayout root holding five text fields,
 * a spinner, two text views and a frame layout. inflate creates the view tree and delegates to
 * bind, which resolves each child by ID and builds the binding only if all of them exist. The root
 * itself is exposed twice, through getRoot() and as pageContainer.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccessToken;

  @NonNull
  public final EditText etApiUrl;

  @NonNull
  public final EditText etAppKey;

  @NonNull
  public final EditText etAuthServer;

  @NonNull
  public final EditText etSpecifiedDevice;

  /**
   * This is the root view itself: bind assigns it from the cast root without a lookup, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final Spinner spServerArea;

  @NonNull
  public final TextView tvOblatixAccountLogin;

  @NonNull
  public final TextView tvSdkVer;

  @NonNull
  public final FrameLayout vgLoginAnim;

  /**
   * rootView and pageContainer arrive as separate parameters, but bind passes the same view for
   * both.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccessToken,
      @NonNull EditText etApiUrl, @NonNull EditText etAppKey, @NonNull EditText etAuthServer,
      @NonNull EditText etSpecifiedDevice, @NonNull RelativeLayout pageContainer,
      @NonNull Spinner spServerArea, @NonNull TextView tvOblatixAccountLogin,
      @NonNull TextView tvSdkVer, @NonNull FrameLayout vgLoginAnim) {
    this.rootView = rootView;
    this.etAccessToken = etAccessToken;
    this.etApiUrl = etApiUrl;
    this.etAppKey = etAppKey;
    this.etAuthServer = etAuthServer;
    this.etSpecifiedDevice = etSpecifiedDevice;
    this.pageContainer = pageContainer;
    this.spServerArea = spServerArea;
    this.tvOblatixAccountLogin = tvOblatixAccountLogin;
    this.tvSdkVer = tvSdkVer;
    this.vgLoginAnim = vgLoginAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_* attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the layout params. When attachToParent
    // is true, addView does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_access_token;
      EditText etAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (etAccessToken == null) {
        break missingId;
      }

      id = R.id.et_api_url;
      EditText etApiUrl = ViewBindings.findChildViewById(rootView, id);
      if (etApiUrl == null) {
        break missingId;
      }

      id = R.id.et_app_key;
      EditText etAppKey = ViewBindings.findChildViewById(rootView, id);
      if (etAppKey == null) {
        break missingId;
      }

      id = R.id.et_auth_server;
      EditText etAuthServer = ViewBindings.findChildViewById(rootView, id);
      if (etAuthServer == null) {
        break missingId;
      }

      id = R.id.et_specified_device;
      EditText etSpecifiedDevice = ViewBindings.findChildViewById(rootView, id);
      if (etSpecifiedDevice == null) {
        break missingId;
      }

      // This step neither looks anything up nor changes id. A root that is not a RelativeLayout
      // fails here with ClassCastException before the spinner and later lookups run.
      RelativeLayout pageContainer = (RelativeLayout) rootView;

      id = R.id.sp_server_area;
      Spinner spServerArea = ViewBindings.findChildViewById(rootView, id);
      if (spServerArea == null) {
        break missingId;
      }

      id = R.id.tv_oblatix_account_login;
      TextView tvOblatixAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOblatixAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_sdk_ver;
      TextView tvSdkVer = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkVer == null) {
        break missingId;
      }

      id = R.id.vg_login_anim;
      FrameLayout vgLoginAnim = ViewBindings.findChildViewById(rootView, id);
      if (vgLoginAnim == null) {
        break missingId;
      }

      // All nine child lookups succeeded at this point. rootView is cast again for the root field,
      // which yields the same object as pageContainer.
      return new ActivityMainBinding((RelativeLayout) rootView, etAccessToken, etApiUrl, etAppKey,
          etAuthServer, etSpecifiedDevice, pageContainer, spServerArea, tvOblatixAccountLogin,
          tvSdkVer, vgLoginAnim);
    }
    // id still holds the last ID tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
