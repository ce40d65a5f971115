/*
 * Collects call statistics for a single shared instance and hands them to the registered listeners
 * on timers. newMainStat creates the call-level ERTCMainStat. startMainStat then schedules a
 * periodic report of it, plus a 2-second task that turns remote-video flags into accumulated time,
 * and stopMainStat cancels both and sends one final report. The quality path is separate. Callers
 * store the newest local stats in fields and remote stats in per-user maps, and the task started
 * by startQualityStats forwards each stored value to the RTCStatsListener and clears it. All of
 * this state is written by caller threads and read by timer threads.
 */
package com.ez.dclog;

import com.ez.baselib.utils.LogUtil;
import com.ez.dclog.params.ERTCDetailStatistics;
import com.ez.dclog.params.ERTCMainStat;
import com.ez.dclog.statistics.ERTCLocalAudioStats;
import com.ez.dclog.statistics.ERTCLocalVideoStats;
import com.ez.dclog.statistics.ERTCRemoteAudioStats;
import com.ez.dclog.statistics.ERTCRemoteVideoStats;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EZDcLogManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static EZDcLogManager dcLogManager = null;
    /**
     * Replaced on each newMainStat call; while it is null, the accumulate and exit methods do
     * nothing.
     */
    public ERTCMainStat mainStat;
    /**
     * Seconds between main-stat reports; startMainStat turns zero or a negative value into 60.
     */
    public int interval;
    private Timer timer;
    private Timer statsTimer;
    private TimerTask timerTaskMain;
    private TimerTask timerTaskVideo;
    /**
     * Raised by accuRemoteVideoTime and consumed by the 2-second video task, so any number of
     * calls within one 2 s window count as a single accumulation.
     */
    private boolean videoFlag;
    private final EZDcLogQualityFilterHelper qualityFilterHelper =
            new EZDcLogQualityFilterHelper();
    /** 通话质量回调 */
    private RtcStatisticSubmitListener statisticSubmitListener;
    private RTCStatsListener rtcStatsListener;


    public static EZDcLogManager getInstance() {
        if(dcLogManager == null) {
            dcLogManager = new EZDcLogManager();
        }

        return dcLogManager;
    }

    /**
     * The text of these ids is removed from the logged form of each record in
     * EZDcLogPresenter.baseSubmit.
     */
    public static String roomUuid;
    public static String userId;
    public static String sessionId;


    public void setInterval(int interval) {
        this.interval = interval;
    }

    public final void setStatisticListener(
            RtcStatisticSubmitListener rtcStatisticListener) {
        statisticSubmitListener = rtcStatisticListener;
    }

    /**
     * Copies ip, isp and province at call time, so they must be set before this call; later
     * changes do not reach this stat.
     */
    public void newMainStat(int supplier) {
        mainStat = new ERTCMainStat();
        mainStat.ip = ip;
        mainStat.isp = isp;
        mainStat.province = province;
        mainStat.enter(supplier);
    }

    public void mainStatExit() {
        if (mainStat != null) {
            mainStat.exit();
        }
    }

    public void setMainStatAccuVideoByte(int videoBitrate) {
        if (mainStat != null) {
            mainStat.accuVideoByte(videoBitrate);
        }
    }

    public void setMainStatAccuAudioByte(int audioBitrate) {
        if (mainStat != null) {
            mainStat.accuAudioByte(audioBitrate);
        }
    }

    public void setMainStatAccuRemoteVideoTime(int width, int height, int terminalTime) {
        if (mainStat != null) {
            mainStat.accuRemoteVideoTime(width, height,terminalTime);
        }
    }

    /**
     * Unless this is true, startMainStat schedules nothing.
     */
    public boolean enable = false;

    public String ip = "";
    public String isp = "";
    public String province = "";

    public void startMainStat() {
        if (enable) {
            if (interval <= 0) {
                interval = 60;
            }

            initTimerAndTask();
            // With interval 60, the first report comes after 60000 ms and then every 60000 ms;
            // multiplying by a long keeps large intervals from overflowing int.
            timer.schedule(timerTaskMain, interval * 1000L, 1000L * interval);
            // The video-flag task runs 2000 ms after start and every 2000 ms after that.
            timer.schedule(timerTaskVideo, 2000, 2000);
        }
    }

    public void stopMainStat() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so startMainStat always builds a new
            // one through initTimerAndTask.
            timer.cancel();
            timer = null;
        }

        videoFlag = false;
        LogUtil.i("EZRTC","stopMainStat");
        // Sends a final snapshot whenever a stat exists, even if startMainStat never scheduled
        // anything.
        if (statisticSubmitListener != null && mainStat != null) {
            statisticSubmitListener.onMainStatistics(mainStat);
        }
    }

    /**
     * Detail records pass through the quality filter helper and are dropped when no submit
     * listener is set.
     */
    public void onDetailStatistics(ERTCDetailStatistics statistics, boolean isLocal, boolean isAudio,String userId) {

        if (statisticSubmitListener != null) {
            qualityFilterHelper.onDetailStatistics(statisticSubmitListener, statistics, isLocal, isAudio, userId);

        }
    }

    public void onMainStatistics(ERTCMainStat mainStat) {

        if (statisticSubmitListener != null) {
            statisticSubmitListener.onMainStatistics(mainStat);
        }
    }

    /**
     * Milliseconds between quality-stat deliveries; startQualityStats turns zero or a negative
     * value into 2000.
     */
    protected int qualityInterval = 2000;

    public void setQualityInterval(int qualityInterval) {
        this.qualityInterval = qualityInterval;
    }

    public void setRtcStatsListener(RTCStatsListener rtcStatsListener) {
        this.rtcStatsListener = rtcStatsListener;
    }

    public void onLocalVideoStats(ERTCLocalVideoStats localVideoStats) {
        if (rtcStatsListener != null) {
            rtcStatsListener.onLocalVideoStats(localVideoStats);
        }
    }

    public void onLocalAudioStats(ERTCLocalAudioStats localAudioStats) {
        if (rtcStatsListener != null) {
            rtcStatsListener.onLocalAudioStats(localAudioStats);
        }
    }

    public void onRemoteVideoStats(ERTCRemoteVideoStats remoteVideoStats) {
        if (rtcStatsListener != null) {
            rtcStatsListener.onRemoteVideoStats(remoteVideoStats);
        }
    }

    public void onRemoteAudioStats(ERTCRemoteAudioStats remoteAudioStats) {
        if (rtcStatsListener != null) {
            rtcStatsListener.onRemoteAudioStats(remoteAudioStats);
        }
    }

    /**
     * Only raises the flag; the accumulation itself happens on the timer thread in the video task.
     */
    public void accuRemoteVideoTime() {
            videoFlag = true;
    }

    /**
     * Cancels any earlier timer first, so calling startMainStat twice does not leave two timers
     * reporting.
     */
    private void initTimerAndTask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTaskMain = new TimerTask() {
            @Override
            public void run() {
                if (mainStat != null) {
                    // Refreshes the end time before each submission so that every periodic report
                    // carries the current duration.
                    mainStat.updateEndTime();
                }
                if (statisticSubmitListener != null && mainStat != null) {
                    statisticSubmitListener.onMainStatistics(mainStat);
                }
            }
        };

        timerTaskVideo = new TimerTask() {
            @Override
            public void run() {
                if (videoFlag) {
                    mainStat.accuRemoteVideoTime();
                    videoFlag = false;
                }
            }
        };
    }

    public void startQualityStats() {
        if (qualityInterval <= 0) {
            qualityInterval = 2000;
        }

        initStatsTimerAndTask();
        // With the default 2000, the first delivery comes after 2 s and then one every 2 s.
        statsTimer.schedule(timerTaskACStats, qualityInterval,
                qualityInterval);
    }

    public void stopQualityStats() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }


    /**
     * Delegates to the presenter, which merges its side buffer and schedules a last send.
     */
    public void stopUpLoad(){
        EZDcLogPresenter.getInstance().upLoadLastAndClose();
    }

    private TimerTask timerTaskACStats;

    /**
     * Slots that hold the latest value: writers overwrite them, and each tick forwards whatever is
     * present and then nulls it.
     */
    public ERTCLocalVideoStats ertcLocalVideoStatsBig;
    public ERTCLocalVideoStats ertcLocalVideoStatsSmall;
    public ERTCLocalVideoStats ertcLocalVideoStatsShare;
    public ERTCLocalAudioStats ertcLocalAudioStats;
    /**
     * Keyed by user id. The synchronized wrapper guards single puts, and the timer task locks the
     * map object itself while it iterates.
     */
    public Map<String, ERTCRemoteVideoStats> ertcRemoteVideoStats =
            Collections.synchronizedMap(new HashMap<>());
    public Map<String, ERTCRemoteAudioStats> ertcRemoteAudioStats =
            Collections.synchronizedMap(new HashMap<>());

    private void initStatsTimerAndTask() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        statsTimer = new Timer();
        timerTaskACStats = new TimerTask() {
            @Override
            public void run() {
                if (rtcStatsListener != null) {
                    // Each slot is set to null after forwarding, so a slot that nobody refreshed
                    // is not reported again on the next tick.
                    if (ertcLocalVideoStatsBig != null) {
                        ERTCLocalVideoStats stats =
                                ertcLocalVideoStatsBig;

                        rtcStatsListener.onLocalVideoStats(
                                stats);
                        ertcLocalVideoStatsBig = null;
                    }

                    if (ertcLocalVideoStatsSmall != null) {
                        ERTCLocalVideoStats stats =
                                ertcLocalVideoStatsSmall;

                        rtcStatsListener.onLocalVideoStats(
                                stats);
                        ertcLocalVideoStatsSmall = null;
                    }

                    if (ertcLocalVideoStatsShare != null) {
                        ERTCLocalVideoStats stats =
                                ertcLocalVideoStatsShare;

                        rtcStatsListener.onLocalVideoStats(
                                stats);
                        ertcLocalVideoStatsShare = null;
                    }

                    if (ertcLocalAudioStats != null) {
                        ERTCLocalAudioStats stats =
                                ertcLocalAudioStats;

                        rtcStatsListener.onLocalAudioStats(
                                stats);
                        ertcLocalAudioStats = null;
                    }

                    // Iterating a synchronizedMap requires holding the map's own monitor, which is
                    // the object locked here; this keeps puts out of the map during the loop.
                    synchronized (ertcRemoteVideoStats) {
                        if (ertcRemoteVideoStats != null) {
                            Iterator<String> iter = ertcRemoteVideoStats.keySet().iterator();
                            while (iter.hasNext()) {
                                String userId = iter.next();
                                ERTCRemoteVideoStats stats =
                                        ertcRemoteVideoStats.get(userId);

                                if(stats != null) {
                                    rtcStatsListener.onRemoteVideoStats(stats);
                                }

                                // Removing each entry after forwarding leaves the map empty at the
                                // end of the tick, so each remote user is reported only if new
                                // stats arrived.
                                iter.remove();
                            }
                        }
                    }

                    synchronized (ertcRemoteAudioStats) {
                        if (ertcRemoteAudioStats != null) {
                            Iterator<String> iter = ertcRemoteAudioStats.keySet().iterator();
                            while (iter.hasNext()) {
                                String userId = iter.next();
                                ERTCRemoteAudioStats stats =
                                        ertcRemoteAudioStats.get(userId);

                                if(stats != null) {
                                    rtcStatsListener.onRemoteAudioStats(stats);
                                }

                                iter.remove();
                            }
                        }
                    }
                }
            }
        };
    }

}
