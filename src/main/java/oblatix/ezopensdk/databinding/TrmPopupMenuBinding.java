/*
 * Binds the trm_popup_menu layout, whose top element is itself a RecyclerView, so the root and
 * trmRecyclerview refer to the same object. Unlike the other bindings in this package, bind
 * performs no child lookup: it only checks for null and casts the given view.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblatix.ezopensdk.R;

public final class TrmPopupMenuBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView trmRecyclerview;

    private TrmPopupMenuBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView trmRecyclerview) {
        this.rootView = rootView;
        this.trmRecyclerview = trmRecyclerview;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TrmPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrmPopupMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.trm_popup_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrmPopupMenuBinding bind(@NonNull View rootView) {
        // An explicit check, since no lookup here would otherwise fail on a null root before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here; nothing is searched, so no
        // resource ID can be missing and no ID-based message is produced.
        RecyclerView trmRecyclerview = (RecyclerView) rootView;

        // Both constructor arguments are the same RecyclerView, so getRoot and trmRecyclerview
        // return one object.
        return new TrmPopupMenuBinding((RecyclerView) rootView, trmRecyclerview);
    }
}
