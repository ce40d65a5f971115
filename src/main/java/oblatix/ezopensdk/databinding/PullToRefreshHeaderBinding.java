/*
 * Binds a header layout with a RelativeLayout root containing an arrow ImageView, three TextViews,
 * a ProgressBar and two LinearLayout containers. The inflate overloads create the layout and pass
 * its root to bind. bind also accepts a root inflated elsewhere, as long as it is a RelativeLayout
 * and holds all seven IDs. bind checks the children in a fixed order and stops at the first absent
 * one with a NullPointerException that names it, so a returned instance has every field set.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a RelativeLayout, matching the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView headerArrow;

    @NonNull
    public final TextView headerHint;

    @NonNull
    public final TextView headerHintMore;

    @NonNull
    public final ProgressBar headerProgress;

    @NonNull
    public final LinearLayout headerTextLayout;

    @NonNull
    public final TextView headerTime;

    @NonNull
    public final LinearLayout headerTimeLayout;

    /**
     * Private; bind is the only caller, so each argument is a view already found by ID.
     */
    private PullToRefreshHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerArrow,
                                      @NonNull TextView headerHint, @NonNull TextView headerHintMore,
                                      @NonNull ProgressBar headerProgress,
                                      @NonNull LinearLayout headerTextLayout, @NonNull TextView headerTime,
                                      @NonNull LinearLayout headerTimeLayout) {
        this.rootView = rootView;
        this.headerArrow = headerArrow;
        this.headerHint = headerHint;
        this.headerHintMore = headerHintMore;
        this.headerProgress = headerProgress;
        this.headerTextLayout = headerTextLayout;
        this.headerTime = headerTime;
        this.headerTimeLayout = headerTimeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the root then has no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false returns the header root itself rather than parent,
        // which is what bind needs. A non-null parent still supplies layout params, and
        // attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {

        // The order here decides which ID is reported: if the arrow and the time label were both
        // missing, only the arrow's ID would appear in the message.
        id = R.id.header_arrow;
        ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
        if (headerArrow == null) {
            break missingId;
        }

        id = R.id.header_hint;
        TextView headerHint = ViewBindings.findChildViewById(rootView, id);
        if (headerHint == null) {
            break missingId;
        }

        id = R.id.header_hint_more;
        TextView headerHintMore = ViewBindings.findChildViewById(rootView, id);
        if (headerHintMore == null) {
            break missingId;
        }

        id = R.id.header_progress;
        ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
        if (headerProgress == null) {
            break missingId;
        }

        id = R.id.header_text_layout;
        LinearLayout headerTextLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerTextLayout == null) {
            break missingId;
        }

        id = R.id.header_time;
        TextView headerTime = ViewBindings.findChildViewById(rootView, id);
        if (headerTime == null) {
            break missingId;
        }

        id = R.id.header_time_layout;
        LinearLayout headerTimeLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerTimeLayout == null) {
            break missingId;
        }

        return new PullToRefreshHeaderBinding((RelativeLayout) rootView, headerArrow, headerHint,
                headerHintMore, headerProgress, headerTextLayout, headerTime, headerTimeLayout);
        }
        // Runs only after a break, when id still holds the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
