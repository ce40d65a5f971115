/*
 * Each opening inflates a new panel and wires its views to one listener, which must be set before
 * the panel opens because every handler calls it. mPopupWindow is non-null only while the panel
 * shows; mRing and mLoudness are filled on the first opening, so setTalkLocalLoudness must not
 * come before it.
 */
package com.videogo.ui.realplay.popWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.videogo.openapi.EZConstants;
import com.videogo.widget.RingView;

import oblatix.ezopensdk.R;

/**
 * The talk window under the picture: the hint of the talk's kind, the button held to talk (half
 * duplex only: full duplex talks both ways at once), the ring of the microphone's loudness, the
 * device's mute, the voice effects, and close (which ends the talk).
 */
public class TalkPopWindow {

    /**
     * Pressed is true when the hold button goes down and false when it is released or the touch is
     * cancelled.
     */
    public interface OnTalkPopupWindowListener {
        void onVoiceTalkStatusChanged(boolean pressed);

        void onVoiceTalkRemoteMuted(boolean muted);

        void onVoiceTalkVoiceChangeClick(EZConstants.EZVoiceChangeType voiceChangeType);

        void onStopVoiceTalk();
    }

    /** The voice effects' views, in the order of EZVoiceChangeType. */
    private static final int[] VOICES = {R.id.talk_voice_normal, R.id.talk_voice_man, R.id.talk_voice_clown};

    private final Activity mActivity;
    private final View mParent;
    private final int mHeight;
    private final boolean mFullDuplex;
    private OnTalkPopupWindowListener mListener;
    private PopupWindow mPopupWindow;
    private RingView mRing;
    private TextView mLoudness;

    public TalkPopWindow(Activity activity, View parent, int height, boolean fullDuplex) {
        mActivity = activity;
        mParent = parent;
        mHeight = height;
        mFullDuplex = fullDuplex;
    }

    public void setTalkPopupWindowListener(OnTalkPopupWindowListener listener) {
        mListener = listener;
    }

    public void openTalkPopupWindow(boolean showAnimation) {
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.realplay_talkback_wnd, null);
        // Close also ends the talk, not just the window.
        view.findViewById(R.id.talkback_close_btn).setOnClickListener(v -> closeTalkPopupWindow(true));
        ((TextView) view.findViewById(R.id.talkback_hint_tv)).setText(mFullDuplex ? R.string.talk_hint_full_duplex : R.string.talk_hint_half_duplex);
        View talk = view.findViewById(R.id.talkback_control_btn);
        talk.setVisibility(mFullDuplex ? View.GONE : View.VISIBLE);
        // Only down, up and cancel change the talk, so moves inside the button are ignored. A
        // cancel counts as a release, so the talk doesn't stay on when the touch is taken away.
        // Returning true takes the down event, without which the button would get no up or cancel.
        talk.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setPressed(action == MotionEvent.ACTION_DOWN);
                mListener.onVoiceTalkStatusChanged(action == MotionEvent.ACTION_DOWN);
            }
            return true;
        });
        ((Switch) view.findViewById(R.id.switch_remote_mute)).setOnCheckedChangeListener((button, muted) -> mListener.onVoiceTalkRemoteMuted(muted));
        // VOICES[i] is paired with the i-th EZVoiceChangeType, so the array must keep the enum's
        // order: clicking talk_voice_man (i = 1) sends values()[1].
        for (int i = 0; i < VOICES.length; i++) {
            final EZConstants.EZVoiceChangeType voice = EZConstants.EZVoiceChangeType.values()[i];
            view.findViewById(VOICES[i]).setOnClickListener(v -> {
                // Only the clicked effect stays selected.
                for (int id : VOICES) {
                    view.findViewById(id).setSelected(id == v.getId());
                }
                mListener.onVoiceTalkVoiceChangeClick(voice);
            });
        }
        // The first effect starts selected on every opening; the listener isn't told of it.
        view.findViewById(VOICES[0]).setSelected(true);
        mRing = view.findViewById(R.id.talkback_rv);
        mLoudness = view.findViewById(R.id.talkback_local_loudness_tv);
        // Each opening starts the ring and the text at 0.
        setTalkLocalLoudness(0);
        // False: the window doesn't take focus.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, mHeight, false);
        if (showAnimation) {
            mPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        }
        // The panel is placed right under mParent.
        mPopupWindow.showAsDropDown(mParent);
    }

    /** Closes it if open, and with stopTalk ends the talk. */
    public void closeTalkPopupWindow(boolean stopTalk) {
        // Closing twice, or before opening, does nothing, so onStopVoiceTalk comes at most once
        // per opening.
        if (mPopupWindow == null) {
            return;
        }
        mPopupWindow.dismiss();
        mPopupWindow = null;
        if (stopTalk) {
            mListener.onStopVoiceTalk();
        }
    }

    /** The microphone's loudness, 0 to 1. */
    public void setTalkLocalLoudness(float loudness) {
        mRing.setLevel(loudness);
        // The level is shown as a whole percent: 0.374 gives 37.
        mLoudness.setText(mActivity.getString(R.string.talk_local_loudness, Math.round(loudness * 100)));
    }
}
