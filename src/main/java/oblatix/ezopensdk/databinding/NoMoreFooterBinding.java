/*
 * Binds a footer layout with two TextViews, a hint and a main text, under a LinearLayout root,
 * giving callers typed fields instead of repeated findViewById calls. Both inflate overloads end
 * in bind, the only path that builds an instance, so every instance holds both views or none is
 * created.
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

public final class NoMoreFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noMoreHint;

    @NonNull
    public final TextView noMoreText;

    private NoMoreFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView noMoreHint,
                               @NonNull TextView noMoreText) {
        this.rootView = rootView;
        this.noMoreHint = noMoreHint;
        this.noMoreText = noMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoMoreFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates detached and then adds to parent by hand, keeping the layout root as the value
        // passed to bind; a null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.no_more_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoMoreFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

        // The hint is resolved before the text; the first miss ends the block with id still set to
        // it.
        id = R.id.no_more_hint;
        TextView noMoreHint = ViewBindings.findChildViewById(rootView, id);
        if (noMoreHint == null) {
            break missingId;
        }

        id = R.id.no_more_text;
        TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
        if (noMoreText == null) {
            break missingId;
        }

        return new NoMoreFooterBinding((LinearLayout) rootView, noMoreHint, noMoreText);
        }
        // Converts the failed integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
