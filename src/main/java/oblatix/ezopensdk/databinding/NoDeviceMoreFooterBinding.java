/*
 * Binds a footer layout with one TextView, noMoreText, under a LinearLayout root. Inflating passes
 * the new root straight to bind, which either returns a holder with that view set or throws a
 * NullPointerException carrying its resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class NoDeviceMoreFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noMoreText;

    private NoDeviceMoreFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView noMoreText) {
        this.rootView = rootView;
        this.noMoreText = noMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDeviceMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoDeviceMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the view handed to bind is the layout root itself;
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.no_device_more_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDeviceMoreFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

        // The only required child; with a single lookup, any failure message names this ID.
        id = R.id.no_more_text;
        TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
        if (noMoreText == null) {
            break missingId;
        }

        // Casts the root to LinearLayout, which must match the layout's root element.
        return new NoDeviceMoreFooterBinding((LinearLayout) rootView, noMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
