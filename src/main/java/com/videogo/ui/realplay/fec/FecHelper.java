/*
 * Adds fisheye correction controls to either the live-view or the playback screen. A factory
 * method takes the player, views and screen-specific behaviour (playing check, popup height,
 * orientation reset, dismissal) from the activity and then calls initFecView. initFecView does
 * nothing unless the device is fisheye; otherwise it builds a FecViewLayoutHelper over six
 * surfaces and adds a button that opens a popup. In the popup the user picks a mount type and a
 * correction mode, and the mode is applied through FecViewLayoutHelper.openFecCorrect.
 * onPlaySucceed reapplies the stored choice, and onPlayStopped resets it and closes the popup.
 */
package com.videogo.ui.realplay.fec;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.ui.playback.EZPlayBackListActivity;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.widget.CheckTextButton;

import oblatix.ezopensdk.R;

/**
 * 鱼眼矫正功能封装类，供 EZRealPlayActivity 和 EZPlayBackListActivity 共用的 FEC 逻辑。
 * 通过 Supplier 参数处理差异行为（如播放状态检查、弹窗高度计算等）。
 */
public class FecHelper {

    // ==================== 函数式接口 ====================

    /**
     * 无参布尔供应器，用于获取播放状态等
     */
    public interface BooleanSupplier {
        boolean getAsBoolean();
    }

    /**
     * 无参整数供应器，用于获取弹窗高度等
     */
    public interface IntSupplier {
        int getAsInt();
    }

    /**
     * 弹窗关闭执行器，用于统一处理弹窗 dismiss
     */
    public interface PopupWindowDismisser {
        /**
         * Lets each activity close the popup its own way. closeFecViewModePopupWindow calls it
         * before clearing its references.
         */
        void dismiss(PopupWindow popupWindow);
    }

    // ==================== 字段 ====================

    private final Context mContext;
    private final EZDeviceInfo mDeviceInfo;
    private final EZPlayer mEZPlayer;
    private final View mPlayerView;
    private final View mPopupAnchorView;

    /**
     * Gates every popup click in onFecWndClick. Each factory compares the activity's own status
     * value.
     */
    private final BooleanSupplier mIsPlayingSupplier;
    /**
     * Evaluated each time the popup opens, so the current layout heights are used.
     */
    private final IntSupplier mPopupHeightSupplier;
    /**
     * Runs after each real popup close. It is a no-op for playback.
     */
    private final Runnable mSetForceOrientationZero;
    private final PopupWindowDismisser mDismisser;

    /**
     * Stays null until initFecView runs on a fisheye device. onPlaySucceed, onPlayStopped and
     * isInitialized test it.
     */
    private FecViewLayoutHelper fecViewLayoutHelper;
    /**
     * The current correction mode. initFecView defaults it to fish, and it persists across popup
     * openings and play restarts.
     */
    private EZConstants.EZFecCorrectType fecCorrectType;
    /**
     * The current mount type, defaulted to ceiling in initFecView. Correction modes are applied
     * with it, and it decides which correction buttons are enabled.
     */
    private EZConstants.EZFecPlaceType fecPlaceType;
    /**
     * Non-null only while the popup is showing, and mirrored into
     * fecViewLayoutHelper.fecPopupWindow.
     */
    private PopupWindow mFecPopupWindow;
    /**
     * The ten correction buttons whose state depends on the mount type. The fish button is not
     * included, so mount changes leave it untouched. The array is rebuilt on every popup opening.
     */
    private Button[] fecCorrectTypeButtons;

    // ==================== 工厂方法 ====================

    /**
     * 从 EZRealPlayActivity 创建 FecHelper
     */
    public static FecHelper createFromRealPlayActivity(EZRealPlayActivity activity) {
        // Live view anchors the popup to the play area. Its height is the screen height minus the
        // title bar, the play area and either the play rect's top or the navigation bar height.
        // For example, 2000 − 100 − 600 − 60 gives 1240.
        FecHelper helper = new FecHelper(
                activity,
                activity.mDeviceInfo,
                activity.mEZPlayer,
                activity.mSurfaceHelper.mRealPlaySv,
                // 实况页面：锚定播放区域
                activity.mRealPlayPlayRl,
                // 播放状态检查：仅在状态为 3 时允许
                () -> activity.mStatus == 3,
                // 弹窗高度计算：屏幕高度 - 标题栏 - 播放区域 - margin
                () -> activity.mLocalInfo.getScreenHeight()
                        - activity.mPortraitTitleBar.getHeight()
                        - activity.mRealPlayPlayRl.getHeight()
                        - (activity.mRealPlayRect != null ? activity.mRealPlayRect.top : activity.mLocalInfo.getNavigationBarHeight()),
                // 重置强制方向为 0
                () -> activity.mOrientationHelper.setForceOrientation(0),
                // 关闭弹窗：使用 Activity 的 dismissPopWindowPublic
                activity::dismissPopWindowPublic
        );

        // 初始化 FEC 视图
        CheckTextButton fullscreenButton = activity.findViewById(R.id.fullscreen_button);
        // Called right after construction so the fisheye button and surfaces are wired before
        // playback starts.
        helper.initFecView(
                activity.getWindow().getDecorView(),
                fullscreenButton,
                R.id.realplay_viewtype_btn,
                () -> activity.mRealRatio = 1.0F);

        return helper;
    }

    /**
     * 从 EZPlayBackListActivity 创建 FecHelper
     */
    public static FecHelper createFromPlaybackActivity(EZPlayBackListActivity activity) {
        // Playback anchors the popup to the control area and also subtracts that area's height
        // from the popup height.
        FecHelper helper = new FecHelper(
                activity,
                activity.mDeviceInfo,
                activity.mPlaybackPlayer,
                activity.mSurfaceHelper.getTextureView(),
                // 回放页面：锚定控制区域
                activity.controlArea,
                // 播放状态检查：仅在状态为 5 时允许
                () -> activity.mStatus == 5,
                // 弹窗高度计算
                () -> activity.localInfo.getScreenHeight()
                        - activity.mPortraitTitleBar.getHeight()
                        - activity.mPlaybackPlayRl.getHeight()
                        - activity.controlArea.getHeight()
                        - (activity.mRemotePlayBackRect != null ? activity.mRemotePlayBackRect.top : activity.localInfo.getNavigationBarHeight()),
                // 重置方向：不做任何操作
                () -> {},
                // 关闭弹窗
                activity::dismissPopWindowPublic
        );

        // 鱼眼设备隐藏云录像激活图标
        if (isFecDevice(activity.mDeviceInfo)) {
            // The cloud video activation icon is hidden only for fisheye devices.
            activity.mCloudVideoActiveImg.setVisibility(View.GONE);
        }

        // 初始化 FEC 视图
        helper.initFecView(
                activity.getWindow().getDecorView(),
                activity.mOrientationHelper.getFullscreenButton(),
                R.id.remote_playback_viewtype_btn,
                () -> activity.mOrientationHelper.mRealRatio = 1.0F);

        return helper;
    }

    /**
     * 判断设备是否支持鱼眼功能
     */
    public static boolean isFecDevice(EZDeviceInfo deviceInfo) {
        return FecViewLayoutHelper.isFecDevice(deviceInfo);
    }

    /**
     * 构造方法
     */
    public FecHelper(Context context, EZDeviceInfo deviceInfo, EZPlayer player,
                      View playerView, View popupAnchorView,
                      BooleanSupplier isPlayingSupplier,
                      IntSupplier popupHeightSupplier,
                      Runnable setForceOrientationZero,
                      PopupWindowDismisser dismisser) {
        // Only stores the arguments; no views are touched until initFecView.
        this.mContext = context;
        this.mDeviceInfo = deviceInfo;
        this.mEZPlayer = player;
        this.mPlayerView = playerView;
        this.mPopupAnchorView = popupAnchorView;
        this.mIsPlayingSupplier = isPlayingSupplier;
        this.mPopupHeightSupplier = popupHeightSupplier;
        this.mSetForceOrientationZero = setForceOrientationZero;
        this.mDismisser = dismisser;
    }

    // ==================== 公开方法 ====================

    /**
     * 初始化 FEC 视图，隐藏全屏按钮，显示视图类型按钮
     *
     * @param rootView 用于查找子 View 的根视图
     * @param fullscreenButton 需要隐藏的全屏按钮
     * @param viewTypeBtnId 视图类型按钮的资源 ID
     * @param setDefaultRatio 设置默认宽高比的回调
     */
    public void initFecView(View rootView, View fullscreenButton, int viewTypeBtnId,
                            Runnable setDefaultRatio) {
        // For non-fisheye devices nothing changes and fecViewLayoutHelper stays null, so the play
        // callbacks do nothing later.
        if (!FecViewLayoutHelper.isFecDevice(mDeviceInfo)) {
            return;
        }

        // The fullscreen button is replaced by the view-type button, which opens the popup below
        // mPopupAnchorView.
        fullscreenButton.setVisibility(View.GONE);
        ImageButton fecButton = rootView.findViewById(viewTypeBtnId);
        fecButton.setVisibility(View.VISIBLE);
        fecButton.setOnClickListener(v -> openFecViewModePopupWindow(mPopupAnchorView));

        // These defaults are what onPlaySucceed applies if the user never picks another mode.
        fecPlaceType = EZConstants.EZFecPlaceType.EZ_FEC_PLACE_CEILING;
        fecCorrectType = EZConstants.EZFecCorrectType.EZ_FEC_CORRECT_FISH;

        // The activity's ratio is set to 1.0 before the window is laid out as a square.
        setDefaultRatio.run();

        RelativeLayout realPlayPtzRL = rootView.findViewById(R.id.play_ptz_rl);
        SurfaceView realPlaySv1 = rootView.findViewById(R.id.play_sv1);
        SurfaceView realPlaySv2 = rootView.findViewById(R.id.play_sv2);
        SurfaceView realPlaySv3 = rootView.findViewById(R.id.play_sv3);
        SurfaceView realPlaySv4 = rootView.findViewById(R.id.play_sv4);
        SurfaceView realPlaySv5 = rootView.findViewById(R.id.play_sv5);
        SurfaceView realPlaySv6 = rootView.findViewById(R.id.play_sv6);
        ViewGroup playWindowVg = rootView.findViewById(R.id.vg_play_window);

        fecViewLayoutHelper = new FecViewLayoutHelper(mContext);
        fecViewLayoutHelper.playerView = mPlayerView;
        fecViewLayoutHelper.playWindowVg = playWindowVg;
        fecViewLayoutHelper.player = mEZPlayer;
        fecViewLayoutHelper.playPtzRL = realPlayPtzRL;
        // The surfaces are handed over in order, from sv1 to sv6.
        SurfaceView[] surfaceViews = {realPlaySv1, realPlaySv2, realPlaySv3, realPlaySv4, realPlaySv5, realPlaySv6};
        fecViewLayoutHelper.setSurfaceViews(surfaceViews);

        // Posted so the 1:1 sizing runs on a later main-thread turn rather than inside
        // initFecView.
        playWindowVg.post(() -> fecViewLayoutHelper.setPlayViewAspectRadioWith1V1());
    }

    /**
     * 播放成功时调用，设置 FEC 矫正类型和视图
     */
    public void onPlaySucceed() {
        // The stored mount type and mode are reapplied on every successful start.
        if (fecViewLayoutHelper != null) {
            fecViewLayoutHelper.openFecCorrect(fecCorrectType, fecPlaceType);
        }
    }

    /**
     * 播放停止时调用，重置 FEC 类型并关闭弹窗
     */
    public void onPlayStopped() {
        // The reset and the popup close happen only once initFecView has set up the helper.
        if (fecViewLayoutHelper != null) {
            fecViewLayoutHelper.resetFecType();
            closeFecViewModePopupWindow();
        }
    }

    /**
     * 打开鱼眼视图模式弹窗
     *
     * @param parent 弹窗的锚定视图
     */
    public void openFecViewModePopupWindow(View parent) {
        // Any open popup is closed first so only one exists; this also runs the orientation reset.
        closeFecViewModePopupWindow();

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The layout is inflated again on every opening, so the button references and the
        // fecCorrectTypeButtons array are fresh each time.
        ViewGroup layoutView = (ViewGroup) layoutInflater.inflate(R.layout.realplay_fec_wnd, null, true);
        layoutView.findViewById(R.id.fec_close_btn).setOnClickListener(v -> closeFecViewModePopupWindow());
        Button fecPlaceWall = layoutView.findViewById(R.id.fec_place_wall);
        Button fibPlaceOnFloor = layoutView.findViewById(R.id.fec_place_floor);
        Button fibPlaceOnCeiling = layoutView.findViewById(R.id.fec_place_ceiling);

        Button fecCorrectFish = layoutView.findViewById(R.id.fec_correct_fish);
        Button fecCorrect4Ptz = layoutView.findViewById(R.id.fec_correct_4ptz);
        Button fecCorrect5Ptz = layoutView.findViewById(R.id.fec_correct_5ptz);
        Button fecCorrectFullShow5Ptz = layoutView.findViewById(R.id.fec_correct_full5ptz);
        Button fecCorrectLatitude = layoutView.findViewById(R.id.fec_correct_lat);
        Button fecCorrectARCHorizontal = layoutView.findViewById(R.id.fec_correct_arc_hor);
        Button fecCorrectARCVertical = layoutView.findViewById(R.id.fec_correct_arc_ver);
        Button fecCorrectWideAngle = layoutView.findViewById(R.id.fec_correct_wide_angle);
        Button fecCorrect180 = layoutView.findViewById(R.id.fec_correct_180);
        Button fecCorrect360 = layoutView.findViewById(R.id.fec_correct_360);
        Button fecCorrectCyc = layoutView.findViewById(R.id.fec_correct_cyc);

        fecCorrectTypeButtons = new Button[]{
                fecCorrect4Ptz, fecCorrect5Ptz,
                fecCorrectFullShow5Ptz, fecCorrectLatitude,
                fecCorrectARCHorizontal, fecCorrectARCVertical,
                fecCorrectWideAngle, fecCorrect180,
                fecCorrect360, fecCorrectCyc};

        // 统一使用 OnClickListener 分发事件
        View.OnClickListener fecWndClickListener = this::onFecWndClick;
        // All buttons share one handler, which dispatches on the view ID.
        fecPlaceWall.setOnClickListener(fecWndClickListener);
        fibPlaceOnFloor.setOnClickListener(fecWndClickListener);
        fibPlaceOnCeiling.setOnClickListener(fecWndClickListener);
        fecCorrectFish.setOnClickListener(fecWndClickListener);
        fecCorrect4Ptz.setOnClickListener(fecWndClickListener);
        fecCorrect5Ptz.setOnClickListener(fecWndClickListener);
        fecCorrectFullShow5Ptz.setOnClickListener(fecWndClickListener);
        fecCorrectLatitude.setOnClickListener(fecWndClickListener);
        fecCorrectARCHorizontal.setOnClickListener(fecWndClickListener);
        fecCorrectARCVertical.setOnClickListener(fecWndClickListener);
        fecCorrectWideAngle.setOnClickListener(fecWndClickListener);
        fecCorrect180.setOnClickListener(fecWndClickListener);
        fecCorrect360.setOnClickListener(fecWndClickListener);
        fecCorrectCyc.setOnClickListener(fecWndClickListener);

        // A support value above 0 for a mount type shows that mount button; 0 or less hides it.
        int placeType1 = FecViewLayoutHelper.getSupportInt(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_WALL, mDeviceInfo);
        int placeType2 = FecViewLayoutHelper.getSupportInt(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_FLOOR, mDeviceInfo);
        int placeType3 = FecViewLayoutHelper.getSupportInt(EZConstants.EZFecPlaceType.EZ_FEC_PLACE_CEILING, mDeviceInfo);

        // 壁装模式
        fecPlaceWall.setVisibility(placeType1 > 0 ? View.VISIBLE : View.GONE);
        // 地装模式
        fibPlaceOnFloor.setVisibility(placeType2 > 0 ? View.VISIBLE : View.GONE);
        // 吸顶模式
        fibPlaceOnCeiling.setVisibility(placeType3 > 0 ? View.VISIBLE : View.GONE);

        // 按当前安装模式更新矫正按钮
        setFecCorrectTypeBtnsEnable(fecPlaceType);

        // The height is computed now, from current layout sizes.
        int height = mPopupHeightSupplier.getAsInt();
        // The popup is created focusable and then set non-focusable and not outside-touchable.
        // showAsDropDown places it below the anchor.
        mFecPopupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        mFecPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mFecPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        mFecPopupWindow.setFocusable(false);
        mFecPopupWindow.setOutsideTouchable(false);
        mFecPopupWindow.showAsDropDown(parent);
        mFecPopupWindow.update();

        // The helper shares the popup reference; closeFecViewModePopupWindow clears it again.
        fecViewLayoutHelper.fecPopupWindow = mFecPopupWindow;
    }

    /**
     * 关闭鱼眼视图模式弹窗
     */
    public void closeFecViewModePopupWindow() {
        // Does nothing when no popup is open, so the orientation reset runs only after a real
        // close. It relies on initFecView having built fecViewLayoutHelper.
        if (mFecPopupWindow != null) {
            mDismisser.dismiss(mFecPopupWindow);
            mFecPopupWindow = null;
            fecViewLayoutHelper.fecPopupWindow = null;
            mSetForceOrientationZero.run();
        }
    }

    /**
     * 更新鱼眼矫正按钮的可用性状态
     *
     * @param fecPlaceType 安装模式
     */
    private void setFecCorrectTypeBtnsEnable(EZConstants.EZFecPlaceType fecPlaceType) {
        // The support value for the mount type decides the state of each correction button.
        int supportValue = FecViewLayoutHelper.getSupportInt(fecPlaceType, mDeviceInfo);
        FecViewLayoutHelper.setFecCorrectButtonsState(fecCorrectTypeButtons, supportValue);
    }

    /**
     * 鱼眼弹窗点击事件处理
     */
    private void onFecWndClick(View v) {
        // Clicks are ignored, and no choice is stored, unless the activity reports its playing
        // status.
        if (!mIsPlayingSupplier.getAsBoolean()) {
            return;
        }

        int id = v.getId();

        // 安装模式按钮
        if (id == R.id.fec_place_wall || id == R.id.fec_place_floor || id == R.id.fec_place_ceiling) {
            // The button's numeric tag indexes EZFecPlaceType.values(), so tag values must follow
            // the enum order. A non-numeric tag makes parseInt throw.
            fecPlaceType = EZConstants.EZFecPlaceType.values()[Integer.parseInt(String.valueOf(v.getTag()))];
            // Changing the mount type only refreshes the buttons; a correction is applied when a
            // mode button is clicked.
            setFecCorrectTypeBtnsEnable(fecPlaceType);
        }
        // 视图模式按钮
        else if (id == R.id.fec_correct_fish ||
                id == R.id.fec_correct_4ptz ||
                id == R.id.fec_correct_5ptz ||
                id == R.id.fec_correct_full5ptz ||
                id == R.id.fec_correct_lat ||
                id == R.id.fec_correct_arc_hor ||
                id == R.id.fec_correct_arc_ver ||
                id == R.id.fec_correct_wide_angle ||
                id == R.id.fec_correct_180 ||
                id == R.id.fec_correct_360 ||
                id == R.id.fec_correct_cyc) {

            // The tag maps to a correction type that is applied at once with the current mount
            // type and kept for onPlaySucceed.
            fecCorrectType = FecViewLayoutHelper.getFecCorrectTypeFromTag(Integer.parseInt(String.valueOf(v.getTag())));
            fecViewLayoutHelper.openFecCorrect(fecCorrectType, fecPlaceType);
        }
    }

    /**
     * 获取 FecViewLayoutHelper 引用
     */
    public FecViewLayoutHelper getFecViewLayoutHelper() {
        // Returns null for non-fisheye devices or before initFecView.
        return fecViewLayoutHelper;
    }

    /**
     * 检查 FEC 助手是否已初始化
     */
    public boolean isInitialized() {
        return fecViewLayoutHelper != null;
    }
}
