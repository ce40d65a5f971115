/*
 * Binds the trm_item_popup_menu_list layout: a LinearLayout root with one ImageView,
 * trm_menu_item_icon, and one TextView, trm_menu_item_text. The inflate overloads create the tree
 * and pass it to bind, which looks up the icon and then the text before casting the root and
 * building the binding. A missing child ends in a NullPointerException carrying that child's
 * resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class TrmItemPopupMenuListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView trmMenuItemIcon;
    @NonNull
    public final TextView trmMenuItemText;

    private TrmItemPopupMenuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView trmMenuItemIcon,
            @NonNull TextView trmMenuItemText) {
        this.rootView = rootView;
        this.trmMenuItemIcon = trmMenuItemIcon;
        this.trmMenuItemText = trmMenuItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrmItemPopupMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrmItemPopupMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the root is returned; when attachToParent is true the
        // caller must pass a parent, since addView is called on it.
        View root = inflater.inflate(R.layout.trm_item_popup_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrmItemPopupMenuListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The icon is checked first, so when both children are missing the reported ID is
        // trm_menu_item_icon.
        missingId: {
            id = R.id.trm_menu_item_icon;
            ImageView trmMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (trmMenuItemIcon == null) {
                break missingId;
            }

            id = R.id.trm_menu_item_text;
            TextView trmMenuItemText = ViewBindings.findChildViewById(rootView, id);
            if (trmMenuItemText == null) {
                break missingId;
            }

            // Built only after both lookups succeed; a root of any class other than LinearLayout
            // throws ClassCastException at this cast.
            return new TrmItemPopupMenuListBinding((LinearLayout) rootView, trmMenuItemIcon, trmMenuItemText);
        }
        // Resolves the ID left in id to its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
