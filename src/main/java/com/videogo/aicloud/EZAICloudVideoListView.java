/*
 * Shows a panel of cloud recording cards inside a host container, two cards per row, each with a
 * cover, a duration, a start time and an optional lock or now-playing indicator. show inflates the
 * panel and builds the grid; hide removes it, shuts down the download pool and calls the hide
 * listener. Covers download on a small thread pool and are cached by full URL in the shared
 * LruCache. Each bitmap is applied on the main thread only if the image view's tag still holds
 * that URL. The cover frames and play icons are kept in lists indexed like the video list, so
 * refreshPlaybackForRecord can switch one card's indicator without rebuilding, while
 * reloadEncryptedCovers rebuilds every card once a verify code is known.
 */
package com.videogo.aicloud;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EZAICloudVideoListView {
    private static final String TAG = "EZAICloudVideoListView";
    private OnHideListener mOnHideListener;
    private EZAICloudStorageView mParentView;
    private View mRootView;
    /**
     * Appended as decodekey to encrypted cover URLs; while it is empty, encrypted cards show a
     * lock icon and keep their placeholder image.
     */
    private String mVerifyCode;
    private OnVideoClickListener mVideoClickListener;
    private boolean mIsShowing = false;
    /**
     * Worker threads post their results through this main-looper handler because views may only be
     * changed on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs up to three cover downloads at once. hide shuts it down, and loadCoverImage creates a
     * fresh pool when it finds it shut down, so a panel shown again can still load covers.
     */
    private ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    /**
     * Set by the first encrypted cover that has no verify code, so notifyNeedVerifyCode is called
     * at most once per build; reloadEncryptedCovers clears it.
     */
    private boolean mHasNotifiedNeedVerifyCode = false;

    /**
     * Entry i is the cover frame of card i in mVideoList, or null for a slot not yet built;
     * createVideoCard fills it and refreshPlaybackForRecord reads it.
     */
    private final ArrayList<FrameLayout> mCoverFrames = new ArrayList<>();

    /**
     * Parallel to mCoverFrames, holding each card's play icon so it can be hidden while that
     * record plays.
     */
    private final ArrayList<ImageView> mPlayIcons = new ArrayList<>();
    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final List<EZCloudRecordFile> mVideoList;
    /**
     * Durations in milliseconds matched to mVideoList by index; the list may be null or shorter
     * than the video list.
     */
    private final List<Long> mVideoLongs;
    private final String mTitle;
    /**
     * Keyed by the full cover URL including width and decode key, so the same cover fetched with
     * two keys is cached twice; may be null, in which case every cover is downloaded.
     */
    private final LruCache<String, Bitmap> mImageCache;

    public interface OnVideoClickListener {
        void onVideoClick(EZCloudRecordFile recordFile);
    }

    public EZAICloudVideoListView(Activity activity, ViewGroup container,
                                  List<EZCloudRecordFile> videoList, List<Long> videoLongs,
                                  String title, LruCache<String, Bitmap> imageCache) {
        this.mActivity = activity;
        this.mContainer = container;
        this.mVideoList = videoList;
        this.mVideoLongs = videoLongs;
        this.mTitle = title;
        this.mImageCache = imageCache;
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.mVideoClickListener = listener;
    }

    public void setParentView(EZAICloudStorageView parentView) {
        this.mParentView = parentView;
    }

    public void setVerifyCode(String verifyCode) {
        this.mVerifyCode = verifyCode;
    }

    /**
     * Rebuilds all cards, for example after setVerifyCode, so encrypted covers are requested with
     * the key and their lock icons are not added again. Does nothing until show has inflated the
     * root view.
     */
    public void reloadEncryptedCovers() {
        mHasNotifiedNeedVerifyCode = false;
        if (mRootView == null) return;
        LinearLayout videoContainer = mRootView.findViewById(R.id.ez_ai_video_list_container);
        if (videoContainer == null) return;

        // The index lists are emptied before rebuilding so createVideoCard refills them; otherwise
        // refreshPlaybackForRecord could act on frames that are no longer on screen.
        mCoverFrames.clear();
        mPlayIcons.clear();
        videoContainer.removeAllViews();
        buildVideoGrid(videoContainer);
    }

    /**
     * Does nothing while already shown. The layout is inflated with attachToRoot false so its
     * layout params come from the container, and it is added only after the grid is filled.
     */
    public void show() {
        if (mIsShowing) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        mRootView = inflater.inflate(R.layout.ez_view_ai_cloud_video_list, mContainer, false);

        ImageView backBtn = mRootView.findViewById(R.id.ez_ai_video_list_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        TextView titleView = mRootView.findViewById(R.id.ez_ai_video_list_title);
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        } else {
            titleView.setText(R.string.ez_ai_cloud_query_result);
        }

        LinearLayout videoContainer = mRootView.findViewById(R.id.ez_ai_video_list_container);
        buildVideoGrid(videoContainer);

        mContainer.addView(mRootView);
        mIsShowing = true;
    }

    /**
     * Does nothing unless shown. ExecutorService.shutdown lets downloads already submitted finish,
     * but no new ones are accepted until loadCoverImage replaces the pool.
     */
    public void hide() {
        if (!mIsShowing) {
            return;
        }

        mContainer.removeView(mRootView);
        mIsShowing = false;
        mExecutor.shutdown();
        if (mOnHideListener != null) {
            mOnHideListener.onHide();
        }
    }

    public void setOnHideListener(OnHideListener listener) {
        this.mOnHideListener = listener;
    }

    public interface OnHideListener {
        void onHide();
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    // Lays out the videos two per row; an odd last item is padded with an empty placeholder.
    private void buildVideoGrid(LinearLayout container) {
        // Each pass handles indices i and i+1. With five videos the rows are (0,1), (2,3) and (4,
        // placeholder). The zero-height placeholder takes the other half of the row by weight, so
        // a lone card stays half width instead of stretching.
        container.removeAllViews();
        for (int i = 0; i < mVideoList.size(); i += 2) {
            LinearLayout rowLayout = new LinearLayout(mActivity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rowParams.bottomMargin = dp2px(8);
            rowLayout.setLayoutParams(rowParams);

            View card1 = createVideoCard(i);
            LinearLayout.LayoutParams card1Params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            // This 4dp right margin and the second cell's 4dp left margin together give an 8dp
            // gutter; each cell has width 0 and weight 1, so each takes half the remaining width.
            card1Params.rightMargin = dp2px(4);
            card1.setLayoutParams(card1Params);
            rowLayout.addView(card1);

            if (i + 1 < mVideoList.size()) {
                View card2 = createVideoCard(i + 1);
                LinearLayout.LayoutParams card2Params = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f
                );
                card2Params.leftMargin = dp2px(4);
                card2.setLayoutParams(card2Params);
                rowLayout.addView(card2);
            } else {
                View placeholder = new View(mActivity);
                LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(
                        0,
                        0,
                        1.0f
                );
                phParams.leftMargin = dp2px(4);
                placeholder.setLayoutParams(phParams);
                rowLayout.addView(placeholder);
            }

            container.addView(rowLayout);
        }
    }

    /**
     * Builds one card and records its frame and play icon at index, so that later playback
     * refreshes can find it.
     */
    private View createVideoCard(int index) {
        final EZCloudRecordFile recordFile = mVideoList.get(index);
        // A missing duration becomes 0, which formatDuration shows as 00:00.
        long videoLong = (mVideoLongs != null && index < mVideoLongs.size())
                ? mVideoLongs.get(index) : 0;

        FrameLayout coverFrame = new FrameLayout(mActivity);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        coverFrame.setLayoutParams(coverParams);

        // Estimate a 16:9 height before layout, then correct it once the real width is known.
        int estimatedWidth = (mActivity.getResources().getDisplayMetrics().widthPixels / 2) - dp2px(20);
        // Example: on a 1080px-wide screen at density 3, (540 - 60) gives 480 px wide and 480*9/16
        // gives 270 px as the minimum height.
        int estimatedHeight = (estimatedWidth * 9) / 16;
        coverFrame.setMinimumHeight(estimatedHeight);

        // If the frame has no width yet when this runs, the height stays wrap-content with the
        // estimated minimum. Otherwise a real width of 500 px gives a height of 281 px.
        coverFrame.post(new Runnable() {
            @Override
            public void run() {
                int width = coverFrame.getWidth();
                if (width > 0) {
                    ViewGroup.LayoutParams lp = coverFrame.getLayoutParams();
                    lp.height = (width * 9) / 16;
                    coverFrame.setLayoutParams(lp);
                }
            }
        });

        ImageView coverImage = new ImageView(mActivity);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        coverImage.setLayoutParams(imgParams);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
        coverImage.setClipToOutline(true);
        // Clips the cover to a rectangle with 8dp rounded corners; setClipToOutline makes the
        // bitmap follow this outline.
        coverImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dp2px(8));
            }
        });
        coverFrame.addView(coverImage);

        ImageView playIcon = new ImageView(mActivity);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(
                dp2px(20),
                dp2px(20)
        );
        playParams.gravity = Gravity.END | Gravity.BOTTOM;
        playParams.bottomMargin = dp2px(2);
        playParams.rightMargin = dp2px(2);
        playIcon.setLayoutParams(playParams);
        playIcon.setImageResource(R.drawable.ez_ai_cloud_play_icon);
        coverFrame.addView(playIcon);

        TextView durationView = new TextView(mActivity);
        FrameLayout.LayoutParams durParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        durParams.gravity = Gravity.END | Gravity.TOP;
        durParams.topMargin = dp2px(4);
        durParams.rightMargin = dp2px(4);
        durationView.setLayoutParams(durParams);
        durationView.setTextSize(12);
        durationView.setTextColor(Color.WHITE);
        durationView.setText(formatDuration(videoLong));
        coverFrame.addView(durationView);

        // The start time is shown as 24-hour HH:mm in the top-left corner; a record without a
        // start time gets no label.
        Calendar startTime = recordFile.getStartTime();
        if (startTime != null) {
            TextView startTimeView = new TextView(mActivity);
            FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            timeParams.gravity = Gravity.START | Gravity.TOP;
            timeParams.topMargin = dp2px(4);
            timeParams.leftMargin = dp2px(4);
            startTimeView.setLayoutParams(timeParams);
            startTimeView.setTextSize(12);
            startTimeView.setTextColor(Color.WHITE);
            startTimeView.setText(String.format(Locale.getDefault(),
                    "%02d:%02d", startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE)));
            coverFrame.addView(startTimeView);
        }

        // For an encrypted record with no verify code this returns without a request, so the card
        // keeps the placeholder under the lock icon added next.
        loadCoverImage(recordFile, coverImage);

        if (EZAICloudStorageView.isEncrypt(recordFile) && TextUtils.isEmpty(mVerifyCode)) {
            ImageView lockIcon = new ImageView(mActivity);
            FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(
                    dp2px(24), dp2px(24)
            );
            lockParams.gravity = Gravity.CENTER;
            lockIcon.setLayoutParams(lockParams);
            lockIcon.setImageResource(R.drawable.ez_ai_cloud_lock_icon);
            lockIcon.setTag("lock_icon");
            coverFrame.addView(lockIcon);
        }

        // Pads both lists with nulls so set(index) works for any index; buildVideoGrid creates
        // cards in ascending order, so this normally adds one slot per call.
        while (mCoverFrames.size() <= index) {
            mCoverFrames.add(null);
            mPlayIcons.add(null);
        }
        mCoverFrames.set(index, coverFrame);
        mPlayIcons.set(index, playIcon);

        coverFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParentView != null) {
                    mParentView.onRecordClick(recordFile);
                }
            }
        });

        // Records are compared by reference, so a card shows the playing bars only when the parent
        // returns the same object that sits in mVideoList.
        EZCloudRecordFile currentPlaying=null;
        if (mParentView != null) {
            currentPlaying = mParentView.getCurrentPlayingRecordFile();
        }
        if (currentPlaying != null && currentPlaying == recordFile) {
            playIcon.setVisibility(View.GONE);
            LinearLayout barsView = createPlayingBars();
            coverFrame.addView(barsView);
        }

        return coverFrame;
    }

    /**
     * Leaves the placeholder in place when the record has no cover URL. Otherwise it tries the
     * cache synchronously and falls back to a background download.
     */
    private void loadCoverImage(EZCloudRecordFile recordFile, ImageView imageView) {
        final String baseCoverUrl = recordFile.getCoverPic();
        if (TextUtils.isEmpty(baseCoverUrl)) {
            return;
        }

        final String coverUrl;
        // Encrypted covers are not requested without a verify code. The card then keeps its
        // placeholder, and the code is asked for once until the next reload.
        if (EZAICloudStorageView.isEncrypt(recordFile)) {
            if (TextUtils.isEmpty(mVerifyCode)) {
                if (!mHasNotifiedNeedVerifyCode) {
                    mHasNotifiedNeedVerifyCode = true;
                    if (mParentView != null) {
                        mParentView.notifyNeedVerifyCode();
                    }
                }
                return;
            }
            coverUrl = baseCoverUrl + "&x=200&decodekey=" + mVerifyCode;
        } else {
            coverUrl = baseCoverUrl + "&x=200";
        }

        // The tag marks which URL this view currently expects, so stale loads are ignored.
        imageView.setTag(coverUrl);

        // A cache hit is applied at once on the calling thread, and no download is started.
        if (mImageCache != null) {
            Bitmap cached = mImageCache.get(coverUrl);
            if (cached != null) {
                imageView.setImageBitmap(cached);
                return;
            }
        }

        final String s = coverUrl;

        // The pool is shut down by hide; a new one lets covers load again if the panel is shown
        // later.
        if (mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(3);
        }

        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(s);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    // Five-second connect and read limits; a timeout throws into the catch below
                    // and restores the placeholder.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode as an image, which is
                    // handled below like a failed load.
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();

                    if (bitmap != null) {
                        if (mImageCache != null) {
                            // LruCache methods are synchronized, so storing from this worker
                            // thread is allowed.
                            mImageCache.put(s, bitmap);
                        }
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The tag check drops the result if this view has since been given
                                // another URL, for example after the cards were rebuilt with a
                                // verify code.
                                if (s.equals(imageView.getTag())) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    } else {
                        mMainHandler.post(() -> {
                            if (s.equals(imageView.getTag())) {
                                imageView.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any network or decoding exception is logged and the placeholder is restored
                    // on the main thread, under the same tag check.
                    LogUtil.e(TAG, "加载封面失败: " + e.getMessage());
                   mMainHandler.post(() -> {
                        if (s.equals(imageView.getTag())) {
                            imageView.setImageResource(R.drawable.ez_ai_cloud_cover_placeholder);
                        }
                    });
                } finally {
                    // Disconnecting also closes the stream when decoding threw before its close.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Updates a single card's indicator without rebuilding the grid. It ignores null, a hidden
     * panel and records not found in mVideoList by reference.
     */
    public void refreshPlaybackForRecord(EZCloudRecordFile recordFile) {
        if (recordFile == null || !mIsShowing) {
            return;
        }

        int targetIndex = -1;
        for (int i = 0; i < mVideoList.size(); i++) {
            if (mVideoList.get(i) == recordFile) {
                targetIndex = i;
                break;
            }
        }

        // Returns if the card at this index was never built, so the lists may be shorter or hold
        // null.
        if (targetIndex < 0 || targetIndex >= mCoverFrames.size()
                || targetIndex >= mPlayIcons.size()) {
            return;
        }

        final FrameLayout frame = mCoverFrames.get(targetIndex);
        final ImageView icon = mPlayIcons.get(targetIndex);
        if (frame == null || icon == null) {
            return;
        }

        EZCloudRecordFile currentPlaying = null;
        if (mParentView != null) {
            currentPlaying = mParentView.getCurrentPlayingRecordFile();
        }
        // Existing bars are removed before new ones are added, so repeated calls never stack two
        // indicators on one card.
        if (currentPlaying != null && currentPlaying == recordFile) {
            icon.setVisibility(View.GONE);
            removePlayingBars(frame);
            LinearLayout barsView = createPlayingBars();
            frame.addView(barsView);
        } else {
            icon.setVisibility(View.VISIBLE);
            removePlayingBars(frame);
        }
    }

    /**
     * Finds the bars by the "playing_bars" tag set in createPlayingBars; only the first match is
     * removed, which is why callers remove before adding.
     */
    private void removePlayingBars(FrameLayout frame) {
        View barsView = frame.findViewWithTag("playing_bars");
        if (barsView != null) {
            frame.removeView(barsView);
        }
    }

    // Builds three animated bars used as a "now playing" indicator.
    private LinearLayout createPlayingBars() {
        // The bars sit in the bottom-right corner, where the play icon is, which is why callers
        // hide the icon while the bars are shown.
        LinearLayout barsLayout = new LinearLayout(mActivity);
        barsLayout.setOrientation(LinearLayout.HORIZONTAL);
        barsLayout.setTag("playing_bars");
        barsLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams barsParams = new FrameLayout.LayoutParams(
                dp2px(18), dp2px(16)
        );
        barsParams.gravity = Gravity.END | Gravity.BOTTOM;
        barsParams.bottomMargin = dp2px(4);
        barsParams.rightMargin = dp2px(4);
        barsLayout.setLayoutParams(barsParams);

        int barWidth = dp2px(3);
        int barHeight = dp2px(12);
        int barMargin = dp2px(2);
        int barColor = 0xFFFFFFFF;
        for (int i = 0; i < 3; i++) {
            View bar = new View(mActivity);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(barWidth, barHeight);
            if (i > 0) {
                barParams.leftMargin = barMargin;
            }
            bar.setLayoutParams(barParams);
            GradientDrawable barBg = new GradientDrawable();
            barBg.setShape(GradientDrawable.RECTANGLE);
            barBg.setCornerRadius(dp2px(1.5f));
            barBg.setColor(barColor);
            bar.setBackground(barBg);
            barsLayout.addView(bar);

            // Each bar scales only vertically from 30% to full height, with the pivot at its
            // bottom centre so it grows upward. With reverse repeat it rises for 500 ms and falls
            // for 500 ms. Start offsets of 0, 170 and 340 ms stagger the three bars.
            ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.0f, 0.3f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            scaleAnim.setDuration(500);
            scaleAnim.setRepeatCount(Animation.INFINITE);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            scaleAnim.setStartOffset(i * 170L);
            bar.startAnimation(scaleAnim);
        }

        return barsLayout;
    }

    /**
     * Truncates to whole seconds and never rolls minutes into hours. For example, 3725000 ms gives
     * 3725 s, shown as 62:05; 999 ms gives 00:00; zero and negative values return 00:00 directly.
     */
    private String formatDuration(long durationMs) {
        if (durationMs <= 0) {
            return "00:00";
        }
        long totalSeconds = durationMs / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 1.5dp at density 3
     * gives 4.5 + 0.5 = 5 px, and 8dp at density 2.75 gives 22.5, truncated to 22 px.
     */
    private int dp2px(float dp) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
