/*
 * Binds the item_multi_screen_preview layout, whose ConstraintLayout root holds a TextureView, a
 * ProgressBar, an ImageView and two TextViews. inflate builds the tree and calls bind, which
 * resolves the five ids in a fixed order and either builds the binding or throws a
 * NullPointerException carrying the first absent id's resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class ItemMultiScreenPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayEncrypt;

  @NonNull
  public final ProgressBar pbPlayLoading;

  @NonNull
  public final TextureView textureViewPlayWindow;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvPlayError;

  /**
   * Private; only bind calls it, after each of the five lookups has returned non-null.
   */
  private ItemMultiScreenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayEncrypt, @NonNull ProgressBar pbPlayLoading,
      @NonNull TextureView textureViewPlayWindow, @NonNull TextView tvCameraName,
      @NonNull TextView tvPlayError) {
    this.rootView = rootView;
    this.ivPlayEncrypt = ivPlayEncrypt;
    this.pbPlayLoading = pbPlayLoading;
    this.textureViewPlayWindow = textureViewPlayWindow;
    this.tvCameraName = tvCameraName;
    this.tvPlayError = tvPlayError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ItemMultiScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiScreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is the inflated layout's root even
    // when parent is given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_screen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiScreenPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play_encrypt;
      ImageView ivPlayEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayEncrypt == null) {
        break missingId;
      }

      id = R.id.pb_play_loading;
      ProgressBar pbPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayLoading == null) {
        break missingId;
      }

      id = R.id.texture_view_play_window;
      TextureView textureViewPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (textureViewPlayWindow == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_play_error;
      TextView tvPlayError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new ItemMultiScreenPreviewBinding((ConstraintLayout) rootView, ivPlayEncrypt,
          pbPlayLoading, textureViewPlayWindow, tvCameraName, tvPlayError);
    }
    // id still holds the failed lookup's value because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
