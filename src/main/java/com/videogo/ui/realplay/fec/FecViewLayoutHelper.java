package com.videogo.ui.realplay.fec;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * The play window of a fish-eye camera: a square for its round picture, and for the corrections
 * that show several views (4, 5, or the whole picture and 5 PTZ views) the page's small windows
 * in two rows over it, instead of its own picture. What the device offers at each mount decides
 * the corrections (mode buttons carry their EZFecCorrectType's ordinal as tag).
 */
public class FecViewLayoutHelper {

    /** The page's own picture. */
    public View playerView;
    /** Holds the picture and playPtzRL. */
    public ViewGroup playWindowVg;
    public EZPlayer player;
    /** Holds the small windows. */
    public RelativeLayout playPtzRL;
    /** The mode window while it shows (FecHelper keeps it here). */
    public PopupWindow fecPopupWindow;
    private SurfaceView[] surfaceViews;

    public FecViewLayoutHelper(Context context) {
    }

    public static boolean isFecDevice(EZDeviceInfo deviceInfo) {
        for (EZConstants.EZFecPlaceType place : EZConstants.EZFecPlaceType.values()) {
            if (deviceInfo.getFecSupport(place) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The corrections the device offers at the mount, bit n for EZFecCorrectType n. */
    public static int getSupportInt(EZConstants.EZFecPlaceType place, EZDeviceInfo deviceInfo) {
        return deviceInfo.getFecSupport(place);
    }

    /** Enables the mode buttons whose correction is offered. */
    public static void setFecCorrectButtonsState(Button[] buttons, int support) {
        for (Button button : buttons) {
            button.setEnabled((support >> Integer.parseInt(String.valueOf(button.getTag())) & 1) != 0);
        }
    }

    public static EZConstants.EZFecCorrectType getFecCorrectTypeFromTag(int tag) {
        return EZConstants.EZFecCorrectType.values()[tag];
    }

    /** The small windows, as many as a correction shows at most. */
    public void setSurfaceViews(SurfaceView[] surfaceViews) {
        this.surfaceViews = surfaceViews;
    }

    /** The play window becomes a square, as large as its place allows. */
    public void setPlayViewAspectRadioWith1V1() {
        View place = (View) playWindowVg.getParent();
        ViewGroup.LayoutParams params = playWindowVg.getLayoutParams();
        params.width = params.height = Math.min(place.getWidth(), place.getHeight());
        playWindowVg.setLayoutParams(params);
    }

    /** Has the player correct its picture for the mount; if it does, shows the windows the correction needs. */
    public void openFecCorrect(EZConstants.EZFecCorrectType type, EZConstants.EZFecPlaceType place) {
        if (!player.openFecCorrect(type, place)) {
            return;
        }
        switch (type) {
            case EZ_FEC_CORRECT_4PTZ:
                showWindows(4);
                break;
            case EZ_FEC_CORRECT_5PTZ:
                showWindows(5);
                break;
            case EZ_FEC_CORRECT_FULL_5PTZ:
                showWindows(6);
                break;
            default:
                showWindows(1);
                break;
        }
    }

    /** Back to the page's own picture (the player dropped its correction when it stopped). */
    public void resetFecType() {
        showWindows(1);
    }

    /** One window: the page's picture; else that many small windows, two rows of two or three. */
    private void showWindows(int count) {
        playerView.setVisibility(count == 1 ? View.VISIBLE : View.INVISIBLE);
        playPtzRL.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        int columns = count > 4 ? 3 : 2;
        int width = playWindowVg.getWidth() / columns, height = playWindowVg.getHeight() / 2;
        for (int i = 0; i < surfaceViews.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.leftMargin = i % columns * width;
            params.topMargin = i / columns * height;
            surfaceViews[i].setLayoutParams(params);
            surfaceViews[i].setVisibility(i < count && count > 1 ? View.VISIBLE : View.GONE);
        }
    }
}
