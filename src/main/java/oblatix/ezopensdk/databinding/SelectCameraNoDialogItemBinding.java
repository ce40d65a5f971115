/*
 * Binds the select_camera_no_dialog_item layout: a RelativeLayout root with two TextViews,
 * text_camera_name and text_camerano. Callers inflate it through either inflate overload or hand
 * an existing view to bind. bind looks up both text views in turn, then casts the root and builds
 * the binding; the first missing view stops it with an exception naming that ID.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class SelectCameraNoDialogItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textCameraName;
    @NonNull
    public final TextView textCamerano;

    /**
     * Stores both text views without checks, since bind has already confirmed they are present.
     */
    private SelectCameraNoDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textCameraName,
            @NonNull TextView textCamerano) {
        this.rootView = rootView;
        this.textCameraName = textCameraName;
        this.textCamerano = textCamerano;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCameraNoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCameraNoDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the new root is what comes back; with attachToParent true,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.select_camera_no_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCameraNoDialogItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // text_camera_name is checked before text_camerano, so if both are missing the message
        // names text_camera_name.
        missingId: {
            id = R.id.text_camera_name;
            TextView textCameraName = ViewBindings.findChildViewById(rootView, id);
            if (textCameraName == null) {
                break missingId;
            }

            id = R.id.text_camerano;
            TextView textCamerano = ViewBindings.findChildViewById(rootView, id);
            if (textCamerano == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new SelectCameraNoDialogItemBinding((RelativeLayout) rootView, textCameraName, textCamerano);
        }
        // Converts the ID left in id to its resource name for the message; a NullPointerException
        // signals the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
