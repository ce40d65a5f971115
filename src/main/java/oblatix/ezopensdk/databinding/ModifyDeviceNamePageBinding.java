/*
 * Wraps the device-name editing layout so callers get typed references to its save button, name
 * field, clear button, hint and type labels, inner layout and title bar. Either inflate overload
 * creates the layout and hands its root to bind, which resolves every required child by ID and
 * builds the holder. bind can also be called directly on a view inflated elsewhere. A missing
 * child stops construction with a NullPointerException naming that ID, so a returned instance has
 * all seven view fields set.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

/**
 * 更改设备名称页面布局
 */
public final class ModifyDeviceNamePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnIdSaveName;

    @NonNull
    public final LinearLayout commonNameLayout;

    @NonNull
    public final TextView detectorType;

    @NonNull
    public final TextView inputHint;

    @NonNull
    public final ImageButton nameDel;

    @NonNull
    public final EditText nameText;

    @NonNull
    public final TitleBar titleBar;

    private ModifyDeviceNamePageBinding(@NonNull LinearLayout rootView,
                                       @NonNull Button btnIdSaveName,
                                       @NonNull LinearLayout commonNameLayout,
                                       @NonNull TextView detectorType,
                                       @NonNull TextView inputHint,
                                       @NonNull ImageButton nameDel,
                                       @NonNull EditText nameText,
                                       @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnIdSaveName = btnIdSaveName;
        this.commonNameLayout = commonNameLayout;
        this.detectorType = detectorType;
        this.inputHint = inputHint;
        this.nameDel = nameDel;
        this.nameText = nameText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifyDeviceNamePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is not attached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyDeviceNamePageBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than parent, while a non-null parent still supplies the root's
        // layout params. attachToParent true requires a non-null parent, otherwise addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.modify_device_name_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyDeviceNamePageBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so after a break it identifies the view that was not found.
        int id;
        missingId: {

        // Lookups run in this fixed order; if both the save button and the title bar were absent,
        // the error would name only the save button, because the first miss breaks out.
        id = R.id.btn_id_save_name;
        Button btnIdSaveName = ViewBindings.findChildViewById(rootView, id);
        if (btnIdSaveName == null) {
            break missingId;
        }

        id = R.id.common_name_layout;
        LinearLayout commonNameLayout = ViewBindings.findChildViewById(rootView, id);
        if (commonNameLayout == null) {
            break missingId;
        }

        id = R.id.detector_type;
        TextView detectorType = ViewBindings.findChildViewById(rootView, id);
        if (detectorType == null) {
            break missingId;
        }

        id = R.id.input_hint;
        TextView inputHint = ViewBindings.findChildViewById(rootView, id);
        if (inputHint == null) {
            break missingId;
        }

        id = R.id.name_del;
        ImageButton nameDel = ViewBindings.findChildViewById(rootView, id);
        if (nameDel == null) {
            break missingId;
        }

        id = R.id.name_text;
        EditText nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = R.id.title_bar;
        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
        if (titleBar == null) {
            break missingId;
        }

        // The cast assumes the layout's root is a LinearLayout; a root of another type would throw
        // ClassCastException here.
        return new ModifyDeviceNamePageBinding((LinearLayout) rootView, btnIdSaveName,
                commonNameLayout, detectorType, inputHint, nameDel, nameText, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
