/*
 * Binds the topbar layout, a RelativeLayout root holding a RelativeLayout named divider, two
 * ImageViews and three TextViews. Either inflate overload builds the tree and passes it to bind,
 * and bind can also take a view the caller has already inflated. bind finds the six children in
 * field order and builds the binding only when all are present; otherwise it throws with the name
 * of the first ID it could not find.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class TopbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Although named divider, this child is bound as a RelativeLayout, so a view of another class
     * under this ID fails the cast in bind.
     */
    @NonNull
    public final RelativeLayout divider;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ImageView topbarRightImg;

    /**
     * Private and reached only from bind, so each stored reference has already been checked for
     * null.
     */
    private TopbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout divider,
            @NonNull ImageView imageBack, @NonNull TextView textLeft, @NonNull TextView textRight,
            @NonNull TextView textTitle, @NonNull ImageView topbarRightImg) {
        this.rootView = rootView;
        this.divider = divider;
        this.imageBack = imageBack;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.textTitle = textTitle;
        this.topbarRightImg = topbarRightImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout parameters for the root, and false keeps
        // it from attaching so the root itself is returned.
        View root = inflater.inflate(R.layout.topbar, parent, false);
        // Attaching is done by hand, so attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Lookups run in the order divider, image_back, text_left, text_right, text_title,
        // topbar_right_img; for example, if only text_right and topbar_right_img are missing, the
        // break fires at text_right and that is the ID reported.
        missingId: {
            id = R.id.divider;
            RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.text_left;
            TextView textLeft = ViewBindings.findChildViewById(rootView, id);
            if (textLeft == null) {
                break missingId;
            }

            id = R.id.text_right;
            TextView textRight = ViewBindings.findChildViewById(rootView, id);
            if (textRight == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.topbar_right_img;
            ImageView topbarRightImg = ViewBindings.findChildViewById(rootView, id);
            if (topbarRightImg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new TopbarBinding((RelativeLayout) rootView, divider, imageBack, textLeft, textRight, textTitle,
                    topbarRightImg);
        }
        // id still holds the failed lookup when control arrives here, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
