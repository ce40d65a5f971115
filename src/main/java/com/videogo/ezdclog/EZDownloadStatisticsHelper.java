/*
 * Collects one playback-download statistics record into an EZLogStreamDownloadParams and hands it
 * to EZDcLogManager. The constructor fills the device-side fields, and recordStart stamps the
 * start time and a fresh operation id. recordStart must run first: recordStreamEnd and submit do
 * nothing while the start time is still zero. recordStreamEnd stores the error code and merges the
 * downloader's JSON statistics, and recordTransResult adds the conversion outcome. Every change
 * happens under statisticsLock, and two flags make stream end and submission one-shot.
 */
package com.videogo.ezdclog;

import android.text.TextUtils;

import com.ez.downloader.EZBaseDownloader;
import com.videogo.device.DeviceInfo;
import com.videogo.ezdclog.params.EZLogStreamDownloadParams;
import com.videogo.main.AppManager;
import com.videogo.util.DateTimeUtil;
import com.ez.baselib.utils.LogUtil;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * File : EZDownloadStatisticsHelper
 * Role : 下载监控埋点合集
 */
public class EZDownloadStatisticsHelper {
    private static final String TAG = EZDownloadStatisticsHelper.class.getSimpleName();

    /**
     * The single record this helper fills; it is filled in place and sent as is on submit.
     */
    private final EZLogStreamDownloadParams downloadStatisticsParams = new EZLogStreamDownloadParams();
    private final Object statisticsLock = new Object();
    private long startDownloadTime;
    private boolean isStreamEnded = false;
    private boolean isStatisticsSubmitted = false;

    public EZDownloadStatisticsHelper(String serial, int channel, DeviceInfo deviceInfo, int prepCt) {
        downloadStatisticsParams.serial = serial;
        downloadStatisticsParams.channel = channel;
        // Without device info, enc falls back to 0 and dnt to -1.
        downloadStatisticsParams.enc = deviceInfo != null ? deviceInfo.getIsEncrypt() : 0;
        downloadStatisticsParams.cnt = AppManager.getInstance().getNatType();
        downloadStatisticsParams.dnt = deviceInfo == null ? -1 : deviceInfo.getNetType();
        downloadStatisticsParams.prepCt = prepCt;
    }

    public void recordStart() {
        synchronized (statisticsLock) {
            startDownloadTime = System.currentTimeMillis();
            downloadStatisticsParams.opId = UUID.randomUUID().toString();
            downloadStatisticsParams.time = DateTimeUtil.formatTimeToString(startDownloadTime, "yyyy-MM-dd HH:mm:ss.SSS");
            downloadStatisticsParams.start_t = startDownloadTime;
        }
    }

    /**
     * Returns true only on the first call after recordStart; a call before start or a repeated
     * call leaves the record unchanged and returns false.
     */
    public boolean recordStreamEnd(int errorCode, EZBaseDownloader baseDownloader, String downloadFilePath) {
        synchronized (statisticsLock) {
            if (startDownloadTime <= 0 || isStreamEnded) {
                return false;
            }
            isStreamEnded = true;
            downloadStatisticsParams.errCd = errorCode;
            downloadStatisticsParams.stop_t = System.currentTimeMillis();
            if (baseDownloader != null) {
                fillDownloadStatistics(baseDownloader.getDownloadStatistics());
            }
            // The file length is only a fallback, used for a successful download whose statistics
            // gave no positive size. A missing stats field leaves file_size at 0, which takes this
            // path.
            if (errorCode == 0 && downloadStatisticsParams.file_size <= 0
                && !TextUtils.isEmpty(downloadFilePath)) {
                downloadStatisticsParams.file_size = new File(downloadFilePath).length();
            }
        }
        return true;
    }

    public void recordTransResult(int transResult, long transCost) {
        synchronized (statisticsLock) {
            downloadStatisticsParams.transResult = transResult;
            // The second argument is a start timestamp, not a duration: a value taken 1500 ms
            // earlier stores 1500.
            downloadStatisticsParams.transCost = (int) (System.currentTimeMillis() - transCost);
        }
    }

    public void submit() {
        synchronized (statisticsLock) {
            if (startDownloadTime <= 0 || isStatisticsSubmitted) {
                return;
            }
            isStatisticsSubmitted = true;
            // isStatisticsSubmitted is set before the hand-off, so later calls return early even
            // if this one throws.
            EZDcLogManager.getInstance().submit(downloadStatisticsParams);
        }
    }

    private void fillDownloadStatistics(String statisticsJson) {
        LogUtil.d(TAG, "fillDownloadStatistics: " + statisticsJson);
        if (TextUtils.isEmpty(statisticsJson)) {
            return;
        }
        try {
            JSONObject statisticsJsonObj = new JSONObject(statisticsJson);
            int via = statisticsJsonObj.optInt("via", -1);
            // Zero, negative or missing via values are all stored as -1.
            downloadStatisticsParams.via = via > 0 ? via : -1;
            long data_t = statisticsJsonObj.optLong("data_t", -1);
            long start_t = statisticsJsonObj.optLong("start_t", -1);
            // A positive start_t from the downloader replaces the local one, but cost below still
            // uses the local startDownloadTime.
            if (start_t > 0) {
                downloadStatisticsParams.start_t = start_t;
            }
            downloadStatisticsParams.data_t = data_t > 0 ? data_t : -1;
            // Example: local start 1000 and data_t 1350 give cost 350.
            downloadStatisticsParams.cost = data_t > 0 ? (int) (data_t - startDownloadTime) : -1;
            // Missing flow or file_size default to 0, and missing rd_begin or rd_end to an empty
            // string.
            downloadStatisticsParams.flow = statisticsJsonObj.optLong("flow");
            downloadStatisticsParams.file_size = statisticsJsonObj.optLong("file_size");
            downloadStatisticsParams.rd_begin = statisticsJsonObj.optString("rd_begin");
            downloadStatisticsParams.rd_end = statisticsJsonObj.optString("rd_end");
        } catch (JSONException e) {
            LogUtil.e(TAG, "fillDownloadStatistics failed", e);
        }
    }
}
