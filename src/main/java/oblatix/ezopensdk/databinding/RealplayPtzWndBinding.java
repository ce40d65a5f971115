/*
 * Binds the realplay_ptz_wnd layout to typed fields. inflate builds the tree from that layout and
 * passes its root to bind, which finds seven required views by id and hands them, with the root
 * cast to RelativeLayout, to the private constructor. Lookups run in field order and stop at the
 * first missing id. bind reports that id as a NullPointerException carrying its resource name.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class RealplayPtzWndBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ptzBottomBtn;

    /**
     * Typed as plain View, so any view class placed under ptz_center_dot passes bind. Every other
     * field has a widget-specific type.
     */
    @NonNull
    public final View ptzCenterDot;

    @NonNull
    public final ImageButton ptzCloseBtn;

    /**
     * Found among the root's descendants, so it is a different view from the root, which is
     * reached only through getRoot.
     */
    @NonNull
    public final RelativeLayout ptzControlLy;

    @NonNull
    public final ImageButton ptzLeftBtn;

    @NonNull
    public final ImageButton ptzRightBtn;

    @NonNull
    public final ImageButton ptzTopBtn;

    /**
     * Private, so it is called only from bind once every lookup has returned a view.
     */
    private RealplayPtzWndBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ptzBottomBtn,
            @NonNull View ptzCenterDot, @NonNull ImageButton ptzCloseBtn, @NonNull RelativeLayout ptzControlLy,
            @NonNull ImageButton ptzLeftBtn, @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn) {
        this.rootView = rootView;
        this.ptzBottomBtn = ptzBottomBtn;
        this.ptzCenterDot = ptzCenterDot;
        this.ptzCloseBtn = ptzCloseBtn;
        this.ptzControlLy = ptzControlLy;
        this.ptzLeftBtn = ptzLeftBtn;
        this.ptzRightBtn = ptzRightBtn;
        this.ptzTopBtn = ptzTopBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RealplayPtzWndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealplayPtzWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build the root's layout params. Attaching is
        // done below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.realplay_ptz_wnd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealplayPtzWndBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the message below names the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this labeled block and skips the return, leading
        // straight to the throw.
        missingId: {
            // For example, if ptz_close_btn is absent, the first two lookups succeed, the third
            // breaks, and the exception names ptz_close_btn. The four later ids are never checked.
            id = R.id.ptz_bottom_btn;
            ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzBottomBtn == null) {
                break missingId;
            }

            id = R.id.ptz_center_dot;
            View ptzCenterDot = ViewBindings.findChildViewById(rootView, id);
            if (ptzCenterDot == null) {
                break missingId;
            }

            id = R.id.ptz_close_btn;
            ImageButton ptzCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzCloseBtn == null) {
                break missingId;
            }

            id = R.id.ptz_control_ly;
            RelativeLayout ptzControlLy = ViewBindings.findChildViewById(rootView, id);
            if (ptzControlLy == null) {
                break missingId;
            }

            id = R.id.ptz_left_btn;
            ImageButton ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzLeftBtn == null) {
                break missingId;
            }

            id = R.id.ptz_right_btn;
            ImageButton ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzRightBtn == null) {
                break missingId;
            }

            id = R.id.ptz_top_btn;
            ImageButton ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzTopBtn == null) {
                break missingId;
            }

            // The root is cast here, after all seven lookups, so a root that is not a
            // RelativeLayout fails only when every id was found.
            return new RealplayPtzWndBinding((RelativeLayout) rootView, ptzBottomBtn, ptzCenterDot, ptzCloseBtn,
                    ptzControlLy, ptzLeftBtn, ptzRightBtn, ptzTopBtn);
        }
        // Resolves the id to its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
