/*
 * Binds a footer layout whose RelativeLayout root holds two hint TextViews, a LinearLayout for the
 * loading area and a ProgressBar. inflate creates the layout and forwards its root to bind. bind
 * resolves the four children in declaration order and builds the holder, or throws a
 * NullPointerException naming the first child it could not find.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class PullToRefreshFooterBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, unlike the LinearLayout roots of the other footers, because bind
     * casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView footerHint;

    @NonNull
    public final TextView footerHintMore;

    @NonNull
    public final LinearLayout footerLoadingLayout;

    @NonNull
    public final ProgressBar footerProgress;

    private PullToRefreshFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView footerHint,
                                      @NonNull TextView footerHintMore,
                                      @NonNull LinearLayout footerLoadingLayout,
                                      @NonNull ProgressBar footerProgress) {
        this.rootView = rootView;
        this.footerHint = footerHint;
        this.footerHintMore = footerHintMore;
        this.footerLoadingLayout = footerLoadingLayout;
        this.footerProgress = footerProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the returned view is the footer root; when attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pull_to_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToRefreshFooterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a break leaves it on the child that was missing.
        int id;
        missingId: {

        id = R.id.footer_hint;
        TextView footerHint = ViewBindings.findChildViewById(rootView, id);
        if (footerHint == null) {
            break missingId;
        }

        id = R.id.footer_hint_more;
        TextView footerHintMore = ViewBindings.findChildViewById(rootView, id);
        if (footerHintMore == null) {
            break missingId;
        }

        id = R.id.footer_loading_layout;
        LinearLayout footerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLoadingLayout == null) {
            break missingId;
        }

        id = R.id.footer_progress;
        ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
        if (footerProgress == null) {
            break missingId;
        }

        // All four views were found; the cast requires the inflated root to be a RelativeLayout,
        // otherwise it throws ClassCastException.
        return new PullToRefreshFooterBinding((RelativeLayout) rootView, footerHint, footerHintMore,
                footerLoadingLayout, footerProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
