/*
 * Builds the card views for cloud record files and fills each card's image by downloading a cover
 * picture on a pool of three threads. Decoded bitmaps are cached in an LRU cache keyed by the full
 * request URL. Encrypted records need the verify code added to the URL; while it is empty their
 * covers are skipped and the parent view is told only once, until reloadEncryptedCovers clears the
 * flag. Results come back through a main-looper Handler, and each ImageView's tag holds the URL it
 * last asked for, so a late result for a reused view is dropped. createCoverFrame calls
 * loadCoverImage itself, so setParentView and setVerifyCode must run before frames are built for
 * the notice and the code to apply.
 */
package com.videogo.aicloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatix.sdk.play.R;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.ez.baselib.utils.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * AI云存储视频封面加载辅助类
 * <p>
 * 负责封面视图的创建、加密 checkcode 的状态管理以及封面的异步下载和内存缓存。
 */
public class EZAICloudCoverHelper {
    private static final String TAG = "EZAICloudCoverHelper";

    private final Context mContext;
    /**
     * Worker threads post every view update through this handler, because views may only be
     * changed on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most three downloads run at once; any further tasks wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    /** 内存图片缓存（LRU），使用可用内存的 1/8 作为缓存大小 */
    private final LruCache<String, Bitmap> mImageCache;

    /** 设备校验码（加密录像解密用） */
    private String mVerifyCode;

    /** 父视图引用 */
    private EZAICloudStorageView mParentView;

    /** 是否已通知需要验证码（防重复弹窗） */
    private boolean mHasNotifiedNeedVerifyCode = false;

    public EZAICloudCoverHelper(Context context) {
        mContext = context;

        // 初始化 LRU 图片缓存（使用可用内存的 1/8 作为缓存大小）
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Both the limit and sizeOf are in kilobytes. For example, a 256 MB heap is 262144 KB,
        // which gives a 32768 KB cache.
        int cacheSize = maxMemory / 8;
        mImageCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A 400x225 ARGB_8888 bitmap is 360000 bytes, which counts as 351 KB here.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * 设置父视图引用
     */
    public void setParentView(EZAICloudStorageView parentView) {
        mParentView = parentView;
    }

    /**
     * 设置 checkcode（加密录像解密用）
     */
    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    /**
     * 获取当前的 checkcode
     *
     * @return checkcode，未设置则返回 null
     */
    public String getVerifyCode() {
        return mVerifyCode;
    }

    /**
     * 重置需要校验码的通知标志
     */
    public void reloadEncryptedCovers() {
        // This only clears the once-only flag, so the next encrypted cover that is skipped
        // notifies again. It does not reload or redraw any image by itself.
        mHasNotifiedNeedVerifyCode = false;
    }

    /**
     * 是否有加密录像因 checkcode 未设置而未加载封面
     *
     * @return true 表示有加密录像封面未加载
     */
    public boolean hasEncryptedCoversNotLoaded() {
        // This is true from the first skipped encrypted cover until reloadEncryptedCovers runs. It
        // is a flag, not a count of records.
        return mHasNotifiedNeedVerifyCode;
    }

    /**
     * 获取图片缓存（供外部访问）
     */
    public LruCache<String, Bitmap> getImageCache() {
        // It returns the live cache, so callers share its entries and its eviction.
        return mImageCache;
    }

    /**
     * 创建缩略图 FrameLayout，包含封面图、视频时长和播放图标
     *
     * @param recordFile 录像文件信息
     * @param videoLong  视频时长
     * @return 封面 FrameLayout
     */
    public FrameLayout createCoverFrame(final EZCloudRecordFile recordFile, long videoLong) {
        FrameLayout coverFrame = new FrameLayout(mContext);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        coverFrame.setLayoutParams(coverParams);
        // 根据屏幕宽度估算 16:9 的最小高度
        int estimatedWidth = mContext.getResources().getDisplayMetrics().widthPixels / 2 - EZAICloudUtils.dp2px(mContext, 24);
        int estimatedHeight = estimatedWidth * 9 / 16;
        coverFrame.setMinimumHeight(estimatedHeight);
        // 布局完成后按实际宽度把高度调整为 16:9
        coverFrame.post(new Runnable() {
            @Override
            public void run() {
                // The post runs after layout. A width of 0 means the frame is not measured yet, so
                // only the minimum height applies.
                int width = coverFrame.getWidth();
                if (width > 0) {
                    ViewGroup.LayoutParams lp = coverFrame.getLayoutParams();
                    // For example, a measured width of 480 px gives a height of 270 px.
                    lp.height = width * 9 / 16;
                    coverFrame.setLayoutParams(lp);
                }
            }
        });

        // 封面图片
        final ImageView coverImage = new ImageView(mContext);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        coverImage.setLayoutParams(imgParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
        // 圆角
        coverImage.setClipToOutline(true);
        // setClipToOutline only crops the image if an outline exists, and this provider supplies
        // an 8 dp rounded rectangle sized to the view.
        coverImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        EZAICloudUtils.dp2px(mContext, 8));
            }
        });
        coverFrame.addView(coverImage);

        // 播放图标（右下角）
        ImageView playIcon = new ImageView(mContext);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                EZAICloudUtils.dp2px(mContext, 20),
                EZAICloudUtils.dp2px(mContext, 20));
        // The play icon is a 20 dp square, inset 2 dp from the bottom-end corner.
        playParams.gravity = Gravity.BOTTOM | Gravity.END;
        playParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 2);
        playParams.rightMargin = EZAICloudUtils.dp2px(mContext, 2);
        playIcon.setLayoutParams(playParams);
        playIcon.setImageResource(R.drawable.ez_ai_cloud_play_icon);
        coverFrame.addView(playIcon);

        // 视频时长（右上角）
        TextView durationView = new TextView(mContext);
        FrameLayout.LayoutParams durParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        durParams.gravity = Gravity.TOP | Gravity.END;
        durParams.topMargin = EZAICloudUtils.dp2px(mContext, 4);
        durParams.rightMargin = EZAICloudUtils.dp2px(mContext, 4);
        durationView.setLayoutParams(durParams);
        durationView.setTextSize(12);
        durationView.setTextColor(Color.WHITE);
        durationView.setText(EZAICloudUtils.formatDuration(videoLong));
        coverFrame.addView(durationView);

        // 开始时间（左上角）
        Calendar startTime = recordFile.getStartTime();
        // The start-time label is added only when the record has a start time. It shows 24-hour
        // hour and minute, so 9:05 pm becomes "21:05".
        if (startTime != null) {
            TextView startTimeView = new TextView(mContext);
            FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            timeParams.gravity = Gravity.TOP | Gravity.START;
            timeParams.topMargin = EZAICloudUtils.dp2px(mContext, 4);
            timeParams.leftMargin = EZAICloudUtils.dp2px(mContext, 4);
            startTimeView.setLayoutParams(timeParams);
            startTimeView.setTextSize(12);
            startTimeView.setTextColor(Color.WHITE);
            startTimeView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                    startTime.get(Calendar.HOUR_OF_DAY),
                    startTime.get(Calendar.MINUTE)));
            coverFrame.addView(startTimeView);
        }

        // 加密录像且未设置 checkcode 时显示锁图标
        loadCoverImage(recordFile, coverImage);
        // loadCoverImage has already run, so for an encrypted record with no code the one-time
        // notice has fired and the placeholder stays. The lock overlay is tagged "lock_icon" so it
        // can be found by tag.
        if (EZAICloudStorageView.isEncrypt(recordFile) && TextUtils.isEmpty(mVerifyCode)) {
            ImageView lockIcon = new ImageView(mContext);
            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(
                    EZAICloudUtils.dp2px(mContext, 24),
                    EZAICloudUtils.dp2px(mContext, 24));
            lockParams.gravity = Gravity.CENTER;
            lockIcon.setLayoutParams(lockParams);
            lockIcon.setImageResource(R.drawable.ez_ai_cloud_lock_icon);
            lockIcon.setTag("lock_icon"); // 标记锁图标
            coverFrame.addView(lockIcon);
        }

        return coverFrame;
    }

    /**
     * 异步加载录像封面图片（带 LRU 缓存）
     *
     * @param recordFile 录像文件信息
     * @param imageView  封面 ImageView
     */
    public void loadCoverImage(EZCloudRecordFile recordFile, final ImageView imageView) {
        final String baseCoverUrl = recordFile.getCoverPic();
        // With no cover URL, the placeholder set in createCoverFrame stays and nothing is cached.
        if (TextUtils.isEmpty(baseCoverUrl)) {
            return;
        }

        // 构建最终的 URL：区分加密和非加密录像
        String urlTmp;
        boolean isEncrypt = EZAICloudStorageView.isEncrypt(recordFile);
        if (isEncrypt) {
            // The flag is set even when no parent view is attached, so in that case no notice is
            // sent until the flag is reset.
            if (TextUtils.isEmpty(mVerifyCode)) {
                // 未设置 checkcode，不加载封面图片
                if (!mHasNotifiedNeedVerifyCode) {
                    mHasNotifiedNeedVerifyCode = true;
                    if (mParentView != null) {
                        mParentView.notifyNeedVerifyCode();
                    }
                }
                return;
            }
            // The parameters are added with '&', so the base URL is taken to already carry a
            // query. Each distinct verify code gives a different URL and therefore a different
            // cache key.
            urlTmp = baseCoverUrl + "&x=200" + "&decodekey=" + mVerifyCode;
        } else {
            urlTmp = baseCoverUrl + "&x=200";
        }
        final String coverUrl = urlTmp;

        // 存 tag 避免回收复用的 view 显示错误的图片
        imageView.setTag(coverUrl);

        // 先从缓存中获取
        Bitmap cachedBitmap = mImageCache.get(coverUrl);
        // On a cache hit the image is set at once on the calling thread, and no task is queued.
        if (cachedBitmap != null) {
            imageView.setImageBitmap(cachedBitmap);
            return;
        }

        // 缓存未命中，异步下载
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(coverUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    // Each limit is 5 seconds, one for connecting and one for each read. A timeout
                    // throws and ends in the catch branch.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.connect();

                    InputStream is = conn.getInputStream();
                    // decodeStream returns null when the bytes are not an image it can decode, and
                    // that case is handled below.
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();

                    if (bitmap != null) {
                        // 存入缓存
                        mImageCache.put(coverUrl, bitmap);

                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 校验 tag 是否还是当前 url，避免复用的 view 设错图
                                if (coverUrl.equals(imageView.getTag())) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    } else {
                        // Data that cannot be decoded resets the placeholder, and nothing is
                        // cached for that URL.
                        mMainHandler.post(() -> {
                            if (coverUrl.equals(imageView.getTag())) {
                                imageView.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure, such as a bad URL, an HTTP error or a timeout, is logged and
                    // shows the placeholder. A later call will try the download again.
                    LogUtil.e(TAG, "加载封面失败: " + e.getMessage());
                    mMainHandler.post(() -> {
                        if (coverUrl.equals(imageView.getTag())) {
                            imageView.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
                        }
                    });
                } finally {
                    // Disconnecting also closes the stream when decoding threw before its close.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
