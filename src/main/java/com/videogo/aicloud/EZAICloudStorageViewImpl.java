/*
 * Hosts a full-screen AI cloud-storage chat page inside a caller-supplied container and drives it
 * through a small state machine: loading dots, then a chat page, an upgrade page or an error page,
 * chosen by a background device check. Network calls run on plain threads and hand results back
 * through a main-looper Handler, and each posted result first checks mIsAttached or mRootView so
 * late replies after hide or release change nothing. Record clicks, the caller's playback reports
 * and verify-code updates share mCurrentPlayingRecordFile, mIsPlaying and mPendingEncryptedRecord.
 * Those three fields decide which row is shown as playing in either the chat list or the optional
 * video list page.
 */
package com.videogo.aicloud;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatix.sdk.play.R;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZAICloudStorageAPI;
import com.videogo.openapi.bean.EZAICloudChatResult;
import com.videogo.openapi.bean.EZAICloudSuggestedInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.ez.baselib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AI云存储独立页面实现，内部使用，不对外暴露
 */
class EZAICloudStorageViewImpl {

    private static final String TAG = "EZAICloudStorageView";

    private final Activity mActivity;
    private EZAICloudStorageAPI mApi;
    private final String mDeviceSerial;
    private final int mCameraNo;
    private final EZAICloudStorageView mPublicView;
    /**
     * Bound to the main looper so worker threads can hand UI work back; releaseView clears its
     * queue.
     */
    private final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    private final ViewGroup mContainer;
    private View mRootView;
    /**
     * True between show/resume and hide/releaseView; posted results read it to decide whether to
     * touch the UI at all.
     */
    private boolean mIsAttached = false;
    /**
     * Applied to the adapter only when the chat page is built in initViews, so it has no effect
     * before the device check succeeds.
     */
    private String mInitVerifyCode;
    /**
     * 标记当前是否处于错误状态（失败提示页），用于 resume 时重新加载
     */
    private boolean mIsErrorState = false;

    private RecyclerView mChatListView;

    private EZAICloudChatAdapter mAdapter;
    private EZAICloudSuggestedInfo mSuggestedInfo;
    private View mHeaderView;
    private TextView mTitleView;
    private TextView mSubtitleView;
    private LinearLayout mKeywordContainer;
    private HorizontalScrollView mActionScrollView;
    private LinearLayout mActionContainer;
    private android.widget.EditText mInputView;
    private android.widget.ImageView mSendBtn;
    private EZAICloudActionManager mActionManager;
    private EZAICloudStorageView.OnAICloudStorageCallback mCallback;

    /** 当前选中播放的录像文件 */
    private EZCloudRecordFile mCurrentPlayingRecordFile;
    /** 是否正在播放 */
    private boolean mIsPlaying;
    /** 待播放的加密录像（设置密码前用户点击的） */
    private EZCloudRecordFile mPendingEncryptedRecord;

    /** 视频列表页面（用于更多场景匹配的场景） */
    private EZAICloudVideoListView mVideoListView;

    /**
     * Only stores references and creates its own API object; nothing is inflated or fetched until
     * show() is called.
     */
    EZAICloudStorageViewImpl(Activity activity, ViewGroup container,
                             String deviceSerial, int cameraNo,
                             EZAICloudStorageView publicView, String verifyCode) {
        mActivity = activity;
        mContainer = container;
        mDeviceSerial = deviceSerial;
        mCameraNo = cameraNo;
        mPublicView = publicView;   // 保存外壳引用，用于透传给 adapter
        mApi = new EZAICloudStorageAPI();
        mInitVerifyCode = verifyCode;
    }

    void setCallback(EZAICloudStorageView.OnAICloudStorageCallback callback) {
        mCallback = callback;
    }

    /**
     * Calling it again while attached does nothing; after releaseView it rebuilds from scratch,
     * because the flag was cleared and the container emptied.
     */
    void show() {
        if (mIsAttached) {
            return;
        }

        // Drops whatever page was shown before, so the loading view below is the only child.
        mContainer.removeAllViews();

        // 确保父容器充满屏幕
        android.view.ViewGroup.LayoutParams containerParams = mContainer.getLayoutParams();
        // Containers without layout params yet are left as they are; only existing params are
        // widened to fill the parent.
        if (containerParams != null) {
            containerParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            containerParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            mContainer.setLayoutParams(containerParams);
        }
        mContainer.setVisibility(View.VISIBLE);
        // Set before the thread starts so the posted result below sees the page as attached unless
        // hide() runs meanwhile.
        mIsAttached = true;

        // 显示加载动画
        showLoadingView();

        // 异步检测 AI 云存储状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isSupported = false;
                String errorMsg = null;
                try {
                    // Blocking call, hence the worker thread; a false return without an exception
                    // selects the upgrade page.
                    isSupported = mApi.getCloudStorageDeviceInfo(mDeviceSerial, mCameraNo);
                } catch (BaseException e) {
                    LogUtil.e(TAG, "getCloudStorageDeviceInfo failed: " + e.getMessage());
                    // 错误码 400031 或 400022 时展示无网络提示文案
                    if (e.getErrorCode() == 400031 || e.getErrorCode() == 400022) {
                        errorMsg = mActivity.getString(R.string.ez_ai_cloud_no_network);
                    } else {
                        // Fallback order for the text: exception message, then error-info
                        // description, then the generic network-error string. For example, an
                        // empty message with a description "x" shows "x".
                        errorMsg = e.getMessage();
                        if (TextUtils.isEmpty(errorMsg) && e.getErrorInfo() != null) {
                            errorMsg = e.getErrorInfo().description;
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = mActivity.getString(R.string.ez_ai_cloud_network_error);
                        }
                    }
                }
                final boolean finalIsSupported = isSupported;
                final String finalErrorMsg = errorMsg;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsAttached) {
                            // Marked so that resume() queries the status again.
                            mIsErrorState = true;
                            return;
                        }
                        // An error wins over the support flag, since isSupported stays false
                        // whenever an exception was caught.
                        if (finalErrorMsg != null) {
                            // 展示失败提示文案
                            showErrorView(finalErrorMsg);
                        } else if (finalIsSupported) {
                            showChatView();    // 展示AI云存储UI
                        } else {
                            showUpgradeView(); // 展示升级提示页
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Only hides the container and keeps the inflated views and adapter, so resume() can show the
     * same page again without reloading.
     */
    void hide() {
        if (!mIsAttached) {
            return;
        }
        mContainer.setVisibility(View.GONE);
        mIsAttached = false;
    }

    /**
     * Re-runs the device check only if the last outcome was an error page, or a result arrived
     * while detached. Otherwise the previous page is simply made visible again.
     */
    void resume() {
        if (mIsAttached) {
            return;
        }
        mContainer.setVisibility(View.VISIBLE);
        mIsAttached = true;

        // 错误状态下（失败提示页），重新触发状态查询
        if (mIsErrorState) {
            // Cleared before the new query; showErrorView sets it again if this attempt also
            // fails.
            mIsErrorState = false;
            // 重新显示加载动画
            showLoadingView();
            // 重新检测 AI 云存储状态
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isSupported = false;
                    String errorMsg = null;
                    try {
                        isSupported = mApi.getCloudStorageDeviceInfo(mDeviceSerial, mCameraNo);
                    } catch (BaseException e) {
                        LogUtil.e(TAG, "getCloudStorageDeviceInfo failed: " + e.getMessage());
                        if (e.getErrorCode() == 400031 || e.getErrorCode() == 400022) {
                            errorMsg = mActivity.getString(R.string.ez_ai_cloud_no_network);
                        } else {
                            errorMsg = e.getMessage();
                            if (TextUtils.isEmpty(errorMsg) && e.getErrorInfo() != null) {
                                errorMsg = e.getErrorInfo().description;
                            }
                            if (TextUtils.isEmpty(errorMsg)) {
                                errorMsg = mActivity.getString(R.string.ez_ai_cloud_network_error);
                            }
                        }
                    }
                    final boolean finalIsSupported = isSupported;
                    final String finalErrorMsg = errorMsg;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Same detached guard as in show(): the result is dropped and the next
                            // resume retries.
                            if (!mIsAttached) {
                                mIsErrorState = true;
                                return;
                            }
                            if (finalErrorMsg != null) {
                                showErrorView(finalErrorMsg);
                            } else if (finalIsSupported) {
                                showChatView();
                            } else {
                                showUpgradeView();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    boolean isShowing() {
        return mIsAttached;
    }

    /**
     * Unlike hide(), this discards the page; mRootView becomes null, which is what the chat reply
     * posts test before touching the adapter.
     */
    void releaseView() {
        mContainer.removeAllViews();
        mContainer.setVisibility(View.GONE);
        mIsAttached = false;
        mRootView = null;
        // This drops posted UI work that has not run yet. Background threads still finish, and
        // anything they post later is dropped by the mIsAttached and mRootView checks.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新播放状态
     * @param isPlaying 是否播放中
     */
    void updatePlaybackState(boolean isPlaying) {
        // Called by the host with the player's real state; mIsPlaying becomes true only here,
        // after onRecordClick has already chosen the file.
        LogUtil.d(TAG, "Impl.updatePlaybackState: isPlaying=" + isPlaying
                + ", currentPlaying=" + (mCurrentPlayingRecordFile != null ? mCurrentPlayingRecordFile.getFileId() : "null"));

        if (isPlaying) {
            // 成功情况：刷新当前录像的播放状态
            mIsPlaying = true;
            // The row of the file chosen by the last click switches to its playing look.
            refreshPlaybackForRecord(mCurrentPlayingRecordFile);
        } else {
            // 取消播放
            if (mPendingEncryptedRecord != null) {
                // 有待播放的加密录像（密码弹窗未关闭），忽略 stop 回调
                LogUtil.d(TAG, "忽略过时 stop 回调，有 pending 录像等待播放");
                // Example: the user taps encrypted record A with no code, then the old playback
                // stops. Without this return, the stop report would be taken as the end of
                // playback while A is still waiting for its code.
                return;
            }
            // Kept before clearing so its row can still be reset after mCurrentPlayingRecordFile
            // is nulled.
            EZCloudRecordFile previousPlaying = mCurrentPlayingRecordFile;
            mIsPlaying = false;
            mCurrentPlayingRecordFile = null;
            // 刷新 previousPlaying 的播放状态
            refreshPlaybackForRecord(previousPlaying);
        }
    }

    /**
     * 获取当前正在播放的录像文件（仅播放中时返回，否则返回 null）
     */
    EZCloudRecordFile getCurrentPlayingRecordFile() {
        // A file that was clicked but not yet confirmed by updatePlaybackState(true) is reported
        // as null.
        return mIsPlaying ? mCurrentPlayingRecordFile : null;
    }

    /**
     * 录像点击
     * 加密录像检查验证码，非加密直接回调
     */
    void onRecordClick(EZCloudRecordFile recordFile) {
        LogUtil.d(TAG, "onRecordClick: fileId=" + recordFile.getFileId());

        // Needs the chat page built, since mAdapter is read here. An encrypted file without a
        // stored code is parked rather than handed to the caller.
        if (EZAICloudStorageView.isEncrypt(recordFile) && TextUtils.isEmpty(mAdapter.getVerifyCode())) {
            // 加密录像且未输入密码：保存 pending，触发密码弹窗
            mPendingEncryptedRecord = recordFile;
            notifyNeedVerifyCode();
        } else {
            // 非加密或已有密码：直接设为当前播放，回调通知调用方
            mPendingEncryptedRecord = null;
            // Only a file that is actually playing needs its row reset; a clicked but unconfirmed
            // one has no playing mark.
            EZCloudRecordFile prev = mIsPlaying ? mCurrentPlayingRecordFile : null;
            mCurrentPlayingRecordFile = recordFile;
            // The new file stays not playing until the host confirms playback through
            // updatePlaybackState(true).
            mIsPlaying = false;
            refreshPlaybackForRecord(prev);
            if (mCallback != null) {
                mCallback.onAICloudRecordFileClick(recordFile);
            }
        }
    }

    /**
     * 只刷新/复位指定录像条目的播放状态
     */
    private void refreshPlaybackForRecord(EZCloudRecordFile recordFile) {
        // Exactly one surface is refreshed: the video list page while it is showing, otherwise the
        // chat list.
        boolean videoListShowing = mVideoListView != null && mVideoListView.isShowing();
        // 视频列表页展示时只刷新列表页，否则刷新聊天列表
        if (mAdapter != null && !videoListShowing) {
            mAdapter.refreshPlaybackForRecord(recordFile);
        }
        if (mVideoListView != null && videoListShowing) {
            mVideoListView.refreshPlaybackForRecord(recordFile);
        }
    }

    /**
     * 设置验证码后重新加载加密录像封面，并播放等待中的加密录像
     */
    void reloadEncryptedCovers(String verifyCode) {
        // The code itself is never logged, only whether one was given.
        LogUtil.d(TAG, "Impl.reloadEncryptedCovers: verifyCode=" + (verifyCode != null ? "***" : "null"));
        // Stored synchronously so a click that follows right away already sees the code; the
        // adapter must exist, i.e. the chat page has been shown.
        mAdapter.setVerifyCode(verifyCode);
        if (mVideoListView != null) {
            mVideoListView.setVerifyCode(verifyCode);
        }
        // 在主线程调度 UI 更新
        mHandler.post(() -> {
            // 若 videoListView 未显示，才刷新chatListView
            if (mVideoListView == null || !mVideoListView.isShowing()) {
                // The chat list is skipped while the video list page covers it; its covers are
                // reloaded directly when that page hides.
                mAdapter.reloadEncryptedCovers();
            }
            if (mVideoListView != null) {
                mVideoListView.reloadEncryptedCovers();
            }
            // 设置密码后，处理等待播放的加密录像
            if (mPendingEncryptedRecord != null) {
                EZCloudRecordFile record = mPendingEncryptedRecord;
                EZCloudRecordFile prev = mIsPlaying ? mCurrentPlayingRecordFile : null;
                mPendingEncryptedRecord = null;
                mCurrentPlayingRecordFile = record;
                mIsPlaying = false;
                // A null prev means nothing was playing, so no row needs its playing mark removed.
                if (prev != null) {
                    refreshPlaybackForRecord(prev);
                }
                if (mCallback != null) {
                    mCallback.onAICloudRecordFileClick(record);
                }
            }
        });
    }

    /**
     * 判断是否还有加密录像图片未加载
     */
    boolean hasEncryptedCoversNotLoaded() {
        // Delegates entirely to the adapter, which must already exist.
        return mAdapter.hasEncryptedCoversNotLoaded();
    }

    /**
     * 通知调用方需要提供视频验证码
     */
    void notifyNeedVerifyCode() {
        LogUtil.d(TAG, "notifyNeedVerifyCode called");
        if (mCallback != null) {
            // Posted so the callback always runs on the main thread, whichever thread asked.
            mHandler.post(() -> mCallback.onAICloudStorageViewNeedVerifyCode());
        }
    }

    /**
     * 刷新 chatListView
     */
    void invalidateChatListView() {
        if (mAdapter != null) {
            // Full rebind of every row; cheaper per-record refreshes go through
            // refreshPlaybackForRecord instead.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示加载动画（三个闪烁的圆点）
     */
    private void showLoadingView() {
        android.widget.FrameLayout loadingContainer = new android.widget.FrameLayout(mActivity);
        loadingContainer.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        // Same light background as the error page, so switching between them does not flash.
        loadingContainer.setBackgroundColor(0xFFEDF4FF);

        // 创建三个圆点
        android.widget.LinearLayout dotsLayout = new android.widget.LinearLayout(mActivity);
        dotsLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        dotsLayout.setGravity(android.view.Gravity.CENTER);
        android.widget.FrameLayout.LayoutParams dotsParams = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        dotsParams.gravity = android.view.Gravity.CENTER;
        dotsLayout.setLayoutParams(dotsParams);

        // Dot size and gap are given in dp and turned into pixels; at density 2.0 that is 16 px
        // dots with 12 px gaps.
        int dotSize = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
        int dotMargin = (int) (6 * mActivity.getResources().getDisplayMetrics().density);
        int dotColor = 0xFF648FFC;

        for (int i = 0; i < 3; i++) {
            android.view.View dot = new android.view.View(mActivity);
            android.widget.LinearLayout.LayoutParams dotParams = new android.widget.LinearLayout.LayoutParams(
                    dotSize, dotSize);
            // The gap goes only before the second and third dots, so the row stays centred.
            if (i > 0) {
                dotParams.leftMargin = dotMargin;
            }
            dot.setLayoutParams(dotParams);
            android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
            shape.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            shape.setColor(dotColor);
            dot.setBackground(shape);
            dotsLayout.addView(dot);

            // 创建闪烁动画，错开时间
            android.view.animation.AlphaAnimation anim = new android.view.animation.AlphaAnimation(0.3f, 1.0f);
            // Each dot fades from 0.3 to full alpha over 600 ms and back, forever.
            anim.setDuration(600);
            anim.setRepeatCount(android.view.animation.Animation.INFINITE);
            anim.setRepeatMode(android.view.animation.Animation.REVERSE);
            // Start offsets of 0, 200 and 400 ms make the three dots pulse one after another.
            anim.setStartOffset(i * 200);
            dot.startAnimation(anim);
        }

        loadingContainer.addView(dotsLayout);
        // Replaces any previous page, including an error page when resume() retries.
        mContainer.removeAllViews();
        mContainer.addView(loadingContainer);
    }

    /**
     * 显示 AI 云存储聊天 UI
     */
    private void showChatView() {
        // Leaving the error state here means a later resume() only re-shows this page and does not
        // query again.
        mIsErrorState = false;
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated without attaching, so the views are fully wired in initViews before they appear
        // in the container.
        mRootView = inflater.inflate(R.layout.ez_fragment_ai_cloud_storage, mContainer, false);
        LogUtil.d(TAG, "inflate完成, rootView=" + mRootView);

        initViews(mRootView);

        mContainer.removeAllViews();
        mContainer.addView(mRootView);
        LogUtil.d(TAG, "AI云存储UI已添加到容器");

        // Header text and suggestions arrive later; until then the welcome card shows the layout's
        // default text.
        loadSuggestedInfo();
    }

    /**
     * 显示 AI 云存储升级提示页
     */
    private void showUpgradeView() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View upgradeView = inflater.inflate(R.layout.ez_ai_cloud_upgrade_view, mContainer, false);

        mContainer.removeAllViews();
        mContainer.addView(upgradeView);
        LogUtil.d(TAG, "AI云存储升级提示页已展示");
    }

    /**
     * 显示错误提示页
     */
    private void showErrorView(String errorMsg) {
        // Recorded so resume() knows to query the device again.
        mIsErrorState = true;
        android.widget.FrameLayout errorContainer = new android.widget.FrameLayout(mActivity);
        errorContainer.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        errorContainer.setBackgroundColor(0xFFEDF4FF);

        TextView errorText = new TextView(mActivity);
        errorText.setText(errorMsg);
        errorText.setTextSize(14);
        errorText.setTextColor(0xFF8C8C8C);
        android.widget.FrameLayout.LayoutParams textParams = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = android.view.Gravity.CENTER;
        errorText.setLayoutParams(textParams);

        errorContainer.addView(errorText);
        mContainer.removeAllViews();
        mContainer.addView(errorContainer);
        LogUtil.d(TAG, "AI云存储错误提示页已展示: " + errorMsg);
    }

    /**
     * Builds the list, adapter and input wiring for a freshly inflated chat page; each call
     * replaces mAdapter and the action manager.
     */
    private void initViews(View view) {
        mChatListView = view.findViewById(R.id.ez_ai_cloud_chat_list);
        mActionContainer = view.findViewById(R.id.ez_ai_cloud_action_container);
        mInputView = view.findViewById(R.id.ez_ai_cloud_input);
        mSendBtn = view.findViewById(R.id.ez_ai_cloud_send_btn);
        mActionScrollView = view.findViewById(R.id.ez_ai_cloud_action_scroll);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mChatListView.setLayoutManager(layoutManager);
        // 禁用 RecyclerView 默认的条目动画
        mChatListView.setItemAnimator(null);

        // 创建 header view（欢迎卡片 + 关键字）
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // The header is handed to the adapter instead of placed in the layout, so it scrolls with
        // the chat messages.
        mHeaderView = createHeaderView(inflater);

        // 设置 Adapter
        mAdapter = new EZAICloudChatAdapter(mActivity);
        mAdapter.setHeaderView(mHeaderView);
        mAdapter.setParentView(mPublicView);
        if (!TextUtils.isEmpty(mInitVerifyCode)) {
            mAdapter.setVerifyCode(mInitVerifyCode);
        }

        // 设置查看全部点击回调
        mAdapter.setOnViewAllClickListener(new EZAICloudChatAdapter.OnViewAllClickListener() {
            @Override
            public void onViewAllClick(List<EZCloudRecordFile> videoList,
                                       List<Long> videoLongs, String title) {
                // Opens the full result page for a search answer with more videos than the chat
                // row shows.
                showVideoListPage(videoList, videoLongs, title);
            }
        });

        mChatListView.setAdapter(mAdapter);

        // 初始按钮状态（0.4 透明度）
        mSendBtn.setAlpha(0.4f);

        // 监听输入变化
        mInputView.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Whitespace-only input counts as empty: "  " disables the button and dims it to
                // 0.4 alpha.
                boolean hasContent = s.toString().trim().length() > 0;
                mSendBtn.setEnabled(hasContent);
                mSendBtn.setAlpha(hasContent ? 1.0f : 0.4f);
            }
        });

        // 发送按钮点击
        mSendBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sendMessage();
            }
        });

        // 键盘发送键支持
        mInputView.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
                // Only the IME send action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

        // 初始化操作标签管理器，通过接口回调
        mActionManager = new EZAICloudActionManager(mActivity, mActionContainer, mInputView);
        mActionManager.setCallback(new EZAICloudActionManager.OnActionCallback() {
            @Override
            public void onSendMessage(String text) {
                // The text argument is ignored; sendMessage reads the input field, so the manager
                // must place its text there before calling back.
                sendMessage();
            }
        });
    }

    /**
     * 创建 header view（欢迎卡片 + 推荐关键字列表）
     */
    private View createHeaderView(LayoutInflater inflater) {
        LinearLayout headerLayout = new LinearLayout(mActivity);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

        // 欢迎卡片
        View welcomeCard = inflater.inflate(R.layout.ez_item_ai_cloud_welcome_card, headerLayout, false);
        mTitleView = welcomeCard.findViewById(R.id.ez_ai_cloud_title);
        mSubtitleView = welcomeCard.findViewById(R.id.ez_ai_cloud_subtitle);
        headerLayout.addView(welcomeCard);

        // 推荐关键字容器
        mKeywordContainer = new LinearLayout(mActivity);
        mKeywordContainer.setOrientation(LinearLayout.VERTICAL);
        // Padding here is in raw pixels, not dp.
        mKeywordContainer.setPadding(0, 16, 0, 8);
        headerLayout.addView(mKeywordContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        return headerLayout;
    }

    /**
     * 加载AI建议信息
     */
    private void loadSuggestedInfo() {
        // Failure is only logged, so the header keeps its default text and the action row stays
        // empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final EZAICloudSuggestedInfo info = mApi.getSuggestedInfo();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A reply that arrives after hide or release is dropped and not
                            // cached.
                            if (info != null && mIsAttached) {
                                mSuggestedInfo = info;
                                onSuggestedInfoLoaded(info);
                            }
                        }
                    });
                } catch (BaseException e) {
                    LogUtil.e(TAG, "loadSuggestedInfo error: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * AI建议信息加载成功回调
     */
    private void onSuggestedInfoLoaded(EZAICloudSuggestedInfo info) {
        // Each field replaces the layout default only when non-empty; a title "T" is shown as
        // "Hello～" on one line and "T" on the next.
        if (!TextUtils.isEmpty(info.getTitleName())) {
            mTitleView.setText("Hello～\n" + info.getTitleName());
        }
        if (!TextUtils.isEmpty(info.getMessageContent())) {
            mSubtitleView.setText(info.getMessageContent());
        }
        if (info.getSearchKeywordList() != null && !info.getSearchKeywordList().isEmpty()) {
            buildKeywordList(info.getSearchKeywordList());
        }
        if (info.getActionList() != null && !info.getActionList().isEmpty()) {
            buildActionTags(info.getActionList());
        }
    }

    private void buildKeywordList(List<EZAICloudSuggestedInfo.KeywordItem> keywordList) {
        // Cleared first so a repeated load does not duplicate the keyword rows.
        mKeywordContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (final EZAICloudSuggestedInfo.KeywordItem keyword : keywordList) {
            View itemView = inflater.inflate(R.layout.ez_item_ai_suggest_keyword, mKeywordContainer, false);
            TextView textView = itemView.findViewById(R.id.ez_ai_suggest_keyword_text);
            String displayText = keyword.getMessageContent();
            // The message content is preferred; the raw keyword is shown and sent only when that
            // is empty.
            if (TextUtils.isEmpty(displayText)) {
                displayText = keyword.getKeyword();
            }
            textView.setText(displayText);

            final String sendText = displayText;
            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Fills the input and sends it, so a keyword tap takes the same path as typed
                    // text.
                    mInputView.setText(sendText);
                    sendMessage();
                }
            });
            mKeywordContainer.addView(itemView);
        }
    }

    private void buildActionTags(List<EZAICloudSuggestedInfo.ActionItem> actionList) {
        mActionManager.buildActionTags(actionList);
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // Trimmed text is what gets sent; blank input returns here, which also covers the IME send
        // key on an empty field.
        String text = mInputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        hideKeyboard();

        // 添加用户消息
        mAdapter.addUserMessage(text);
        // Cleared right away, so the next question can be typed while this one is pending.
        mInputView.setText("");

        // 添加加载提示
        mAdapter.addLoadingMessage();
        scrollToBottom();

        // 当前用户消息
        Map<String, String> userMsg = new HashMap<String, String>();
        userMsg.put("role", "user");
        userMsg.put("content", text);
        // Only this latest user turn goes into the request; earlier chat turns are not resent.
        final List<Map<String, String>> currentMessage = new ArrayList<Map<String, String>>();
        currentMessage.add(userMsg);

        // 异步调用AI对话API
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The relevance level is read from the action manager at send time on the
                    // worker thread, not when the page was built.
                    final EZAICloudChatResult result = mApi.chatCompletions(
                            mDeviceSerial, mCameraNo, currentMessage, mActionManager.getRelevanceLevel());

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Null after releaseView; the reply is then dropped without touching
                            // the adapter.
                            if (mRootView == null) {
                                return;
                            }
                            // The loading row is removed before any outcome is added, so exactly
                            // one reply or error row replaces it.
                            mAdapter.removeLoadingMessage();

                            if (result != null) {
                                // A reply counts as an answer if it has text or at least one
                                // video; an empty result gets the query-failed message.
                                if (!TextUtils.isEmpty(result.getContent())
                                        || (result.getSearchVideoList() != null && !result.getSearchVideoList().isEmpty())) {
                                    mAdapter.addAssistantMessage(result);
                                    LogUtil.d(TAG, "AI回复: " + result.getContent());
                                    if (result.getSearchVideoList() != null) {
                                        LogUtil.d(TAG, "搜索到视频数量: " + result.getSearchVideoList().size());
                                    }
                                } else {
                                    mAdapter.addErrorMessage(mActivity.getString(R.string.ez_ai_cloud_query_failed));
                                }
                                scrollToBottom();
                            } else {
                                // A null result is shown with the send-failed text, different from
                                // the network-error text used for exceptions.
                                mAdapter.addErrorMessage(mActivity.getString(R.string.ez_ai_cloud_send_failed));
                                scrollToBottom();
                            }
                        }
                    });
                } catch (BaseException e) {
                    LogUtil.e(TAG, "chatCompletions error: " + e.getMessage());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRootView != null) {
                                mAdapter.removeLoadingMessage();
                                mAdapter.addErrorMessage(mActivity.getString(R.string.ez_ai_cloud_network_error));
                                scrollToBottom();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 显示视频列表页面（更多匹配）
     */
    private void showVideoListPage(List<EZCloudRecordFile> videoList,
                                    List<Long> videoLongs, String title) {
        // Opening it twice while it is showing does nothing, so the second request is ignored.
        if (mVideoListView != null && mVideoListView.isShowing()) {
            return;
        }

        // 保存聊天列表滚动位置，以便返回时恢复
        final android.os.Parcelable savedScrollState;
        if (mChatListView != null && mChatListView.getLayoutManager() != null) {
            // Saved before the video list page covers the container so the chat list can return to
            // the same scroll offset.
            savedScrollState = mChatListView.getLayoutManager().onSaveInstanceState();
        } else {
            savedScrollState = null;
        }

        // Shares the adapter's image cache, so covers already loaded in chat are reused on the
        // list page.
        mVideoListView = new EZAICloudVideoListView(mActivity, mContainer, videoList, videoLongs, title, mAdapter.getImageCache());
        mVideoListView.setParentView(mPublicView);
        // 继承验证码状态
        String currentVerifyCode = mAdapter.getVerifyCode();
        if (!TextUtils.isEmpty(currentVerifyCode)) {
            mVideoListView.setVerifyCode(currentVerifyCode);
        }

        // 监听隐藏事件：post 后恢复滚动位置并刷新
        final android.os.Parcelable savedScroll = savedScrollState;
        mVideoListView.setOnHideListener(new EZAICloudVideoListView.OnHideListener() {
            @Override
            public void onHide() {
                // Restore and refresh happen only when a scroll state was saved; with none, the
                // chat list is not refreshed after the page hides.
                if (mChatListView != null && mChatListView.getLayoutManager() != null && savedScroll != null) {
                    mChatListView.post(() -> {
                        mChatListView.getLayoutManager().onRestoreInstanceState(savedScroll);
                        // 已有验证码时重新加载加密录像封面
                        if (!TextUtils.isEmpty(mAdapter.getVerifyCode())) {
                            // Covers skipped by reloadEncryptedCovers while this page was showing
                            // are loaded now.
                            mAdapter.reloadEncryptedCoversDirect();
                        }
                        // 刷新播放状态
                        mAdapter.refreshAllPlaybackState();
                    });
                }
            }
        });

        mVideoListView.show();
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        // Posted so it runs after the rows just added are processed; with 5 items it scrolls to
        // position 4, with 0 it does nothing.
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                int count = mAdapter.getItemCount();
                if (count > 0) {
                    mChatListView.scrollToPosition(count - 1);
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // mInputView is null until the chat page has been built.
        if (imm != null && mInputView != null) {
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }
    }
}
