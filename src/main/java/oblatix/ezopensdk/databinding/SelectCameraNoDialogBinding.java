/*
 * Binds the select_camera_no_dialog layout, whose LinearLayout root holds a single ListView with
 * the ID list_camera. The inflate overloads build the view tree and pass it to bind, which finds
 * the list, casts the root and wraps both. If the list is absent, bind throws instead of producing
 * a binding.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class SelectCameraNoDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listCamera;

    private SelectCameraNoDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listCamera) {
        this.rootView = rootView;
        this.listCamera = listCamera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCameraNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCameraNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.select_camera_no_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCameraNoDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // With a single lookup the labelled block has one exit: either the list is found and the
        // binding returned, or control falls to the exception with id set to list_camera.
        missingId: {
            id = R.id.list_camera;
            ListView listCamera = ViewBindings.findChildViewById(rootView, id);
            if (listCamera == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new SelectCameraNoDialogBinding((LinearLayout) rootView, listCamera);
        }
        // The message carries the resource name of the missing ID, so the failure points at the
        // layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
