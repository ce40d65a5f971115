/*
 * Stand-in for the IndicatorSeekBar library's listener (not served by any registry here).
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** The value changed, by the user or by setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
