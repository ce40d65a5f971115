/*
 * Inflates or wraps the activity_ertc_room layout and exposes its root plus twenty-one views
 * beneath it as typed, non-null final fields. Both inflate overloads end in bind. bind looks each
 * child up by its R.id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id's resource. On success the private constructor stores
 * every reference once, so no field changes after construction.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ez.basertc.view.VideoCanvasView;

import oblatix.ezopensdk.R;

/**
 * Once bind returns, every public field refers to a view found under the same root that getRoot
 * returns, and none of them is null.
 */
public final class ActivityErtcRoomBinding implements ViewBinding {

    /**
     * Same object as flRoot; kept separately so getRoot can return the layout's top-level
     * FrameLayout as ViewBinding requires.
     */
    private final FrameLayout rootView;

    /**
     * Not a child lookup: bind assigns the root view itself here, so flRoot and getRoot() are the
     * same reference.
     */
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final AppCompatImageView ivCameraState;
    @NonNull
    public final AppCompatImageView ivMicroState;
    @NonNull
    public final AppCompatImageView ivSoundState;
    @NonNull
    public final AppCompatImageView ivSwitchCamera;
    @NonNull
    public final LinearLayout llCamera;
    @NonNull
    public final LinearLayout llHangUp;
    @NonNull
    public final LinearLayout llMicro;
    @NonNull
    public final LinearLayout llSound;
    @NonNull
    public final LinearLayout llSwitchCamera;
    @NonNull
    public final LinearLayout llViewTop;
    @NonNull
    public final TextView tvCameraState;
    @NonNull
    public final TextView tvDevSerial;
    @NonNull
    public final TextView tvMicroState;
    @NonNull
    public final TextView tvSoundState;
    @NonNull
    public final TextView tvSwitchCamera;
    @NonNull
    public final TextView tvVideoTalkTime;
    /**
     * The two VideoCanvasView fields come from the com.ez.basertc library and are only looked up
     * here; nothing in this class configures them.
     */
    @NonNull
    public final VideoCanvasView vcsLocalTextureView;
    @NonNull
    public final VideoCanvasView vcsRemoteTextureView;
    @NonNull
    public final LinearLayout viewBottom;
    @NonNull
    public final View viewStatusBar;
    @NonNull
    public final ConstraintLayout viewTop;

    /**
     * Reached only from bind, after every argument has passed its null check, so the constructor
     * stores the references without checking them again.
     */
    private ActivityErtcRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
        @NonNull AppCompatImageView ivCameraState, @NonNull AppCompatImageView ivMicroState,
        @NonNull AppCompatImageView ivSoundState, @NonNull AppCompatImageView ivSwitchCamera,
        @NonNull LinearLayout llCamera, @NonNull LinearLayout llHangUp,
        @NonNull LinearLayout llMicro, @NonNull LinearLayout llSound,
        @NonNull LinearLayout llSwitchCamera, @NonNull LinearLayout llViewTop,
        @NonNull TextView tvCameraState, @NonNull TextView tvDevSerial,
        @NonNull TextView tvMicroState, @NonNull TextView tvSoundState,
        @NonNull TextView tvSwitchCamera, @NonNull TextView tvVideoTalkTime,
        @NonNull VideoCanvasView vcsLocalTextureView, @NonNull VideoCanvasView vcsRemoteTextureView,
        @NonNull LinearLayout viewBottom, @NonNull View viewStatusBar,
        @NonNull ConstraintLayout viewTop) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivCameraState = ivCameraState;
        this.ivMicroState = ivMicroState;
        this.ivSoundState = ivSoundState;
        this.ivSwitchCamera = ivSwitchCamera;
        this.llCamera = llCamera;
        this.llHangUp = llHangUp;
        this.llMicro = llMicro;
        this.llSound = llSound;
        this.llSwitchCamera = llSwitchCamera;
        this.llViewTop = llViewTop;
        this.tvCameraState = tvCameraState;
        this.tvDevSerial = tvDevSerial;
        this.tvMicroState = tvMicroState;
        this.tvSoundState = tvSoundState;
        this.tvSwitchCamera = tvSwitchCamera;
        this.tvVideoTalkTime = tvVideoTalkTime;
        this.vcsLocalTextureView = vcsLocalTextureView;
        this.vcsRemoteTextureView = vcsRemoteTextureView;
        this.viewBottom = viewBottom;
        this.viewStatusBar = viewStatusBar;
        this.viewTop = viewTop;
    }

    /**
     * Returns the FrameLayout passed to bind. When inflate ran with attachToParent false, the
     * caller must still place this view, for example with setContentView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityErtcRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly; otherwise parent may be null.
     */
    @NonNull
    public static ActivityErtcRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater still derives
        // LayoutParams from parent but leaves the add to the explicit addView below. This also
        // means the returned view is the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_ertc_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the attach, so a missing view throws only once root is already inside
        // parent.
        return bind(root);
    }

    /**
     * The cast for flRoot runs before any lookup, so a root that is not a FrameLayout throws
     * ClassCastException before any id is checked.
     */
    @NonNull
    public static ActivityErtcRoomBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // Each step writes the next id into id before looking it up, so a break leaves id holding
        // exactly the absent view's id. Example: if ivCameraState and ivMicroState are found but
        // ivSoundState is not, id equals R.id.ivSoundState when control reaches the error code.
        missingId: {
            FrameLayout flRoot = (FrameLayout) rootView;

            // findChildViewById searches the root's children and their descendants, not the root
            // itself, which is why the root is taken by cast above. The order of these blocks
            // decides which id gets reported when several are missing.
            id = R.id.ivCameraState;
            AppCompatImageView ivCameraState = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraState == null) {
                break missingId;
            }

            id = R.id.ivMicroState;
            AppCompatImageView ivMicroState = ViewBindings.findChildViewById(rootView, id);
            if (ivMicroState == null) {
                break missingId;
            }

            id = R.id.ivSoundState;
            AppCompatImageView ivSoundState = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundState == null) {
                break missingId;
            }

            id = R.id.ivSwitchCamera;
            AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.llCamera;
            LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
            if (llCamera == null) {
                break missingId;
            }

            id = R.id.llHangUp;
            LinearLayout llHangUp = ViewBindings.findChildViewById(rootView, id);
            if (llHangUp == null) {
                break missingId;
            }

            id = R.id.llMicro;
            LinearLayout llMicro = ViewBindings.findChildViewById(rootView, id);
            if (llMicro == null) {
                break missingId;
            }

            id = R.id.llSound;
            LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
            if (llSound == null) {
                break missingId;
            }

            id = R.id.llSwitchCamera;
            LinearLayout llSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchCamera == null) {
                break missingId;
            }

            id = R.id.llViewTop;
            LinearLayout llViewTop = ViewBindings.findChildViewById(rootView, id);
            if (llViewTop == null) {
                break missingId;
            }

            id = R.id.tvCameraState;
            TextView tvCameraState = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraState == null) {
                break missingId;
            }

            id = R.id.tvDevSerial;
            TextView tvDevSerial = ViewBindings.findChildViewById(rootView, id);
            if (tvDevSerial == null) {
                break missingId;
            }

            id = R.id.tvMicroState;
            TextView tvMicroState = ViewBindings.findChildViewById(rootView, id);
            if (tvMicroState == null) {
                break missingId;
            }

            id = R.id.tvSoundState;
            TextView tvSoundState = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundState == null) {
                break missingId;
            }

            id = R.id.tvSwitchCamera;
            TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchCamera == null) {
                break missingId;
            }

            id = R.id.tvVideoTalkTime;
            TextView tvVideoTalkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTalkTime == null) {
                break missingId;
            }

            id = R.id.vcsLocalTextureView;
            VideoCanvasView vcsLocalTextureView = ViewBindings.findChildViewById(rootView, id);
            if (vcsLocalTextureView == null) {
                break missingId;
            }

            id = R.id.vcsRemoteTextureView;
            VideoCanvasView vcsRemoteTextureView = ViewBindings.findChildViewById(rootView, id);
            if (vcsRemoteTextureView == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.viewTop;
            ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast repeats the one made
            // for flRoot, so both constructor arguments are the same object.
            return new ActivityErtcRoomBinding((FrameLayout) rootView, flRoot, ivCameraState,
                ivMicroState, ivSoundState, ivSwitchCamera, llCamera, llHangUp, llMicro, llSound,
                llSwitchCamera, llViewTop, tvCameraState, tvDevSerial, tvMicroState, tvSoundState,
                tvSwitchCamera, tvVideoTalkTime, vcsLocalTextureView, vcsRemoteTextureView,
                viewBottom, viewStatusBar, viewTop);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks a required view is caught at bind time rather
        // than on later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
