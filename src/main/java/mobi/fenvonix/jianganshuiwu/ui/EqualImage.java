/*
 * Square ImageView that sizes itself to the smaller of the width and height it is offered.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EqualImage extends ImageView {

    public EqualImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualImage(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 取宽高中的较小值
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // For example, width 300 and height 500 give 300; super.onMeasure then gets these raw
        // sizes, and its result is replaced by setMeasuredDimension.
        int size = sizeW < sizeH ? sizeW : sizeH;
        // 以较小值作为宽和高
        super.onMeasure(size, size);
        // Zero happens when either offered size is 0.
        if (size != 0) {
            setMeasuredDimension(size, size);
        } else {
            int measureSpec = MeasureSpec.makeMeasureSpec(sizeW,
                    MeasureSpec.EXACTLY);
            setMeasuredDimension(measureSpec, measureSpec);
        }

    }
}
