/*
 * Shows a popup of switches and seek bars that edit an EZPlayWaterMarkConfig in place and report
 * each edit through OnWatermarkPopupWindowListener. openWatermarkPopupWindow inflates the layout
 * and wires the listeners. It then loads the current config values into the controls and shows the
 * window below the parent view. One shared seek listener maps each bar's view id to a config
 * field. The adapt-mode bar and the fill and colour switches also enable or disable the controls
 * that depend on them. Turning the main switch off calls onClearWaterMarkInfo; every other edit
 * ends in onWaterMarkInfoChanged, and closeWatermarkPopupWindow is the single teardown path used
 * by the close button, parent detachment and dismissal.
 */
package com.videogo.ui.realplay.popWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.Toast;

import com.videogo.stream.EZPlayWaterMarkConfig;
import com.ez.baselib.utils.LogUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import oblatix.ezopensdk.R;

public class WatermarkPopWindow {
    private static final String TAG = WatermarkPopWindow.class.getSimpleName();

    private Context context;
    /**
     * Anchor for showAsDropDown; its attach state is watched while a window is open so the popup
     * closes if the parent leaves its window.
     */
    private View parent;
    /**
     * Popup height in pixels; the width always matches the parent.
     */
    private int windowHeight;
    /**
     * Read only when adapt mode FontSize is chosen, to record the current surface size as the base
     * window size.
     */
    private SurfaceView surfaceView;
    /**
     * Non-null only while a window is open; openWatermarkPopupWindow closes any previous window
     * first, and closeWatermarkPopupWindow nulls this field.
     */
    private PopupWindow mWatermarkPopupWindow;
    /**
     * The caller's config object, kept by reference and written directly by every control; the
     * listener callbacks carry no arguments, so receivers must read the changed values from this
     * same object.
     */
    private EZPlayWaterMarkConfig waterMarkConfig;

    private OnWatermarkPopupWindowListener watermarkPopupWindowListener;

    /**
     * onWaterMarkInfoChanged follows every config edit and turning the main switch on;
     * onClearWaterMarkInfo follows only turning the main switch off.
     */
    public interface OnWatermarkPopupWindowListener {
        void onWaterMarkInfoChanged();

        void onClearWaterMarkInfo();
    }

    public WatermarkPopWindow(Context context, View parent, int windowHeight, SurfaceView surfaceView, EZPlayWaterMarkConfig waterMarkConfig) {
        this.context = context;
        this.parent = parent;
        this.windowHeight = windowHeight;
        this.surfaceView = surfaceView;
        this.waterMarkConfig = waterMarkConfig;
    }

    public void setWatermarkPopupWindowListener(OnWatermarkPopupWindowListener watermarkPopupWindowListener) {
        this.watermarkPopupWindowListener = watermarkPopupWindowListener;
    }

    /**
     * Builds a fresh view tree on each call and wires listeners before loading values from
     * waterMarkConfig, so any listener callback raised while loading writes the same values back
     * and notifies the listener.
     */
    public void openWatermarkPopupWindow() {
        // Calling close first keeps at most one popup and one parent attach listener registered
        // when this method is called repeatedly.
        closeWatermarkPopupWindow();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layoutView = (ViewGroup) layoutInflater.inflate(R.layout.realplay_watermark_wnd, null, true);
        layoutView.findViewById(R.id.watermark_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWatermarkPopupWindow();
            }
        });

        //是否支持水印
        LinearLayout watermarkLayout = (LinearLayout) layoutView.findViewById(R.id.ll_watermark);
        Switch watermarkSwitch = (Switch) layoutView.findViewById(R.id.switch_watermark);
        // Checked shows the settings layout and notifies a change; unchecked hides it with
        // INVISIBLE, which keeps its space in the layout, and asks the listener to clear the
        // watermark instead.
        watermarkSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            watermarkLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            if (isChecked) {
                watermarkLayout.setVisibility(View.VISIBLE);
                onWaterMarkInfoChanged();
            } else {
                watermarkLayout.setVisibility(View.INVISIBLE);
                onClearWaterMarkInfo();
            }
        });
        //默认为水印模式
        watermarkSwitch.setChecked(true);

        //字体大小
        IndicatorSeekBar fontSizeSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_size);
        //字体间隔
        IndicatorSeekBar fontSpaceSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_space);
        //旋转角度
        IndicatorSeekBar rotateAngleSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_rotate_angle);
        //对齐方式
        IndicatorSeekBar fontAlignmentSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_alignment);
        //字体位置X
        IndicatorSeekBar fontPositionXSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_position_x);
        //字体位置Y
        IndicatorSeekBar fontPositionYSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_position_y);
        //字体颜色R
        IndicatorSeekBar fontColorRedSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_color_red);
        //字体颜色G
        IndicatorSeekBar fontColorGreenSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_color_green);
        //字体颜色B
        IndicatorSeekBar fontColorBlueSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_color_blue);
        //字体透明度
        IndicatorSeekBar fontAlphaSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_alpha);
        //行数 fillFullScreen为默认模式时生效
        IndicatorSeekBar fontRowNumSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_row_number);
        //列数 fillFullScreen为默认模式时生效
        IndicatorSeekBar fontColumnNumSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_font_column_number);
        //自适应 0:默认模式 1:控件大小自适应 2：字体大小自适应
        IndicatorSeekBar windowAdaptSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_window_adapt);
        //自适应 控件小自适应行间距
        IndicatorSeekBar windowAdaptRowSpaceSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_window_adapt_row_space);
        //自适应 控件小自适应列间距
        IndicatorSeekBar windowAdaptColumnSpaceSeekbar = (IndicatorSeekBar) layoutView.findViewById(R.id.seekbar_window_adapt_column_space);
        // The two adapt space bars get their values before the shared listener is attached to them
        // further down.
        windowAdaptRowSpaceSeekbar.setProgress(waterMarkConfig.windowAdaptRowSpace);
        windowAdaptColumnSpaceSeekbar.setProgress(waterMarkConfig.windowAdaptColumnSpace);
        fontSizeSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontSpaceSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        rotateAngleSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontAlignmentSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontPositionXSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontPositionYSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontColorRedSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontColorGreenSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontColorBlueSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontAlphaSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontRowNumSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        fontColumnNumSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        Switch fontfillFullScreenSwitch = (Switch) layoutView.findViewById(R.id.switch_fill_full_screen);
        // Toggling fill stores the flag, makes the row and column bars usable only while filling,
        // and frees the X/Y position bars while not filling.
        fontfillFullScreenSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            waterMarkConfig.fillFullScreen = isChecked;
            fontRowNumSeekbar.setEnabled(isChecked);
            fontColumnNumSeekbar.setEnabled(isChecked);
            // In FontRowColumn mode the position bars are left as they are, because that mode
            // keeps them disabled in the adapt bar's listener.
            if (waterMarkConfig.windowAdaptMode != EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeFontRowColumn) {
                fontPositionXSeekbar.setEnabled(!isChecked);
                fontPositionYSeekbar.setEnabled(!isChecked);
            }
            onWaterMarkInfoChanged();
        });
        // Fired after the listener is set, so a change of state here runs the block above with the
        // stored flag.
        fontfillFullScreenSwitch.setChecked(waterMarkConfig.fillFullScreen);
        //填满 行列
        boolean fillEnabled = waterMarkConfig.windowAdaptMode == EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeNone && waterMarkConfig.fillFullScreen;
        // Recomputed after the switch: enabled only when the mode is None and fill is on,
        // overriding whatever the switch listener set.
        fontRowNumSeekbar.setEnabled(fillEnabled);
        fontColumnNumSeekbar.setEnabled(fillEnabled);
        // Maps the adapt bar's position to a window adapt mode and rebuilds which dependent
        // controls are usable.
        windowAdaptSeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Everything that depends on the mode is disabled first, so each branch only needs
                // to enable the controls its mode uses.
                windowAdaptRowSpaceSeekbar.setEnabled(false);
                windowAdaptColumnSpaceSeekbar.setEnabled(false);
                fontfillFullScreenSwitch.setEnabled(false);
                fontRowNumSeekbar.setEnabled(false);
                fontColumnNumSeekbar.setEnabled(false);
                fontPositionXSeekbar.setEnabled(false);
                fontPositionYSeekbar.setEnabled(false);
                // Mode None: fill switch usable, and either rows/columns (filling) or X/Y position
                // (not filling).
                if (seekParams.progress == 0) {
                    waterMarkConfig.windowAdaptMode = EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeNone;
                    fontfillFullScreenSwitch.setEnabled(true);
                    if (waterMarkConfig.fillFullScreen) {
                        fontRowNumSeekbar.setEnabled(true);
                        fontColumnNumSeekbar.setEnabled(true);
                    } else {
                        fontPositionXSeekbar.setEnabled(true);
                        fontPositionYSeekbar.setEnabled(true);
                    }
                } else if (seekParams.progress == 1) {
                    waterMarkConfig.windowAdaptMode = EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeFontRowColumn;
                    windowAdaptRowSpaceSeekbar.setEnabled(true);
                    windowAdaptColumnSpaceSeekbar.setEnabled(true);
                } else if (seekParams.progress == 2) {
                    waterMarkConfig.windowAdaptMode = EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeFontSize;
                    fontfillFullScreenSwitch.setEnabled(true);
                    if (waterMarkConfig.fillFullScreen) {
                        fontRowNumSeekbar.setEnabled(true);
                        fontColumnNumSeekbar.setEnabled(true);
                    } else {
                        fontPositionXSeekbar.setEnabled(true);
                        fontPositionYSeekbar.setEnabled(true);
                    }
                    // Snapshots the surface size at this moment, for example 1080 by 608; a
                    // surface not yet laid out reports 0 by 0.
                    waterMarkConfig.windowAdaptBaseWindowWidth = surfaceView.getWidth();
                    waterMarkConfig.windowAdaptBaseWindowHeight = surfaceView.getHeight();
                }
                // Reached for any progress; a value other than 0, 1 or 2 leaves the mode unchanged
                // and every dependent control disabled, yet still notifies.
                onWaterMarkInfoChanged();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBarView) {

            }
        });
        windowAdaptRowSpaceSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        windowAdaptColumnSpaceSeekbar.setOnSeekChangeListener(mWatermarkSeekBarChangeListener);
        //是否自适应
        Switch fontColorAdaptSwitch = (Switch) layoutView.findViewById(R.id.switch_font_color_adapt);
        // Automatic colour stores the flag and disables the manual R, G and B bars while it is on.
        fontColorAdaptSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            waterMarkConfig.fontColorAdapt = isChecked;
            fontColorRedSeekbar.setEnabled(!isChecked);
            fontColorGreenSeekbar.setEnabled(!isChecked);
            fontColorBlueSeekbar.setEnabled(!isChecked);
            onWaterMarkInfoChanged();
        });
        fontColorAdaptSwitch.setChecked(waterMarkConfig.fontColorAdapt);
        // Font size is loaded from fontWidth alone; the shared listener writes one progress value
        // to both fontWidth and fontHeight.
        fontSizeSeekbar.setProgress(waterMarkConfig.fontWidth);
        fontSpaceSeekbar.setProgress(waterMarkConfig.fontSpace);
        rotateAngleSeekbar.setProgress(waterMarkConfig.fontRotateAngle);
        // The bar position comes from the enum's fontAlignment field; the shared listener maps 0
        // to Center and 1 to Left.
        fontAlignmentSeekbar.setProgress(waterMarkConfig.fontAlignment.fontAlignment);
        // Two decimal places let these bars carry the fractional start positions that the shared
        // listener reads back as progressFloat.
        fontPositionXSeekbar.setDecimalScale(2);
        fontPositionXSeekbar.setProgress(waterMarkConfig.startPosX);
        fontPositionYSeekbar.setDecimalScale(2);
        fontPositionYSeekbar.setProgress(waterMarkConfig.startPosY);
        fontColorRedSeekbar.setProgress(waterMarkConfig.red);
        fontColorGreenSeekbar.setProgress(waterMarkConfig.green);
        fontColorBlueSeekbar.setProgress(waterMarkConfig.blue);
        fontAlphaSeekbar.setProgress(waterMarkConfig.alpha);
        fontRowNumSeekbar.setProgress(waterMarkConfig.rowNumber);
        fontColumnNumSeekbar.setProgress(waterMarkConfig.columnNumber);
        // Both space bars start disabled; only the FontRowColumn branch of the adapt bar listener
        // enables them.
        windowAdaptRowSpaceSeekbar.setEnabled(false);
        windowAdaptColumnSpaceSeekbar.setEnabled(false);
        // Set last, after every dependent control exists and has its value.
        windowAdaptSeekbar.setProgress(waterMarkConfig.windowAdaptMode.windowAdaptMode);

        // Full width, fixed height; the focusable flag passed here is overridden to false below.
        mWatermarkPopupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true);
        // A background drawable is set so PopupWindow has one.
        mWatermarkPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mWatermarkPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        // Not focusable and not outside-touchable, so touches outside still reach the video view
        // underneath.
        mWatermarkPopupWindow.setFocusable(false);
        mWatermarkPopupWindow.setOutsideTouchable(false);
        mWatermarkPopupWindow.setTouchable(true);
        // Shown directly below the parent view.
        mWatermarkPopupWindow.showAsDropDown(parent);
        // Registered only after showing; closeWatermarkPopupWindow removes it again, so the parent
        // never keeps a stale listener.
        parent.addOnAttachStateChangeListener(mParentAttachStateListener);
        // Dismissal by any route, such as the back key named in the log text, runs the same
        // teardown so the attach listener is removed and the field cleared.
        mWatermarkPopupWindow.setOnDismissListener(() -> {
            LogUtil.i(TAG, "KEYCODE_BACK DOWN");
            closeWatermarkPopupWindow();
        });
        mWatermarkPopupWindow.update();
    }

    /**
     * Idempotent: a second call finds the field null and does nothing.
     */
    private void closeWatermarkPopupWindow() {
        if (mWatermarkPopupWindow != null) {
            // Unregistered before dismissing so a detach callback during teardown cannot re-enter
            // through the attach listener.
            parent.removeOnAttachStateChangeListener(mParentAttachStateListener);
            dismissPopWindow(mWatermarkPopupWindow);
            mWatermarkPopupWindow = null;
        }
    }

    /**
     * An Exception thrown by dismiss is caught and ignored, so the caller always goes on to clear
     * its field.
     */
    private void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Null-checked because the listener is optional and may be set after the window opens.
     */
    private void onWaterMarkInfoChanged() {
        if (watermarkPopupWindowListener != null) {
            watermarkPopupWindowListener.onWaterMarkInfoChanged();
        }
    }

    /**
     * Only detachment matters: when the parent leaves its window the popup is closed; attachment
     * is ignored.
     */
    private final View.OnAttachStateChangeListener mParentAttachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            closeWatermarkPopupWindow();
        }
    };

    /**
     * Null-checked like onWaterMarkInfoChanged; used only when the main watermark switch is turned
     * off.
     */
    private void onClearWaterMarkInfo() {
        if (watermarkPopupWindowListener != null) {
            watermarkPopupWindowListener.onClearWaterMarkInfo();
        }
    }

    /**
     * Shared by every plain value bar; it dispatches on the bar's view id and writes the progress
     * into the matching config field.
     */
    private final OnSeekChangeListener mWatermarkSeekBarChangeListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            if (seekParams.seekBar.getId() == R.id.seekbar_font_size) {
                //字体大小
                waterMarkConfig.fontWidth = seekParams.progress;
                // One progress value sets both dimensions, so a progress of 24 gives a 24 by 24
                // font.
                waterMarkConfig.fontHeight = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_space) {
                //字体间隔
                waterMarkConfig.fontSpace = seekParams.progressFloat;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_rotate_angle) {
                //旋转角度
                waterMarkConfig.fontRotateAngle = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_alignment) {
                //对齐方式
                if (seekParams.progress == 0) {
                    waterMarkConfig.fontAlignment = EZPlayWaterMarkConfig.EZWaterMarkTextAlignment.EZWaterMarkTextAlignmentCenter;
                } else if (seekParams.progress == 1) {
                    waterMarkConfig.fontAlignment = EZPlayWaterMarkConfig.EZWaterMarkTextAlignment.EZWaterMarkTextAlignmentLeft;
                } else if (seekParams.progress == 2) {
                    // Position 2 only shows a toast; fontAlignment keeps its previous value, but
                    // the listener is still notified below.
                    Toast.makeText(context, "暂不支持右对齐", Toast.LENGTH_SHORT).show();
                }
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_position_x) {
                //字体位置X
                waterMarkConfig.startPosX = seekParams.progressFloat;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_position_y) {
                //字体位置Y
                waterMarkConfig.startPosY = seekParams.progressFloat;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_color_red) {
                //字体颜色R
                waterMarkConfig.red = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_color_green) {
                //字体颜色G
                waterMarkConfig.green = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_color_blue) {
                //字体颜色B
                waterMarkConfig.blue = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_alpha) {
                //字体透明度
                waterMarkConfig.alpha = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_row_number) {
                //行数 fillFullScreen为默认模式时生效
                waterMarkConfig.rowNumber = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_font_column_number) {
                //列数 fillFullScreen为默认模式时生效
                waterMarkConfig.columnNumber = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_window_adapt_row_space) {
                //自适应 控件小自适应行间距
                waterMarkConfig.windowAdaptRowSpace = seekParams.progress;
            } else if (seekParams.seekBar.getId() == R.id.seekbar_window_adapt_column_space) {
                //自适应 控件小自适应列间距
                waterMarkConfig.windowAdaptColumnSpace = seekParams.progress;
            }
            // Called after every branch, including an id matched by none of them, so each movement
            // of any bar reports a change.
            onWaterMarkInfoChanged();
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBarView) {

        }
    };
}
