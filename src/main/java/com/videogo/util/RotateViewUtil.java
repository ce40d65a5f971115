package com.videogo.util;

import android.view.View;

/**
 * Turns one view into another around the vertical axis: the container turns away, the two swap,
 * and it turns back.
 */
public class RotateViewUtil {

    private static final long HALF_TURN_MS = 150;

    public void applyRotation(final View container, final View from, final View to, final float start, final float end) {
        container.setRotationY(start);
        container.animate().rotationY(end).setDuration(HALF_TURN_MS).withEndAction(() -> {
            from.setVisibility(View.GONE);
            to.setVisibility(View.VISIBLE);
            container.setRotationY(-end);
            container.animate().rotationY(start).setDuration(HALF_TURN_MS).start();
        }).start();
    }
}
