/*
 * Binds the realplay_loading_layout layout to typed fields. inflate builds the tree and hands its
 * root to bind, which looks up six required descendants by id and also uses the root itself as one
 * more field. The first id that finds no view ends bind with a NullPointerException naming that
 * id's resource name. Otherwise the private constructor stores the root and the seven view
 * references in final fields.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.loading.LoadingTextView;

import oblatix.ezopensdk.R;

public final class RealplayLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingTextView realplayLoading;

    /**
     * Holds the same object as rootView, so a change made through either field affects the one
     * root layout.
     */
    @NonNull
    public final RelativeLayout realplayLoadingRl;

    @NonNull
    public final ImageView realplayPageAnimIv;

    @NonNull
    public final ImageView realplayPlayIv;

    @NonNull
    public final LinearLayout realplayPrivacyLy;

    @NonNull
    public final TextView realplayPrivacyTv;

    @NonNull
    public final TextView realplayTipTv;

    private RealplayLoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LoadingTextView realplayLoading,
            @NonNull RelativeLayout realplayLoadingRl, @NonNull ImageView realplayPageAnimIv,
            @NonNull ImageView realplayPlayIv, @NonNull LinearLayout realplayPrivacyLy,
            @NonNull TextView realplayPrivacyTv, @NonNull TextView realplayTipTv) {
        this.rootView = rootView;
        this.realplayLoading = realplayLoading;
        this.realplayLoadingRl = realplayLoadingRl;
        this.realplayPageAnimIv = realplayPageAnimIv;
        this.realplayPlayIv = realplayPlayIv;
        this.realplayPrivacyLy = realplayPrivacyLy;
        this.realplayPrivacyTv = realplayPrivacyTv;
        this.realplayTipTv = realplayTipTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; the caller adds the root and supplies its layout
     * params.
     */
    @NonNull
    public static RealplayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealplayLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next step, so parent only shapes the root's layout params here.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.realplay_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RealplayLoadingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the missing id that the message
        // below names.
        missingId: {
            id = R.id.realplay_loading;
            LoadingTextView realplayLoading = ViewBindings.findChildViewById(rootView, id);
            if (realplayLoading == null) {
                break missingId;
            }

            // The root layout itself is the realplay_loading_rl view
            RelativeLayout realplayLoadingRl = (RelativeLayout) rootView;

            // The root is cast to RelativeLayout after only the first lookup. A root of another
            // class therefore fails with ClassCastException as soon as realplay_loading is found,
            // before these remaining ids are checked.
            id = R.id.realplay_page_anim_iv;
            ImageView realplayPageAnimIv = ViewBindings.findChildViewById(rootView, id);
            if (realplayPageAnimIv == null) {
                break missingId;
            }

            id = R.id.realplay_play_iv;
            ImageView realplayPlayIv = ViewBindings.findChildViewById(rootView, id);
            if (realplayPlayIv == null) {
                break missingId;
            }

            id = R.id.realplay_privacy_ly;
            LinearLayout realplayPrivacyLy = ViewBindings.findChildViewById(rootView, id);
            if (realplayPrivacyLy == null) {
                break missingId;
            }

            id = R.id.realplay_privacy_tv;
            TextView realplayPrivacyTv = ViewBindings.findChildViewById(rootView, id);
            if (realplayPrivacyTv == null) {
                break missingId;
            }

            id = R.id.realplay_tip_tv;
            TextView realplayTipTv = ViewBindings.findChildViewById(rootView, id);
            if (realplayTipTv == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. rootView is passed twice, as the private
            // root and as realplayLoadingRl, so getRoot and that field return the same view.
            return new RealplayLoadingLayoutBinding((RelativeLayout) rootView, realplayLoading, realplayLoadingRl,
                    realplayPageAnimIv, realplayPlayIv, realplayPrivacyLy, realplayPrivacyTv, realplayTipTv);
        }
        // Turns the numeric id into its full resource name, so the message names the layout id
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
