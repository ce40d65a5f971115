/*
 * Draws a row of equal-width bars inside a horizontal LinearLayout to show progress through a
 * number of steps. init reads stepCount and currentStep from XML, or uses 4 and 0, and then
 * buildStepViews creates one weighted child view per step. setCurrentStep only restyles the
 * existing children through updateStepStates, while setStepCount rebuilds them all. In both cases
 * a bar whose index is below the current step gets the done background, and the rest get the
 * pending one.
 */
package oblatix.ezopensdkcommon.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import oblatix.ezopensdkcommon.R;

/**
 * 步骤进度条控件
 * <p>
 * 由若干个等宽水平排列的横条组成，下标小于当前步骤的条目显示为已完成样式，
 * 其余条目显示为未完成样式。
 * <p>
 * 用法示例（XML）：
 * <pre>{@code
 * <oblatix.ezopensdkcommon.common.StepProgressBar
 *     android:id="@+id/stepProgressBar"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:stepCount="4"
 *     app:currentStep="1" />
 * }</pre>
 */
public class StepProgressBar extends LinearLayout {

    // 默认步数
    private static final int DEFAULT_STEP_COUNT = 4;
    // 默认当前步骤（从 0 开始，0=第一步）
    private static final int DEFAULT_CURRENT_STEP = 0;
    // 每根横条高度（dp）
    private static final int BAR_HEIGHT_DP = 3;
    // 横条之间间距（dp）
    private static final int BAR_GAP_DP = 4;

    // 当前步骤（从 0 开始）
    private int mCurrentStep;
    // 总步骤数
    private int mStepCount;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化容器属性，读取 XML 自定义属性，并构建横条
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        // Fixed padding; 74 dp on each side narrows the bar row, which is 148 px per side with
        // density 2.
        int hPadding = dpToPx(74);
        int topPadding = dpToPx(4);
        int bottomPadding = dpToPx(8);
        setPadding(hPadding, topPadding, hPadding, bottomPadding);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StepProgressBar);
            // XML values are used as given, without the clamping that setCurrentStep and
            // setStepCount apply; a stepCount of 0 produces no bars.
            mStepCount = ta.getInt(R.styleable.StepProgressBar_stepCount, DEFAULT_STEP_COUNT);
            mCurrentStep = ta.getInt(R.styleable.StepProgressBar_currentStep, DEFAULT_CURRENT_STEP);
            ta.recycle();
        } else {
            mStepCount = DEFAULT_STEP_COUNT;
            mCurrentStep = DEFAULT_CURRENT_STEP;
        }

        buildStepViews();
    }

    /**
     * 设置当前步骤，已完成步骤高亮，未完成灰色
     *
     * @param step 步骤下标，从 0 开始；若 step == stepCount，表示全部完成
     */
    public void setCurrentStep(int step) {
        // Clamps to 0..mStepCount. With 4 steps, 7 becomes 4 and all bars show done, while -1
        // becomes 0 and all bars show pending.
        if (step < 0) {
            step = 0;
        } else if (step > mStepCount) {
            step = mStepCount;
        }
        mCurrentStep = step;
        updateStepStates();
    }

    /**
     * 获取当前步骤下标（从 0 开始）
     */
    public int getCurrentStep() {
        return mCurrentStep;
    }

    /**
     * 动态修改总步骤数，会重新构建横条视图
     *
     * @param count 新的总步骤数，最小为 1
     */
    public void setStepCount(int count) {
        // mCurrentStep is left unchanged, so shrinking from 4 to 2 steps with a current step of 3
        // shows both bars as done.
        mStepCount = count < 1 ? 1 : count;
        buildStepViews();
    }

    /**
     * 构建全部横条 View，按 mCurrentStep 设置初始样式
     */
    private void buildStepViews() {
        // Old bars are removed first, so repeated calls never stack extra children.
        removeAllViews();

        int barH = dpToPx(BAR_HEIGHT_DP);
        int gap = dpToPx(BAR_GAP_DP);

        for (int i = 0; i < mStepCount; i++) {
            View bar = new View(getContext());

            // 各条等宽，均分容器水平空间
            LayoutParams lp = new LayoutParams(
                    0,                     // 宽度由 weight 决定
                    barH,
                    1f                     // weight = 1，各条等分
            );
            // With 4 bars there are 3 gaps, and the equal weights split the remaining width, so
            // each bar gets a quarter of it.
            if (i < mStepCount - 1) {
                lp.rightMargin = gap;      // 最后一条右侧不加间距
            }
            bar.setLayoutParams(lp);

            // 按当前步骤设置样式
            if (i < mCurrentStep) {
                bar.setBackgroundResource(R.drawable.bg_step_done);
            } else {
                bar.setBackgroundResource(R.drawable.bg_step_pending);
            }

            addView(bar);
        }
    }

    /**
     * 根据 mCurrentStep 更新每根横条样式
     */
    private void updateStepStates() {
        // Iterates only the existing children, so it relies on buildStepViews having created one
        // bar per step.
        for (int i = 0; i < getChildCount(); i++) {
            View bar = getChildAt(i);
            if (i < mCurrentStep) {
                bar.setBackgroundResource(R.drawable.bg_step_done);
            } else {
                bar.setBackgroundResource(R.drawable.bg_step_pending);
            }
        }
    }

    /**
     * dp 转 px 工具方法
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; with density 2.625, 3 dp is
        // 7.875 and becomes 8 px.
        return (int) (dp * density + 0.5f);
    }
}
