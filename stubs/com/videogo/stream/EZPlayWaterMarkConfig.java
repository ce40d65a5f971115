/*
 * Stand-in for the camera SDK's watermark settings of a player: the text lines and how they are
 * laid over the picture.
 */
package com.videogo.stream;

public class EZPlayWaterMarkConfig implements Cloneable {

    public enum EZWaterMarkTextAlignment {
        EZWaterMarkTextAlignmentCenter(0),
        EZWaterMarkTextAlignmentLeft(1);

        public final int fontAlignment;

        EZWaterMarkTextAlignment(int fontAlignment) {
            this.fontAlignment = fontAlignment;
        }
    }

    /** How the text follows the window: not at all, by rows and columns, or by font size. */
    public enum EZWaterMarkWindowAdaptMode {
        EZWaterMarkWindowAdaptModeNone(0),
        EZWaterMarkWindowAdaptModeFontRowColumn(1),
        EZWaterMarkWindowAdaptModeFontSize(2);

        public final int windowAdaptMode;

        EZWaterMarkWindowAdaptMode(int windowAdaptMode) {
            this.windowAdaptMode = windowAdaptMode;
        }
    }

    public String[] fontArray;
    public EZWaterMarkTextAlignment fontAlignment = EZWaterMarkTextAlignment.EZWaterMarkTextAlignmentCenter;
    public EZWaterMarkWindowAdaptMode windowAdaptMode = EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeNone;
    public int fontRotateAngle, fontWidth, fontHeight, red, green, blue, alpha, rowNumber, columnNumber;
    public int windowAdaptRowSpace, windowAdaptColumnSpace, windowAdaptBaseWindowWidth, windowAdaptBaseWindowHeight;
    public float fontSpace, startPosX, startPosY;
    public boolean fillFullScreen, fontColorAdapt;

    @Override
    public EZPlayWaterMarkConfig clone() {
        try {
            return (EZPlayWaterMarkConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
