/*
 * Binds the activity_ez_lan_real_play layout: a LinearLayout root and twelve views beneath it,
 * among them a SurfaceView, several ImageButtons and a TitleBar. Both inflate overloads pass the
 * root to bind. bind resolves the twelve ids in a fixed order and either returns the holder or
 * throws a NullPointerException naming the first id not found. All fields are final and set once
 * in the private constructor.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

/**
 * A successful bind guarantees that every public field is non-null and sits below the root
 * returned by getRoot.
 */
public final class ActivityEzLanRealPlayBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout only at construction.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LinearLayout lanPlayControlLl;
    @NonNull
    public final RelativeLayout lanPlayWindow;
    @NonNull
    public final ImageButton ptzBottomBtn;
    @NonNull
    public final RelativeLayout ptzControlLy;
    @NonNull
    public final ImageButton ptzLeftBtn;
    @NonNull
    public final ImageButton ptzRightBtn;
    @NonNull
    public final ImageButton ptzTopBtn;
    @NonNull
    public final ImageButton realplayPlayBtn;
    @NonNull
    public final ImageButton realplaySoundBtn;
    /**
     * Only located here; its surface is neither created nor used in this class.
     */
    @NonNull
    public final SurfaceView surfaceview;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private and reached only from bind after all twelve null checks pass, so it stores the
     * arguments without checking them.
     */
    private ActivityEzLanRealPlayBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView coverImage, @NonNull LinearLayout lanPlayControlLl,
        @NonNull RelativeLayout lanPlayWindow, @NonNull ImageButton ptzBottomBtn,
        @NonNull RelativeLayout ptzControlLy, @NonNull ImageButton ptzLeftBtn,
        @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
        @NonNull ImageButton realplayPlayBtn, @NonNull ImageButton realplaySoundBtn,
        @NonNull SurfaceView surfaceview, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.lanPlayControlLl = lanPlayControlLl;
        this.lanPlayWindow = lanPlayWindow;
        this.ptzBottomBtn = ptzBottomBtn;
        this.ptzControlLy = ptzControlLy;
        this.ptzLeftBtn = ptzLeftBtn;
        this.ptzRightBtn = ptzRightBtn;
        this.ptzTopBtn = ptzTopBtn;
        this.realplayPlayBtn = realplayPlayBtn;
        this.realplaySoundBtn = realplaySoundBtn;
        this.surfaceview = surfaceview;
        this.titleBar = titleBar;
    }

    /**
     * Returns the root given to bind. With attachToParent false the caller must still place it,
     * for example with setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEzLanRealPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityEzLanRealPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the returned view as the layout root instead of
        // parent, while a non-null parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_ez_lan_real_play, parent, false);
        // Attaching happens before bind, so a layout missing a required view is already in parent
        // when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search only the root's children and their descendants. The root is cast to
     * LinearLayout after they all succeed, so a root of another ViewGroup type fails with
     * ClassCastException at construction.
     */
    @NonNull
    public static ActivityEzLanRealPlayBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // id is overwritten before each lookup, so on a break it names the first absent view in
        // this order. Example: if coverImage, lan_play_control_ll and lan_play_window are found
        // but ptz_bottom_btn is not, the message names ptz_bottom_btn even when later views are
        // also missing.
        missingId: {
            // Resource ids are snake_case and map to camelCase fields, so lan_play_control_ll is
            // stored in lanPlayControlLl, ptz_bottom_btn in ptzBottomBtn, and so on.
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.lan_play_control_ll;
            LinearLayout lanPlayControlLl = ViewBindings.findChildViewById(rootView, id);
            if (lanPlayControlLl == null) {
                break missingId;
            }

            id = R.id.lan_play_window;
            RelativeLayout lanPlayWindow = ViewBindings.findChildViewById(rootView, id);
            if (lanPlayWindow == null) {
                break missingId;
            }

            id = R.id.ptz_bottom_btn;
            ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzBottomBtn == null) {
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

            id = R.id.realplay_play_btn;
            ImageButton realplayPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplayPlayBtn == null) {
                break missingId;
            }

            id = R.id.realplay_sound_btn;
            ImageButton realplaySoundBtn = ViewBindings.findChildViewById(rootView, id);
            if (realplaySoundBtn == null) {
                break missingId;
            }

            id = R.id.surfaceview;
            SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
            if (surfaceview == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new ActivityEzLanRealPlayBinding((LinearLayout) rootView, coverImage,
                lanPlayControlLl, lanPlayWindow, ptzBottomBtn, ptzControlLy, ptzLeftBtn,
                ptzRightBtn, ptzTopBtn, realplayPlayBtn, realplaySoundBtn, surfaceview, titleBar);
        }
        // The failing id's resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
