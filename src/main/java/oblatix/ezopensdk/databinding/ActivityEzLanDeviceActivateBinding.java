/*
 * Binds the activity_ez_lan_device_activate layout: a RelativeLayout root and eight views beneath
 * it, held as non-null final fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every id in order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * After a successful bind, every public field refers to a view found below the root returned by
 * getRoot.
 */
public final class ActivityEzLanDeviceActivateBinding implements ViewBinding {

    /**
     * Set from the view given to bind, cast to RelativeLayout only after all lookups succeed.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final Button activateBtn;
    @NonNull
    public final EditText passwordETV;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout titleLeft;
    @NonNull
    public final LinearLayout titleRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout titleTextLayout;

    /**
     * Private and called only from bind once all eight lookups have returned non-null, so it just
     * copies the references.
     */
    private ActivityEzLanDeviceActivateBinding(@NonNull RelativeLayout rootView,
        @NonNull Button activateBtn, @NonNull EditText passwordETV,
        @NonNull TextView subTitleText, @NonNull RelativeLayout titleLayout,
        @NonNull LinearLayout titleLeft, @NonNull LinearLayout titleRight,
        @NonNull TextView titleText, @NonNull LinearLayout titleTextLayout) {
        this.rootView = rootView;
        this.activateBtn = activateBtn;
        this.passwordETV = passwordETV;
        this.subTitleText = subTitleText;
        this.titleLayout = titleLayout;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
        this.titleText = titleText;
        this.titleTextLayout = titleTextLayout;
    }

    /**
     * Returns the view given to bind; it is not attached anywhere unless inflate was asked to
     * attach it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent-derived LayoutParams and stays detached.
     */
    @NonNull
    public static ActivityEzLanDeviceActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it without
     * a check.
     */
    @NonNull
    public static ActivityEzLanDeviceActivateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, while a non-null parent
        // still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_ez_lan_device_activate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Unlike the other lookups, the cast to RelativeLayout happens only at construction. A root
     * that is a ViewGroup of another type can pass every lookup and then fail with
     * ClassCastException.
     */
    @NonNull
    public static ActivityEzLanDeviceActivateBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        // Example: with activateBtn present and passwordETV absent, the message names passwordETV.
        missingId: {
            id = R.id.activateBtn;
            Button activateBtn = ViewBindings.findChildViewById(rootView, id);
            if (activateBtn == null) {
                break missingId;
            }

            id = R.id.passwordETV;
            EditText passwordETV = ViewBindings.findChildViewById(rootView, id);
            if (passwordETV == null) {
                break missingId;
            }

            // Resource ids here are snake_case and the fields camelCase, so sub_title_text is
            // stored in subTitleText, title_layout in titleLayout, and so on.
            id = R.id.sub_title_text;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_left;
            LinearLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_right;
            LinearLayout titleRight = ViewBindings.findChildViewById(rootView, id);
            if (titleRight == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_text_layout;
            LinearLayout titleTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleTextLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ActivityEzLanDeviceActivateBinding((RelativeLayout) rootView, activateBtn,
                passwordETV, subTitleText, titleLayout, titleLeft, titleRight, titleText,
                titleTextLayout);
        }
        // The resource name of the failing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
