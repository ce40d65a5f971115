/*
 * Buffers ERTCBaseParams records for one shared instance and sends them in batches through
 * EZDcLogHttpHelper on a single background thread. init with enable true creates the HTTP helper
 * and turns submission on; before that, submit drops records. submit stamps each record with app
 * and device fields and adds it to mLogCaches, scheduling doUpload once about 50 records have
 * built up or 20 s have passed. While an upload runs, new records go to mUploadingLogCaches
 * instead and are merged back when it finishes. Both lists are guarded by the mLogCaches monitor.
 */
package com.ez.dclog;

import android.content.Context;
import android.os.Process;

import com.ez.baselib.utils.GsonUtils;
import com.ez.baselib.utils.LogUtil;
import com.ez.dclog.params.ERTCBaseParams;
import com.ez.network.BaseRTC;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EZDcLogPresenter {
    private static final String TAG = "EZDcLog";
    private static EZDcLogPresenter dcLogPresenter;
    private EZDcLogHttpHelper mHttpHelper;
    private boolean isNeedUpLoadLog = false;
    /**
     * 20000 ms between batch uploads, counted from lastUpLoadTime.
     */
    private static final int UPLOAD_TIME_INTERVAL = 20 * 1000;
    private final List<ERTCBaseParams> mLogCaches = new ArrayList<>();
    /**
     * Side buffer that receives records while doUpload is running.
     */
    private final List<ERTCBaseParams> mUploadingLogCaches = new ArrayList<>();

    /**
     * -1 means no record has been submitted yet, which triggers the first-record handling in
     * baseSubmit.
     */
    private long lastUpLoadTime = -1;
    private volatile boolean isOnUploading = false;
    /**
     * A single-thread executor, so scheduled doUpload calls run one at a time in the order they
     * were submitted.
     */
    private ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();

    private EZDcLogPresenter() {
    }

    public static EZDcLogPresenter getInstance() {
        if (dcLogPresenter == null) {
            dcLogPresenter = new EZDcLogPresenter();
        }

        return dcLogPresenter;
    }

    public void init(Context context, boolean enable, String url) {
        if (enable) {
            LogUtil.i(TAG, "初始化成功，服务地址：" + url);
            // The helper is created only once; a later init with a different url keeps the first
            // helper.
            if (mHttpHelper == null) {
                mHttpHelper = new EZDcLogHttpHelper();
                mHttpHelper.init(context, url);
            }

            synchronized (mLogCaches) {
                // Drops any records still queued from an earlier session.
                mLogCaches.clear();
                mUploadingLogCaches.clear();
            }
            isNeedUpLoadLog = true;
        }
    }

    public void submit(Context context,ERTCBaseParams ertcBaseParams) {
        try {
            // Passes the application context; any exception from stamping or queueing is printed
            // here and not passed to the caller.
            baseSubmit(context.getApplicationContext(),ertcBaseParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void baseSubmit(Context context,ERTCBaseParams ertcBaseParams) {
        LogUtil.d(TAG, "submit = " + GsonUtils.toJson(ertcBaseParams));

        // Without a successful init, no helper exists and the record is discarded.
        if (mHttpHelper == null) {
            return;
        }

        if (ertcBaseParams == null) {
            LogUtil.d(TAG, "submit ertc_params = null");
            return;
        }

        String appId = BaseRTC.getInstance().getAppId();
        String hc = BaseRTC.getInstance().getHardwareCode(context);
        String clnVer = BaseRTC.getInstance().getVersion();

        ertcBaseParams.appId = appId;
        ertcBaseParams.hc = hc;
        ertcBaseParams.clnVer = clnVer;
        ertcBaseParams.clnType = 204;

        String params = GsonUtils.toJson(ertcBaseParams);
        if (params == null) {
            return;
        }
        // The replacements affect only the logged string. The queued record is the object itself,
        // which doUpload serializes again with these fields intact.
        params = params.replace(appId, "");
        params = params.replace(hc, "").replace(clnVer, "");
        params = params.replace(EZDcLogManager.roomUuid, "");
        params = params.replace(EZDcLogManager.userId, "");
        params = params.replace(EZDcLogManager.sessionId, "");

        // True only after init was called with enable set.
        if (!isNeedUpLoadLog) {
            return;
        }

        LogUtil.i(TAG, "submit=" + params);
        // The caches are shared with the upload thread, so each change holds their lock; the lock
        // is not held while a batch is sent.
        synchronized (mLogCaches) {
            if (isOnUploading) {
                // At 31 entries the oldest is removed before adding, so the side buffer holds at
                // most 31 records.
                if (mUploadingLogCaches.size() > 30) {
                    mUploadingLogCaches.remove(0);
                }
                mUploadingLogCaches.add(ertcBaseParams);
                return;
            } else {
                boolean upLoad = false;
                long curTime = System.currentTimeMillis();
                if (lastUpLoadTime < 0) {
                    /* 第一次需要特殊处理，这样便于迅速的看到统计信息*/
                    lastUpLoadTime = curTime - UPLOAD_TIME_INTERVAL + 10000;
                } else {
                    upLoad = curTime - lastUpLoadTime > UPLOAD_TIME_INTERVAL;
                }

                // With 49 cached, the 50th record is only added; with 50 cached, the next record
                // is added and triggers an upload.
                if (mLogCaches.size() < 50 && !upLoad) {
                    mLogCaches.add(ertcBaseParams);
                } else {
                    // The cache can grow past 51 only through the side-buffer merges. Above 150
                    // records, everything is discarded.
                    if (mLogCaches.size() > 150) {
                        mLogCaches.clear();
                        return;
                    }
                    lastUpLoadTime = curTime;
                    mLogCaches.add(ertcBaseParams);
                    // Scheduled after the add, so the triggering record is part of the batch.
                    cachedThreadPool.submit(this::doUpload);
                }
            }
        }
    }

    public void upLoadLastAndClose(){
        synchronized (mLogCaches) {
            // Moves side-buffered records into the main cache so that the final send includes
            // them.
            mLogCaches.addAll(mUploadingLogCaches);
            mUploadingLogCaches.clear();
        }
        cachedThreadPool.submit(this::doUpload);
    }

    /**
     * Synchronized on the presenter, which is a different monitor from mLogCaches, so submit can
     * still take the cache lock during a send.
     */
    private synchronized void doUpload() {
        // While this is set, submit diverts records into the side buffer.
        isOnUploading = true;
        if (!mLogCaches.isEmpty()) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
            try {
                // The batch size is taken here; records that upLoadLastAndClose adds later stay
                // for the next send.
                int len = mLogCaches.size();
                LogUtil.i(TAG, "开始上传日志 size:" + len);

                List<String> logs = new ArrayList<>();
                synchronized (mLogCaches) {
                    for (int i = 0; i < len; i++) {
                        logs.add(GsonUtils.toJson(mLogCaches.get(i)));
                    }
                }
                // The network send runs without holding the cache lock.
                mHttpHelper.submit(logs);
                // Only the records sent, as upLoadLastAndClose may have added more meanwhile.
                synchronized (mLogCaches) {
                    mLogCaches.subList(0, len).clear();
                }
            } catch (Exception e) {
                LogUtil.printErrStackTrace(TAG, e.fillInStackTrace());
            } finally {
                // Runs even if sending fails. In that case the subList clear was skipped, so the
                // unsent records stay cached and are retried with the next batch.
                synchronized (mLogCaches) {
                    mLogCaches.addAll(mUploadingLogCaches);
                    mUploadingLogCaches.clear();
                }
            }
        }

        // When the cache was empty, the flag is cleared right after being set and nothing is sent.
        isOnUploading = false;
    }
}
