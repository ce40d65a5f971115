/*
 * Binds the realplay_talkback_wnd layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds ten required descendants by id, checks each for null in turn, and gives
 * them with the root to the private constructor. The first id that finds nothing stops bind with a
 * NullPointerException naming its resource name, so a returned binding always has every field set.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.RingView;

import oblatix.ezopensdk.R;

/**
 * Each instance is tied to the one tree it was bound from. All references are final, so rebinding
 * means calling bind or inflate again.
 */
public final class RealplayTalkbackWndBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The declared type is checked when the lookup result is assigned in bind. A view of another
     * class under switch_remote_mute throws ClassCastException there rather than a
     * NullPointerException.
     */
    @NonNull
    public final Switch switchRemoteMute;

    @NonNull
    public final LinearLayout talkVoiceChangeLl;

    @NonNull
    public final TextView talkVoiceClown;

    @NonNull
    public final TextView talkVoiceMan;

    @NonNull
    public final TextView talkVoiceNormal;

    @NonNull
    public final ImageButton talkbackCloseBtn;

    @NonNull
    public final ImageButton talkbackControlBtn;

    @NonNull
    public final TextView talkbackHintTv;

    @NonNull
    public final TextView talkbackLocalLoudnessTv;

    /**
     * Declared as RingView from the imported com.videogo.widget package. The view under
     * talkback_rv must be that class, or the assignment in bind fails.
     */
    @NonNull
    public final RingView talkbackRv;

    /**
     * Private, so it is reachable only through bind, which has already checked every argument for
     * null. The constructor just stores each reference.
     */
    private RealplayTalkbackWndBinding(@NonNull RelativeLayout rootView, @NonNull Switch switchRemoteMute,
            @NonNull LinearLayout talkVoiceChangeLl, @NonNull TextView talkVoiceClown, @NonNull TextView talkVoiceMan,
            @NonNull TextView talkVoiceNormal, @NonNull ImageButton talkbackCloseBtn,
            @NonNull ImageButton talkbackControlBtn, @NonNull TextView talkbackHintTv,
            @NonNull TextView talkbackLocalLoudnessTv, @NonNull RingView talkbackRv) {
        this.rootView = rootView;
        this.switchRemoteMute = switchRemoteMute;
        this.talkVoiceChangeLl = talkVoiceChangeLl;
        this.talkVoiceClown = talkVoiceClown;
        this.talkVoiceMan = talkVoiceMan;
        this.talkVoiceNormal = talkVoiceNormal;
        this.talkbackCloseBtn = talkbackCloseBtn;
        this.talkbackControlBtn = talkbackControlBtn;
        this.talkbackHintTv = talkbackHintTv;
        this.talkbackLocalLoudnessTv = talkbackLocalLoudnessTv;
        this.talkbackRv = talkbackRv;
    }

    /**
     * Returns the root as a RelativeLayout, the type bind cast it to, so callers need no further
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach. The root gets no layout params from the inflater, and
     * the caller must add it somewhere.
     */
    @NonNull
    public static RealplayTalkbackWndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RealplayTalkbackWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params during inflation. The attach step below calls
        // parent.addView directly, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.realplay_talkback_wnd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a failed lookup throws while the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static RealplayTalkbackWndBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the id that came back null.
        int id;
        // A null lookup breaks out of this labeled block, skipping the constructor and reaching
        // the throw below.
        missingId: {
            // Lookups follow field order. For example, if only talkback_rv is missing, the nine
            // earlier lookups succeed, the tenth breaks, and the message names talkback_rv.
            id = R.id.switch_remote_mute;
            Switch switchRemoteMute = ViewBindings.findChildViewById(rootView, id);
            if (switchRemoteMute == null) {
                break missingId;
            }

            id = R.id.talk_voice_change_ll;
            LinearLayout talkVoiceChangeLl = ViewBindings.findChildViewById(rootView, id);
            if (talkVoiceChangeLl == null) {
                break missingId;
            }

            id = R.id.talk_voice_clown;
            TextView talkVoiceClown = ViewBindings.findChildViewById(rootView, id);
            if (talkVoiceClown == null) {
                break missingId;
            }

            id = R.id.talk_voice_man;
            TextView talkVoiceMan = ViewBindings.findChildViewById(rootView, id);
            if (talkVoiceMan == null) {
                break missingId;
            }

            id = R.id.talk_voice_normal;
            TextView talkVoiceNormal = ViewBindings.findChildViewById(rootView, id);
            if (talkVoiceNormal == null) {
                break missingId;
            }

            id = R.id.talkback_close_btn;
            ImageButton talkbackCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (talkbackCloseBtn == null) {
                break missingId;
            }

            id = R.id.talkback_control_btn;
            ImageButton talkbackControlBtn = ViewBindings.findChildViewById(rootView, id);
            if (talkbackControlBtn == null) {
                break missingId;
            }

            id = R.id.talkback_hint_tv;
            TextView talkbackHintTv = ViewBindings.findChildViewById(rootView, id);
            if (talkbackHintTv == null) {
                break missingId;
            }

            id = R.id.talkback_local_loudness_tv;
            TextView talkbackLocalLoudnessTv = ViewBindings.findChildViewById(rootView, id);
            if (talkbackLocalLoudnessTv == null) {
                break missingId;
            }

            id = R.id.talkback_rv;
            RingView talkbackRv = ViewBindings.findChildViewById(rootView, id);
            if (talkbackRv == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view. The cast of rootView to
            // RelativeLayout happens here, after them.
            return new RealplayTalkbackWndBinding((RelativeLayout) rootView, switchRemoteMute, talkVoiceChangeLl,
                    talkVoiceClown, talkVoiceMan, talkVoiceNormal, talkbackCloseBtn, talkbackControlBtn,
                    talkbackHintTv, talkbackLocalLoudnessTv, talkbackRv);
        }
        // getResourceName gives the id's full package:type/entry name, so the message reads as the
        // layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
