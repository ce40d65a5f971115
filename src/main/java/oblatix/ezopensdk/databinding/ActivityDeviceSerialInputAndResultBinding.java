/*
 * Binds the serial input-and-result layout's root LinearLayout and thirty child views to public
 * final fields: text fields, buttons, a check box, image views, a scroll view, a frame container
 * and a TitleBar. inflate creates the layout and passes its root to bind. bind resolves the thirty
 * ids one after another and builds the instance only when all of them exist. The first absent id
 * raises NullPointerException with its resource name, and a view whose class in the layout does
 * not match its field type raises ClassCastException. Instances come only from bind, so every
 * field is set once and is non-null.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityDeviceSerialInputAndResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activateHint;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView bluetoothConfig;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout cameraListLy;

  @NonNull
  public final CheckBox cbDevicePoweredOn;

  @NonNull
  public final LinearLayout configEntriesLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout errorPage;

  @NonNull
  public final TextView failedMsg;

  @NonNull
  public final TextView inputDescTv;

  /**
   * Declared as ScrollView, so the view with this id must be a ScrollView or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView inputLinearlayout;

  @NonNull
  public final Button myRetry;

  @NonNull
  public final LinearLayout queryingCameraRyt;

  @NonNull
  public final TextView queryingText;

  @NonNull
  public final ImageView radarBgImg;

  @NonNull
  public final ImageView radarPulseImg;

  @NonNull
  public final ImageView radarRotateImg;

  @NonNull
  public final ImageView radarWaveImg;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ImageView serialLabelImg;

  @NonNull
  public final FrameLayout serialLabelImgContainer;

  @NonNull
  public final ImageView serialNumberClearBtn;

  @NonNull
  public final EditText seriesNumberEt;

  /**
   * Looked up under the id title_bar; renaming that id in the layout without changing bind would
   * make every bind call fail.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView touchAP;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView verifyCodeClearBtn;

  @NonNull
  public final EditText verifycodeEt;

  /**
   * Takes thirty view arguments in field order. Many share a type, such as the ImageView and
   * TextView parameters, so swapping two of them would still compile but bind the wrong views. The
   * call in bind must keep this exact order.
   */
  private ActivityDeviceSerialInputAndResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activateHint, @NonNull Button addBtn, @NonNull TextView bluetoothConfig,
      @NonNull Button btnNext, @NonNull LinearLayout cameraListLy,
      @NonNull CheckBox cbDevicePoweredOn, @NonNull LinearLayout configEntriesLayout,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName, @NonNull LinearLayout errorPage,
      @NonNull TextView failedMsg, @NonNull TextView inputDescTv,
      @NonNull ScrollView inputLinearlayout, @NonNull Button myRetry,
      @NonNull LinearLayout queryingCameraRyt, @NonNull TextView queryingText,
      @NonNull ImageView radarBgImg, @NonNull ImageView radarPulseImg,
      @NonNull ImageView radarRotateImg, @NonNull ImageView radarWaveImg, @NonNull Button searchBtn,
      @NonNull ImageView serialLabelImg,
      @NonNull FrameLayout serialLabelImgContainer, @NonNull ImageView serialNumberClearBtn,
      @NonNull EditText seriesNumberEt, @NonNull TitleBar titleBar, @NonNull TextView touchAP,
      @NonNull TextView tvStatus, @NonNull ImageView verifyCodeClearBtn,
      @NonNull EditText verifycodeEt) {
    this.rootView = rootView;
    this.activateHint = activateHint;
    this.addBtn = addBtn;
    this.bluetoothConfig = bluetoothConfig;
    this.btnNext = btnNext;
    this.cameraListLy = cameraListLy;
    this.cbDevicePoweredOn = cbDevicePoweredOn;
    this.configEntriesLayout = configEntriesLayout;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.errorPage = errorPage;
    this.failedMsg = failedMsg;
    this.inputDescTv = inputDescTv;
    this.inputLinearlayout = inputLinearlayout;
    this.myRetry = myRetry;
    this.queryingCameraRyt = queryingCameraRyt;
    this.queryingText = queryingText;
    this.radarBgImg = radarBgImg;
    this.radarPulseImg = radarPulseImg;
    this.radarRotateImg = radarRotateImg;
    this.radarWaveImg = radarWaveImg;
    this.searchBtn = searchBtn;
    this.serialLabelImg = serialLabelImg;
    this.serialLabelImgContainer = serialLabelImgContainer;
    this.serialNumberClearBtn = serialNumberClearBtn;
    this.seriesNumberEt = seriesNumberEt;
    this.titleBar = titleBar;
    this.touchAP = touchAP;
    this.tvStatus = tvStatus;
    this.verifyCodeClearBtn = verifyCodeClearBtn;
    this.verifycodeEt = verifycodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDeviceSerialInputAndResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSerialInputAndResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; attaching is done separately so bind gets
    // the same root in both cases.
    View root = inflater.inflate(R.layout.activity_device_serial_input_and_result, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSerialInputAndResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Exiting this labeled block skips the return, leaving id set to the view that could not be
    // found.
    missingId: {
      id = R.id.activateHint;
      // The lookup's generic result is cast to TextView on assignment, so a different view class
      // under this id throws ClassCastException here.
      TextView activateHint = ViewBindings.findChildViewById(rootView, id);
      if (activateHint == null) {
        break missingId;
      }

      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bluetoothConfig;
      TextView bluetoothConfig = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothConfig == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cameraListLy;
      LinearLayout cameraListLy = ViewBindings.findChildViewById(rootView, id);
      if (cameraListLy == null) {
        break missingId;
      }

      id = R.id.cbDevicePoweredOn;
      CheckBox cbDevicePoweredOn = ViewBindings.findChildViewById(rootView, id);
      if (cbDevicePoweredOn == null) {
        break missingId;
      }

      id = R.id.configEntriesLayout;
      LinearLayout configEntriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (configEntriesLayout == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.errorPage;
      LinearLayout errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.failedMsg;
      TextView failedMsg = ViewBindings.findChildViewById(rootView, id);
      if (failedMsg == null) {
        break missingId;
      }

      id = R.id.inputDescTv;
      TextView inputDescTv = ViewBindings.findChildViewById(rootView, id);
      if (inputDescTv == null) {
        break missingId;
      }

      id = R.id.inputLinearlayout;
      ScrollView inputLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLinearlayout == null) {
        break missingId;
      }

      id = R.id.myRetry;
      Button myRetry = ViewBindings.findChildViewById(rootView, id);
      if (myRetry == null) {
        break missingId;
      }

      id = R.id.queryingCameraRyt;
      LinearLayout queryingCameraRyt = ViewBindings.findChildViewById(rootView, id);
      if (queryingCameraRyt == null) {
        break missingId;
      }

      id = R.id.queryingText;
      TextView queryingText = ViewBindings.findChildViewById(rootView, id);
      if (queryingText == null) {
        break missingId;
      }

      // Each radar image, like every other view, is required. Its visibility does not matter,
      // because a view set to GONE is still found; only its absence from the layout stops the
      // lookup.
      id = R.id.radarBgImg;
      ImageView radarBgImg = ViewBindings.findChildViewById(rootView, id);
      if (radarBgImg == null) {
        break missingId;
      }

      id = R.id.radarPulseImg;
      ImageView radarPulseImg = ViewBindings.findChildViewById(rootView, id);
      if (radarPulseImg == null) {
        break missingId;
      }

      id = R.id.radarRotateImg;
      ImageView radarRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (radarRotateImg == null) {
        break missingId;
      }

      id = R.id.radarWaveImg;
      ImageView radarWaveImg = ViewBindings.findChildViewById(rootView, id);
      if (radarWaveImg == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.serialLabelImg;
      ImageView serialLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (serialLabelImg == null) {
        break missingId;
      }

      id = R.id.serialLabelImgContainer;
      FrameLayout serialLabelImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialLabelImgContainer == null) {
        break missingId;
      }

      id = R.id.serialNumberClearBtn;
      ImageView serialNumberClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberClearBtn == null) {
        break missingId;
      }

      id = R.id.seriesNumberEt;
      EditText seriesNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (seriesNumberEt == null) {
        break missingId;
      }

      // Unlike the other ids this one is snake_case, so it must match the layout's title_bar
      // exactly.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.touchAP;
      TextView touchAP = ViewBindings.findChildViewById(rootView, id);
      if (touchAP == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.verifyCodeClearBtn;
      ImageView verifyCodeClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeClearBtn == null) {
        break missingId;
      }

      id = R.id.verifycodeEt;
      EditText verifycodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifycodeEt == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityDeviceSerialInputAndResultBinding((LinearLayout) rootView, activateHint,
          addBtn, bluetoothConfig, btnNext, cameraListLy, cbDevicePoweredOn, configEntriesLayout,
          deviceIcon, deviceName, errorPage, failedMsg, inputDescTv, inputLinearlayout, myRetry,
          queryingCameraRyt, queryingText, radarBgImg, radarPulseImg, radarRotateImg, radarWaveImg,
          searchBtn, serialLabelImg, serialLabelImgContainer, serialNumberClearBtn, seriesNumberEt,
          titleBar, touchAP, tvStatus, verifyCodeClearBtn, verifycodeEt);
    }
    // Example: if only verifycodeEt is missing, the twenty-nine earlier lookups succeed, id ends
    // as R.id.verifycodeEt, and the message ends with id/verifycodeEt. If both addBtn and
    // verifycodeEt are missing, only addBtn is reported, because the block exits at the second
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
