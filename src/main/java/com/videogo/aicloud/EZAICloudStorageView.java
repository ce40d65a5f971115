package com.videogo.aicloud;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.videogo.openapi.bean.EZCloudRecordFile;

/**
 * AI云存储视频列表封装视图
 * <p>
 * 对外部暴露的公共类，内部委托 {@link EZAICloudStorageViewImpl} 实现业务逻辑。
 * <p>
 * <h3>使用方式</h3>
 *
 * <pre>
 * // 1. 创建（传入容器和业务参数）
 * EZAICloudStorageView aiCloudView = new EZAICloudStorageView(
 *         activity, container, deviceSerial, cameraNo, checkcode);
 *
 * // 2. 设置回调
 * aiCloudView.setCallback(new EZAICloudStorageView.OnAICloudStorageCallback() { ... });
 *
 * // 3. 显示
 * aiCloudView.show();
 *
 * // 4. 操作
 * aiCloudView.hide();
 * aiCloudView.resume();
 * aiCloudView.isShowing();
 * aiCloudView.releaseView();
 * </pre>
 */
public class EZAICloudStorageView {

    /**
     * 回调接口，用于通知外部事件
     */
    public interface OnAICloudStorageCallback {

        /**
         * 需要加密校验码才能加载加密录像封面时回调
         * <p>
         * 获取校验码后可调用 {@link EZAICloudStorageView#reloadEncryptedCovers(String)} 重新加载封面。
         */
        void onAICloudStorageViewNeedVerifyCode();

        /**
         * 点击录像文件后的回调，调用方可在此处调用播放接口进行播放
         * <p>
         * 可通过 {@link EZAICloudStorageView#isEncrypt(EZCloudRecordFile)} 判断是否为加密录像。
         *
         * @param recordFile 点击的录像文件信息
         */
        void onAICloudRecordFileClick(EZCloudRecordFile recordFile);
    }

    /** 内部实现类 */
    private final EZAICloudStorageViewImpl mImpl;

    /**
     * 构造方法
     *
     * @param activity     Activity 实例
     * @param container    父容器
     * @param deviceSerial 设备序列号
     * @param cameraNo     通道号
     * @param verifyCode   设备校验码，用于加密录像的解密
     */
    public EZAICloudStorageView(Activity activity, ViewGroup container,
            String deviceSerial, int cameraNo, String verifyCode) {
        // The impl receives this facade so that callbacks and helpers in the package can reach the
        // public wrapper.
        mImpl = new EZAICloudStorageViewImpl(activity, container,
                deviceSerial, cameraNo, this, verifyCode);
    }

    /**
     * 设置回调
     */
    public void setCallback(OnAICloudStorageCallback callback) {
        mImpl.setCallback(callback);
    }

    /**
     * 显示视图
     */
    public void show() {
        mImpl.show();
    }

    /**
     * 隐藏视图
     */
    public void hide() {
        mImpl.hide();
    }

    /**
     * 恢复视图
     */
    public void resume() {
        mImpl.resume();
    }

    /**
     * 视图是否显示中
     */
    public boolean isShowing() {
        return mImpl.isShowing();
    }

    /**
     * 释放视图
     */
    public void releaseView() {
        mImpl.releaseView();
    }

    /**
     * 外部通知当前是否有录像正在播放，用于更新选中录像的播放状态展示
     *
     * @param hasActivePlayback true 表示有录像正在播放，false 表示停止播放
     */
    public void updatePlaybackState(boolean hasActivePlayback) {
        mImpl.updatePlaybackState(hasActivePlayback);
    }

    /**
     * 静态方法：根据 SDK 返回的 EZCloudRecordFile 判断录像是否为加密类型
     *
     * @param recordFile SDK 返回的云录像文件信息
     * @return true 表示该录像为加密录像，false 表示非加密录像
     */
    public static boolean isEncrypt(EZCloudRecordFile recordFile) {
        // A null file is reported as not encrypted rather than throwing.
        if (recordFile == null) {
            return false;
        }
        // Encryption is decided only by a non-empty encryption field. Both null and "" mean not
        // encrypted.
        return !TextUtils.isEmpty(recordFile.getEncryption());
    }

    /**
     * 更新校验码并重新加载加密录像封面
     *
     * @param newVerifyCode 新的校验码
     */
    public void reloadEncryptedCovers(String newVerifyCode) {
        // Pass the new code here, not through a separate setter, so covers skipped for lacking a
        // checkcode can be requested again.
        mImpl.reloadEncryptedCovers(newVerifyCode);
    }

    /**
     * 是否有需要输入校验码但用户尚未输入的加密录像封面
     *
     * @return true 表示有需要解密但尚未获取校验码的封面
     */
    public boolean hasEncryptedCoversNotLoaded() {
        return mImpl.hasEncryptedCoversNotLoaded();
    }

    /**
     * 获取当前播放的录像信息
     */
    public EZCloudRecordFile getCurrentPlayingRecordFile() {
        return mImpl.getCurrentPlayingRecordFile();
    }

    // ==================== 包私有方法 ====================

    /**
     * 内部录像点击处理
     */
    void onRecordClick(EZCloudRecordFile record) {
        // Package-private entry points let package classes route events through this facade
        // instead of holding the impl.
        mImpl.onRecordClick(record);
    }

    /**
     * 通知需要 checkcode
     */
    void notifyNeedVerifyCode() {
        // Callers in the package use this to reach the impl, which decides whether the external
        // callback fires.
        mImpl.notifyNeedVerifyCode();
    }

    /**
     * 刷新对话列表视图
     */
    void invalidateChatListView() {
        mImpl.invalidateChatListView();
    }
}
