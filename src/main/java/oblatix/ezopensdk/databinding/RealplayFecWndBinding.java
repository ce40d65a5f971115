/*
 * Binds the realplay_fec_wnd layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up twenty required descendants by id and passes them,
 * with the root, to the private constructor. If any lookup finds no view, the lookup stops there
 * and bind throws a NullPointerException naming that id's resource name. Every field is final and
 * set once, so an instance reflects the tree as it was found at bind time.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

/**
 * One instance belongs to one inflated tree. Binding another tree needs a new call to bind or
 * inflate.
 */
public final class RealplayFecWndBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout only after all lookups pass. A root of another
     * class therefore fails with ClassCastException only when every id was found.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the only ImageButton. The other fields are fifteen Buttons and four LinearLayouts,
     * each filled from the id of the same name in bind.
     */
    @NonNull
    public final ImageButton fecCloseBtn;

    @NonNull
    public final Button fecCorrect180;

    @NonNull
    public final Button fecCorrect360;

    @NonNull
    public final Button fecCorrect4ptz;

    @NonNull
    public final Button fecCorrect5ptz;

    @NonNull
    public final Button fecCorrectArcHor;

    @NonNull
    public final Button fecCorrectArcVer;

    @NonNull
    public final Button fecCorrectCyc;

    @NonNull
    public final Button fecCorrectFish;

    @NonNull
    public final Button fecCorrectFull5ptz;

    @NonNull
    public final Button fecCorrectLat;

    @NonNull
    public final Button fecCorrectPicinpic;

    @NonNull
    public final Button fecCorrectWideAngle;

    @NonNull
    public final Button fecPlaceCeiling;

    @NonNull
    public final Button fecPlaceFloor;

    @NonNull
    public final Button fecPlaceWall;

    @NonNull
    public final LinearLayout llCorrecttype1;

    @NonNull
    public final LinearLayout llCorrecttype2;

    @NonNull
    public final LinearLayout llCorrecttype3;

    @NonNull
    public final LinearLayout llPlacetype;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor just stores each reference in its field.
     */
    private RealplayFecWndBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton fecCloseBtn,
            @NonNull Button fecCorrect180, @NonNull Button fecCorrect360, @NonNull Button fecCorrect4ptz,
            @NonNull Button fecCorrect5ptz, @NonNull Button fecCorrectArcHor, @NonNull Button fecCorrectArcVer,
            @NonNull Button fecCorrectCyc, @NonNull Button fecCorrectFish, @NonNull Button fecCorrectFull5ptz,
            @NonNull Button fecCorrectLat, @NonNull Button fecCorrectPicinpic, @NonNull Button fecCorrectWideAngle,
            @NonNull Button fecPlaceCeiling, @NonNull Button fecPlaceFloor, @NonNull Button fecPlaceWall,
            @NonNull LinearLayout llCorrecttype1, @NonNull LinearLayout llCorrecttype2,
            @NonNull LinearLayout llCorrecttype3, @NonNull LinearLayout llPlacetype) {
        this.rootView = rootView;
        this.fecCloseBtn = fecCloseBtn;
        this.fecCorrect180 = fecCorrect180;
        this.fecCorrect360 = fecCorrect360;
        this.fecCorrect4ptz = fecCorrect4ptz;
        this.fecCorrect5ptz = fecCorrect5ptz;
        this.fecCorrectArcHor = fecCorrectArcHor;
        this.fecCorrectArcVer = fecCorrectArcVer;
        this.fecCorrectCyc = fecCorrectCyc;
        this.fecCorrectFish = fecCorrectFish;
        this.fecCorrectFull5ptz = fecCorrectFull5ptz;
        this.fecCorrectLat = fecCorrectLat;
        this.fecCorrectPicinpic = fecCorrectPicinpic;
        this.fecCorrectWideAngle = fecCorrectWideAngle;
        this.fecPlaceCeiling = fecPlaceCeiling;
        this.fecPlaceFloor = fecPlaceFloor;
        this.fecPlaceWall = fecPlaceWall;
        this.llCorrecttype1 = llCorrecttype1;
        this.llCorrecttype2 = llCorrecttype2;
        this.llCorrecttype3 = llCorrecttype3;
        this.llPlacetype = llPlacetype;
    }

    /**
     * Returns the RelativeLayout type instead of plain View, so callers reach RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching. With no parent, the
     * inflater gives the root no layout params, so the caller must supply them when adding it.
     */
    @NonNull
    public static RealplayFecWndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the attach step calls
     * parent.addView on it directly.
     */
    @NonNull
    public static RealplayFecWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent, while the attaching itself is left to the next step.
        View root = inflater.inflate(R.layout.realplay_fec_wnd, parent, false);
        // Attaching happens before bind runs. If a lookup then fails, the root is already a child
        // of parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a RelativeLayout and all
     * twenty ids appear among the root's descendants.
     */
    @NonNull
    public static RealplayFecWndBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        // A failed lookup breaks out of this labeled block, skips the constructor, and falls
        // through to the throw below. The block is otherwise left only by its return.
        missingId: {
            // Lookups run in field order and stop at the first miss. For example, if
            // fec_correct_360 is absent, fec_close_btn and fec_correct_180 are found, the third
            // check breaks, and the message names fec_correct_360 without checking the other
            // seventeen.
            id = R.id.fec_close_btn;
            ImageButton fecCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (fecCloseBtn == null) {
                break missingId;
            }

            id = R.id.fec_correct_180;
            Button fecCorrect180 = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrect180 == null) {
                break missingId;
            }

            id = R.id.fec_correct_360;
            Button fecCorrect360 = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrect360 == null) {
                break missingId;
            }

            id = R.id.fec_correct_4ptz;
            Button fecCorrect4ptz = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrect4ptz == null) {
                break missingId;
            }

            id = R.id.fec_correct_5ptz;
            Button fecCorrect5ptz = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrect5ptz == null) {
                break missingId;
            }

            id = R.id.fec_correct_arc_hor;
            Button fecCorrectArcHor = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectArcHor == null) {
                break missingId;
            }

            id = R.id.fec_correct_arc_ver;
            Button fecCorrectArcVer = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectArcVer == null) {
                break missingId;
            }

            id = R.id.fec_correct_cyc;
            Button fecCorrectCyc = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectCyc == null) {
                break missingId;
            }

            id = R.id.fec_correct_fish;
            Button fecCorrectFish = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectFish == null) {
                break missingId;
            }

            id = R.id.fec_correct_full5ptz;
            Button fecCorrectFull5ptz = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectFull5ptz == null) {
                break missingId;
            }

            id = R.id.fec_correct_lat;
            Button fecCorrectLat = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectLat == null) {
                break missingId;
            }

            id = R.id.fec_correct_picinpic;
            Button fecCorrectPicinpic = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectPicinpic == null) {
                break missingId;
            }

            id = R.id.fec_correct_wide_angle;
            Button fecCorrectWideAngle = ViewBindings.findChildViewById(rootView, id);
            if (fecCorrectWideAngle == null) {
                break missingId;
            }

            id = R.id.fec_place_ceiling;
            Button fecPlaceCeiling = ViewBindings.findChildViewById(rootView, id);
            if (fecPlaceCeiling == null) {
                break missingId;
            }

            id = R.id.fec_place_floor;
            Button fecPlaceFloor = ViewBindings.findChildViewById(rootView, id);
            if (fecPlaceFloor == null) {
                break missingId;
            }

            id = R.id.fec_place_wall;
            Button fecPlaceWall = ViewBindings.findChildViewById(rootView, id);
            if (fecPlaceWall == null) {
                break missingId;
            }

            id = R.id.ll_correcttype1;
            LinearLayout llCorrecttype1 = ViewBindings.findChildViewById(rootView, id);
            if (llCorrecttype1 == null) {
                break missingId;
            }

            id = R.id.ll_correcttype2;
            LinearLayout llCorrecttype2 = ViewBindings.findChildViewById(rootView, id);
            if (llCorrecttype2 == null) {
                break missingId;
            }

            id = R.id.ll_correcttype3;
            LinearLayout llCorrecttype3 = ViewBindings.findChildViewById(rootView, id);
            if (llCorrecttype3 == null) {
                break missingId;
            }

            id = R.id.ll_placetype;
            LinearLayout llPlacetype = ViewBindings.findChildViewById(rootView, id);
            if (llPlacetype == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view.
            return new RealplayFecWndBinding((RelativeLayout) rootView, fecCloseBtn, fecCorrect180, fecCorrect360,
                    fecCorrect4ptz, fecCorrect5ptz, fecCorrectArcHor, fecCorrectArcVer, fecCorrectCyc, fecCorrectFish,
                    fecCorrectFull5ptz, fecCorrectLat, fecCorrectPicinpic, fecCorrectWideAngle, fecPlaceCeiling,
                    fecPlaceFloor, fecPlaceWall, llCorrecttype1, llCorrecttype2, llCorrecttype3, llPlacetype);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's NonNull result: callers get either a
        // fully filled binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
