/*
 * Stand-in for the IndicatorSeekBar library's seek event: the bar and its value, whole and with
 * the bar's decimals.
 */
package com.warkiz.widget;

public class SeekParams {

    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;

    SeekParams(IndicatorSeekBar seekBar, float progressFloat) {
        this.seekBar = seekBar;
        this.progressFloat = progressFloat;
        this.progress = Math.round(progressFloat);
    }
}
