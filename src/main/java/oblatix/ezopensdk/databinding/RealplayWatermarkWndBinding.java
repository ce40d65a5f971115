/*
 * Holds typed references to the views of the realplay_watermark_wnd layout: a RelativeLayout root,
 * two LinearLayouts, fifteen IndicatorSeekBar controls, three Switch controls and one ImageButton.
 * A caller either inflates the layout through one of the two inflate overloads, which both end in
 * bind, or passes an already inflated view straight to bind. bind resolves all twenty-one child
 * views by ID before it calls the private constructor, so an instance exists only when every child
 * was found. The fields are final and are not reassigned after construction.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warkiz.widget.IndicatorSeekBar;

import oblatix.ezopensdk.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing the concrete child fields.
 */
public final class RealplayWatermarkWndBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the given view, so a layout whose top element is not a
     * RelativeLayout throws ClassCastException once all children have been found.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found beneath the root by the ID ll_watermark; like every public field here it is non-null
     * because bind refuses to build a binding otherwise.
     */
    @NonNull
    public final LinearLayout llWatermark;
    /**
     * The fifteen IndicatorSeekBar fields from here on each map to the seekbar_* ID that matches
     * its name; a view with one of these IDs but another class fails the cast in bind.
     */
    @NonNull
    public final IndicatorSeekBar seekbarFontAlignment;
    @NonNull
    public final IndicatorSeekBar seekbarFontAlpha;
    @NonNull
    public final IndicatorSeekBar seekbarFontColorBlue;
    @NonNull
    public final IndicatorSeekBar seekbarFontColorGreen;
    @NonNull
    public final IndicatorSeekBar seekbarFontColorRed;
    @NonNull
    public final IndicatorSeekBar seekbarFontColumnNumber;
    @NonNull
    public final IndicatorSeekBar seekbarFontPositionX;
    @NonNull
    public final IndicatorSeekBar seekbarFontPositionY;
    @NonNull
    public final IndicatorSeekBar seekbarFontRowNumber;
    @NonNull
    public final IndicatorSeekBar seekbarFontSize;
    @NonNull
    public final IndicatorSeekBar seekbarFontSpace;
    @NonNull
    public final IndicatorSeekBar seekbarRotateAngle;
    @NonNull
    public final IndicatorSeekBar seekbarWindowAdapt;
    @NonNull
    public final IndicatorSeekBar seekbarWindowAdaptColumnSpace;
    @NonNull
    public final IndicatorSeekBar seekbarWindowAdaptRowSpace;
    /**
     * The three Switch fields map to switch_fill_full_screen, switch_font_color_adapt and
     * switch_watermark, and are looked up after all the seek bars.
     */
    @NonNull
    public final Switch switchFillFullScreen;
    @NonNull
    public final Switch switchFontColorAdapt;
    @NonNull
    public final Switch switchWatermark;
    /**
     * Matched by watermark_close_btn; only the reference is held here, and no listener is attached
     * by this class.
     */
    @NonNull
    public final ImageButton watermarkCloseBtn;
    @NonNull
    public final LinearLayout watermarkTopBar;

    /**
     * Private, so only bind creates instances, after it has checked each argument; the constructor
     * itself only stores the references and repeats no checks.
     */
    private RealplayWatermarkWndBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llWatermark,
            @NonNull IndicatorSeekBar seekbarFontAlignment, @NonNull IndicatorSeekBar seekbarFontAlpha,
            @NonNull IndicatorSeekBar seekbarFontColorBlue, @NonNull IndicatorSeekBar seekbarFontColorGreen,
            @NonNull IndicatorSeekBar seekbarFontColorRed, @NonNull IndicatorSeekBar seekbarFontColumnNumber,
            @NonNull IndicatorSeekBar seekbarFontPositionX, @NonNull IndicatorSeekBar seekbarFontPositionY,
            @NonNull IndicatorSeekBar seekbarFontRowNumber, @NonNull IndicatorSeekBar seekbarFontSize,
            @NonNull IndicatorSeekBar seekbarFontSpace, @NonNull IndicatorSeekBar seekbarRotateAngle,
            @NonNull IndicatorSeekBar seekbarWindowAdapt,
            @NonNull IndicatorSeekBar seekbarWindowAdaptColumnSpace,
            @NonNull IndicatorSeekBar seekbarWindowAdaptRowSpace, @NonNull Switch switchFillFullScreen,
            @NonNull Switch switchFontColorAdapt, @NonNull Switch switchWatermark,
            @NonNull ImageButton watermarkCloseBtn, @NonNull LinearLayout watermarkTopBar) {
        this.rootView = rootView;
        this.llWatermark = llWatermark;
        this.seekbarFontAlignment = seekbarFontAlignment;
        this.seekbarFontAlpha = seekbarFontAlpha;
        this.seekbarFontColorBlue = seekbarFontColorBlue;
        this.seekbarFontColorGreen = seekbarFontColorGreen;
        this.seekbarFontColorRed = seekbarFontColorRed;
        this.seekbarFontColumnNumber = seekbarFontColumnNumber;
        this.seekbarFontPositionX = seekbarFontPositionX;
        this.seekbarFontPositionY = seekbarFontPositionY;
        this.seekbarFontRowNumber = seekbarFontRowNumber;
        this.seekbarFontSize = seekbarFontSize;
        this.seekbarFontSpace = seekbarFontSpace;
        this.seekbarRotateAngle = seekbarRotateAngle;
        this.seekbarWindowAdapt = seekbarWindowAdapt;
        this.seekbarWindowAdaptColumnSpace = seekbarWindowAdaptColumnSpace;
        this.seekbarWindowAdaptRowSpace = seekbarWindowAdaptRowSpace;
        this.switchFillFullScreen = switchFillFullScreen;
        this.switchFontColorAdapt = switchFontColorAdapt;
        this.switchWatermark = switchWatermark;
        this.watermarkCloseBtn = watermarkCloseBtn;
        this.watermarkTopBar = watermarkTopBar;
    }

    /**
     * Returns the same RelativeLayout on every call, typed more narrowly than the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so layout parameters declared on the root element
     * are not resolved against any container.
     */
    @NonNull
    public static RealplayWatermarkWndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because the view is added to it by
     * hand after inflation.
     */
    @NonNull
    public static RealplayWatermarkWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root from it, while
        // false keeps the inflater from attaching, so the new root comes back instead of the
        // parent.
        View root = inflater.inflate(R.layout.realplay_watermark_wnd, parent, false);
        // With attachToParent true and parent null, addView is invoked on null and a
        // NullPointerException is thrown before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs twenty-one lookups in field order and stops at the first one that comes back null,
     * so only that first missing ID is ever reported even if several are absent.
     */
    @NonNull
    public static RealplayWatermarkWndBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call with id still
        // holding the failing ID; for example, if seekbar_font_size is missing, the first ten
        // lookups succeed, id becomes R.id.seekbar_font_size, and the break lands on the exception
        // below.
        missingId: {
            id = R.id.ll_watermark;
            // The result is cast to the declared type at this assignment, so a child that has this
            // ID but is not a LinearLayout throws ClassCastException instead of breaking out.
            LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
            if (llWatermark == null) {
                break missingId;
            }

            id = R.id.seekbar_font_alignment;
            IndicatorSeekBar seekbarFontAlignment = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontAlignment == null) {
                break missingId;
            }

            id = R.id.seekbar_font_alpha;
            IndicatorSeekBar seekbarFontAlpha = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontAlpha == null) {
                break missingId;
            }

            id = R.id.seekbar_font_color_blue;
            IndicatorSeekBar seekbarFontColorBlue = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontColorBlue == null) {
                break missingId;
            }

            id = R.id.seekbar_font_color_green;
            IndicatorSeekBar seekbarFontColorGreen = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontColorGreen == null) {
                break missingId;
            }

            id = R.id.seekbar_font_color_red;
            IndicatorSeekBar seekbarFontColorRed = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontColorRed == null) {
                break missingId;
            }

            id = R.id.seekbar_font_column_number;
            IndicatorSeekBar seekbarFontColumnNumber = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontColumnNumber == null) {
                break missingId;
            }

            id = R.id.seekbar_font_position_x;
            IndicatorSeekBar seekbarFontPositionX = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontPositionX == null) {
                break missingId;
            }

            id = R.id.seekbar_font_position_y;
            IndicatorSeekBar seekbarFontPositionY = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontPositionY == null) {
                break missingId;
            }

            id = R.id.seekbar_font_row_number;
            IndicatorSeekBar seekbarFontRowNumber = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontRowNumber == null) {
                break missingId;
            }

            id = R.id.seekbar_font_size;
            IndicatorSeekBar seekbarFontSize = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontSize == null) {
                break missingId;
            }

            id = R.id.seekbar_font_space;
            IndicatorSeekBar seekbarFontSpace = ViewBindings.findChildViewById(rootView, id);
            if (seekbarFontSpace == null) {
                break missingId;
            }

            id = R.id.seekbar_rotate_angle;
            IndicatorSeekBar seekbarRotateAngle = ViewBindings.findChildViewById(rootView, id);
            if (seekbarRotateAngle == null) {
                break missingId;
            }

            id = R.id.seekbar_window_adapt;
            IndicatorSeekBar seekbarWindowAdapt = ViewBindings.findChildViewById(rootView, id);
            if (seekbarWindowAdapt == null) {
                break missingId;
            }

            id = R.id.seekbar_window_adapt_column_space;
            IndicatorSeekBar seekbarWindowAdaptColumnSpace = ViewBindings.findChildViewById(rootView, id);
            if (seekbarWindowAdaptColumnSpace == null) {
                break missingId;
            }

            id = R.id.seekbar_window_adapt_row_space;
            IndicatorSeekBar seekbarWindowAdaptRowSpace = ViewBindings.findChildViewById(rootView, id);
            if (seekbarWindowAdaptRowSpace == null) {
                break missingId;
            }

            id = R.id.switch_fill_full_screen;
            Switch switchFillFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (switchFillFullScreen == null) {
                break missingId;
            }

            id = R.id.switch_font_color_adapt;
            Switch switchFontColorAdapt = ViewBindings.findChildViewById(rootView, id);
            if (switchFontColorAdapt == null) {
                break missingId;
            }

            id = R.id.switch_watermark;
            Switch switchWatermark = ViewBindings.findChildViewById(rootView, id);
            if (switchWatermark == null) {
                break missingId;
            }

            id = R.id.watermark_close_btn;
            ImageButton watermarkCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (watermarkCloseBtn == null) {
                break missingId;
            }

            id = R.id.watermark_top_bar;
            LinearLayout watermarkTopBar = ViewBindings.findChildViewById(rootView, id);
            if (watermarkTopBar == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast of the root is the one
            // check that the ID lookups do not cover.
            return new RealplayWatermarkWndBinding((RelativeLayout) rootView, llWatermark, seekbarFontAlignment,
                    seekbarFontAlpha, seekbarFontColorBlue, seekbarFontColorGreen, seekbarFontColorRed,
                    seekbarFontColumnNumber, seekbarFontPositionX, seekbarFontPositionY, seekbarFontRowNumber,
                    seekbarFontSize, seekbarFontSpace, seekbarRotateAngle, seekbarWindowAdapt,
                    seekbarWindowAdaptColumnSpace, seekbarWindowAdaptRowSpace, switchFillFullScreen,
                    switchFontColorAdapt, switchWatermark, watermarkCloseBtn, watermarkTopBar);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // an ID the resources do not know would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull contract of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
