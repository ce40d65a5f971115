/*
 * Drives a RecyclerView that shows a chat transcript, where position 0 is always a header slot and
 * each later position maps to one entry of an internal item list, so adapter position and list
 * index differ by one throughout. Callers append user, assistant, suggested, error and loading
 * items, and each append is followed by an insertion notification. Assistant items that carry
 * videos are laid out as rows of two cover cards, built by a cover helper that also owns
 * encrypted-cover loading and the image cache. Each card built is recorded in two maps keyed by
 * record file, so playback changes and cover reloads can update cards in place without a rebind.
 * Binding an assistant holder first drops the map entries for the cards it is about to replace.
 */
package com.videogo.aicloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatix.sdk.play.R;
import com.videogo.openapi.bean.EZAICloudChatResult;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.ez.baselib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for AI Cloud Chat list.
 * Supports a header, user messages, assistant messages (with video cards) and a loading item.
 *
 * Delegates cover loading, encryption handling, and playback UI state to
 * {@link EZAICloudCoverHelper}.
 */
public class EZAICloudChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "EZAICloudChatAdapter";

    /**
     * These values are stored in ChatItem.type, so getItemViewType can return an item's type
     * directly; TYPE_HEADER is only produced for position 0 and is never stored in an item.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_ASSISTANT = 2;
    private static final int TYPE_LOADING = 3;

    /**
     * Video card click listener interface
     */
    public interface OnVideoCardClickListener {
        void onVideoCardClick(EZCloudRecordFile recordFile);
    }

    /**
     * Callback interface for "查看全部" click on video cards.
     */
    public interface OnViewAllClickListener {
        /**
         * @param recordFiles Full list of video records for this group
         * @param videoLongs  Full list of video durations (may be null)
         * @param keyword     The keyword for this group
         */
        void onViewAllClick(List<EZCloudRecordFile> recordFiles, List<Long> videoLongs, String keyword);
    }
    /**
     * Caps the cards shown in the layout without keywords, and a longer list makes the view-all
     * button appear. The keyword layout instead caps each group at a fixed two cards.
     */
    private static final int MAX_VIDEO_DISPLAY = 4;

    /**
     * One chat row. The video, keyword and duration lists are read by the same index; the keyword
     * and duration lists may be null or shorter, and such indices fall back to an empty keyword or
     * a zero duration.
     */
    private static class ChatItem {
        int type; // TYPE_USER, TYPE_ASSISTANT or TYPE_LOADING
        String content;
        List<EZCloudRecordFile> videoList; // only for TYPE_ASSISTANT
        List<String> videoKeywords; // parallel list with videoList, same index corresponds
        List<Long> videoLongs; // parallel list with videoList
        boolean isSuggested; // true = suggested Q&A (prominent style), false = normal
    }

    private final Context mContext;
    /**
     * Holds the chat items without the header, so item i is shown at adapter position i + 1.
     */
    private final List<ChatItem> mDataList = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnVideoCardClickListener mVideoCardClickListener;
    private View mHeaderView;

    // Parent view reference for playback state
    private EZAICloudStorageView mParentView;

    // Delegated helper for cover loading, encryption, and playback state
    private final EZAICloudCoverHelper mCoverHelper;

    // Track all video card frames for updating playback icon
    private final HashMap<EZCloudRecordFile, FrameLayout> mRecordFrameMap = new HashMap<>();
    private final HashMap<EZCloudRecordFile, ImageView> mRecordPlayIconMap = new HashMap<>();

    // View all click listener
    private OnViewAllClickListener mViewAllClickListener;

    public EZAICloudChatAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The helper is created once and keeps cover state for the adapter's whole lifetime.
        mCoverHelper = new EZAICloudCoverHelper(context);
    }

    public boolean hasEncryptedCoversNotLoaded() {
        return mCoverHelper.hasEncryptedCoversNotLoaded();
    }

    public void setHeaderView(View headerView) {
        // No notification is sent here, so a new header view appears only when position 0 is bound
        // again.
        mHeaderView = headerView;
    }

    public void addUserMessage(String content) {
        ChatItem item = new ChatItem();
        item.type = TYPE_USER;
        item.content = content;
        mDataList.add(item);
        // The position is computed after the add and includes the header slot: with two items
        // stored, the add makes three, the count becomes four, and position 3 (index 2 plus the
        // header) is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addAssistantMessage(EZAICloudChatResult result) {
        // Stores whatever lists the result's getters return; a null or empty video list makes the
        // item render as plain text in bindAssistantView.
        ChatItem item = new ChatItem();
        item.content = result.getContent();
        item.videoList = result.getSearchVideoList();
        item.videoKeywords = result.getVideoKeywords();
        item.videoLongs = result.getVideoLongs();
        item.type = TYPE_ASSISTANT;
        mDataList.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Add a suggested Q&A message with prominent star icon style.
     * @param content The suggested question text
     */
    public void addSuggestedMessage(String content) {
        // No video lists are set and the flag is true, so bindAssistantView takes the text-only
        // path with the star icon shown.
        ChatItem item = new ChatItem();
        item.type = TYPE_ASSISTANT;
        item.content = content;
        item.isSuggested = true;
        mDataList.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Add an error/system message displayed as a normal assistant message.
     * @param content The error message text
     */
    public void addErrorMessage(String content) {
        // Identical to a suggested item except for the false flag, so it renders as text-only with
        // the star hidden.
        ChatItem item = new ChatItem();
        item.type = TYPE_ASSISTANT;
        item.content = content;
        item.isSuggested = false;
        mDataList.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Add a loading indicator item (breathing dots). Call removeLoadingMessage() to remove.
     */
    public void addLoadingMessage() {
        // Carries no content; onBindViewHolder skips loading items, so the view built in
        // createLoadingView is shown as is.
        ChatItem item = new ChatItem();
        item.type = TYPE_LOADING;
        mDataList.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Remove the loading indicator item if present.
     */
    public void removeLoadingMessage() {
        // Scans from the end, so the most recent loading item is removed, and only one per call;
        // if none is present nothing changes. The removal notifies i + 1 because the header
        // occupies position 0.
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            if (mDataList.get(i).type == TYPE_LOADING) {
                mDataList.remove(i);
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    public void setOnVideoCardClickListener(OnVideoCardClickListener listener) {
        mVideoCardClickListener = listener;
    }

    /**
     * Set the parent view for video playback on card click and encrypted cover loading.
     */
    public void setParentView(EZAICloudStorageView parentView) {
        // Card clicks and the playing-record lookup both go through this view; while it is null,
        // card clicks do nothing and no card is drawn as playing.
        mParentView = parentView;
        mCoverHelper.setParentView(parentView);
    }

    /**
     * Set the device encryption password for loading encrypted cloud covers.
     */
    public void setVerifyCode(String verifyCode) {
        // Only forwarded to the helper; cards already shown keep their covers until one of the
        // reload methods runs.
        mCoverHelper.setVerifyCode(verifyCode);
    }

    /**
     * Reload encrypted covers and refresh decrypted covers for loaded items.
     * Only notifies items that actually contain encrypted covers.
     */
    public void reloadEncryptedCovers() {
        LogUtil.d(TAG, "reloadEncryptedCovers");
        // The helper reloads first, then only items with at least one encrypted file are rebound
        // at index + 1. Items with no video list, which includes every user, loading, suggested
        // and error item, are skipped.
        mCoverHelper.reloadEncryptedCovers();

        // Only notify items that contain encrypted covers (partial rebind)
        for (int dataIdx = 0; dataIdx < mDataList.size(); dataIdx++) {
            ChatItem item = mDataList.get(dataIdx);
            if (item.videoList == null) continue;

            boolean hasEncrypted = false;
            for (EZCloudRecordFile file : item.videoList) {
                if (EZAICloudStorageView.isEncrypt(file)) {
                    hasEncrypted = true;
                    break;
                }
            }

            if (hasEncrypted) {
                notifyItemChanged(dataIdx + 1);
            }
        }
    }

    /**
     * Directly reload encrypted covers on the tracked card frames without notifyItemChanged.
     */
    public void reloadEncryptedCoversDirect() {
        LogUtil.d(TAG, "reloadEncryptedCoversDirect");
        // Updates the tracked card frames directly instead of rebinding. For each encrypted file
        // it strips the child tagged lock_icon and reloads the cover, including frames that are
        // scrolled away but still tracked.
        mCoverHelper.reloadEncryptedCovers();

        for (Map.Entry<EZCloudRecordFile, FrameLayout> entry : mRecordFrameMap.entrySet()) {
            EZCloudRecordFile recordFile = entry.getKey();
            if (!EZAICloudStorageView.isEncrypt(recordFile)) continue;

            FrameLayout frame = entry.getValue();
            if (frame == null) continue;

            // Remove lock icon
            View lockIcon = frame.findViewWithTag("lock_icon");
            if (lockIcon != null) {
                frame.removeView(lockIcon);
            }

            // Reload cover image
            if (frame.getChildCount() > 0 && frame.getChildAt(0) instanceof ImageView) {
                ImageView coverImage = (ImageView) frame.getChildAt(0);
                mCoverHelper.loadCoverImage(recordFile, coverImage);
            }
        }
    }

    /**
     * Get the current image cache for coordination with other components.
     *
     * @return The LruCache instance with keyed string keys.
     */
    public LruCache<String, Bitmap> getImageCache() {
        return mCoverHelper.getImageCache();
    }

    @Override
    public int getItemCount() {
        // The count is never below one, so the header shows even when the chat is empty.
        return mDataList.size() + 1; // +1 for header
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // Any position after the header reads the type of item position - 1.
        return mDataList.get(position - 1).type;
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // The header holder is an empty FrameLayout; the shared header view is moved into
                // it during binding. Unknown view types fall back to the assistant layout.
                FrameLayout headerContainer = new FrameLayout(mContext);
                headerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new HeaderViewHolder(headerContainer);
            case TYPE_USER:
                View userView = mInflater.inflate(R.layout.ez_item_ai_chat_user_message, parent, false);
                return new UserViewHolder(userView);
            case TYPE_ASSISTANT:
                View assistantView = mInflater.inflate(R.layout.ez_item_ai_chat_assistant_message, parent, false);
                return new AssistantViewHolder(assistantView);
            case TYPE_LOADING:
                View loadingView = createLoadingView();
                return new LoadingViewHolder(loadingView);
            default:
                View defaultView = mInflater.inflate(R.layout.ez_item_ai_chat_assistant_message, parent, false);
                return new AssistantViewHolder(defaultView);
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            FrameLayout container = (FrameLayout) headerHolder.itemView;
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the header is detached from any earlier container before it is added to this one.
            container.removeAllViews();
            if (mHeaderView != null) {
                if (mHeaderView.getParent() != null) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                container.addView(mHeaderView);
            }
            return;
        }

        // Loading items reach this point too, but they match neither branch below and are left
        // unbound.
        ChatItem item = mDataList.get(position - 1);
        int viewType = getItemViewType(position);

        if (viewType == TYPE_USER) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            userHolder.textView.setText(item.content);
        } else if (viewType == TYPE_ASSISTANT) {
            // The list index, not the adapter position, is passed on to card creation.
            bindAssistantView((AssistantViewHolder) holder, item, position - 1);
        }
        // TYPE_LOADING: static view, no binding needed
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        UserViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ez_ai_chat_user_text);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AssistantViewHolder extends RecyclerView.ViewHolder {
        LinearLayout suggestedContainer;
        LinearLayout resultContainer;
        ImageView starIcon;
        TextView suggestedText;
        TextView titleView;
        TextView contentView;
        View divider;
        TextView eventTitle;
        LinearLayout videoContainer;
        TextView viewMore;
        /**
         * The content margins and colors are captured once from the inflated layout because
         * bindStyleWithoutKeyword overwrites them; bindStyleWithKeyword restores them so a
         * recycled holder does not keep the other style.
         */
        int contentTopMargin;
        int contentBottomMargin;
        android.content.res.ColorStateList contentTextColors;

        AssistantViewHolder(View itemView) {
            super(itemView);
            suggestedContainer = itemView.findViewById(R.id.ez_ai_chat_suggested_container);
            resultContainer = itemView.findViewById(R.id.ez_ai_chat_result_container);
            starIcon = itemView.findViewById(R.id.ez_ai_chat_assistant_star);
            suggestedText = itemView.findViewById(R.id.ez_ai_chat_suggested_text);
            titleView = itemView.findViewById(R.id.ez_ai_chat_result_title);
            contentView = itemView.findViewById(R.id.ez_ai_chat_assistant_text);
            divider = itemView.findViewById(R.id.ez_ai_chat_divider);
            eventTitle = itemView.findViewById(R.id.ez_ai_chat_event_title);
            videoContainer = itemView.findViewById(R.id.ez_ai_chat_video_container);
            viewMore = itemView.findViewById(R.id.ez_ai_chat_view_more);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            contentTopMargin = lp.topMargin;
            contentBottomMargin = lp.bottomMargin;
            contentTextColors = contentView.getTextColors();
        }
    }

    /**
     * Create a loading view with 3 breathing dots animation.
     */
    private View createLoadingView() {
        // Builds three circular dots. Each pulses alpha from 0.3 to 1.0 over 600 ms, reversing
        // forever, with start offsets of 0, 200 and 400 ms so they pulse in turn. The animations
        // start as soon as the view is built.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams containerParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.topMargin = EZAICloudUtils.dp2px(mContext, 8);
        containerParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 8);
        container.setLayoutParams(containerParams);
        container.setPadding(0, EZAICloudUtils.dp2px(mContext, 12), 0, EZAICloudUtils.dp2px(mContext, 12));

        int dotSize = EZAICloudUtils.dp2px(mContext, 8);
        int dotMargin = EZAICloudUtils.dp2px(mContext, 6);
        int dotColor = 0xFF648FFC;

        for (int i = 0; i < 3; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            if (i > 0) dotParams.leftMargin = dotMargin;
            dot.setLayoutParams(dotParams);
            android.graphics.drawable.GradientDrawable circle = new android.graphics.drawable.GradientDrawable();
            circle.setShape(android.graphics.drawable.GradientDrawable.OVAL);
            circle.setColor(dotColor);
            dot.setBackground(circle);
            container.addView(dot);

            AlphaAnimation alphaAnim = new AlphaAnimation(0.3f, 1.0f);
            alphaAnim.setDuration(600);
            alphaAnim.setRepeatCount(Animation.INFINITE);
            alphaAnim.setRepeatMode(Animation.REVERSE);
            alphaAnim.setStartOffset(i * 200L);
            dot.startAnimation(alphaAnim);
        }

        return container;
    }

    /**
     * Walks up each tracked frame's parent chain until it reaches container or runs out, and drops
     * the entry from both maps when container is found. A card sits under card row, then
     * videoContainer, so the walk takes two steps. Frames whose chain never reaches container,
     * including detached ones, stay tracked.
     */
    private void untrackCards(ViewGroup container) {
        Iterator<Map.Entry<EZCloudRecordFile, FrameLayout>> it = mRecordFrameMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EZCloudRecordFile, FrameLayout> e = it.next();
            ViewParent parent = e.getValue() != null ? e.getValue().getParent() : null;
            while (parent != null && parent != container) {
                parent = parent.getParent();
            }
            if (parent == container) {
                mRecordPlayIconMap.remove(e.getKey());
                it.remove();
            }
        }
    }

    private void bindAssistantView(AssistantViewHolder holder, ChatItem item, int dataIndex) {
        // Untracking runs before either path, even the text-only one, so that the cards rebuilt
        // below are the only tracked entries for this container.
        untrackCards(holder.videoContainer);
        // The text-only path covers suggested items, error messages and any assistant result
        // without videos; only suggested items show the star.
        if (item.isSuggested || item.videoList == null || item.videoList.isEmpty()) {
            holder.suggestedContainer.setVisibility(View.VISIBLE);
            holder.resultContainer.setVisibility(View.GONE);
            holder.suggestedText.setText(item.content);
            if (item.isSuggested) {
                holder.starIcon.setVisibility(View.VISIBLE);
            } else {
                holder.starIcon.setVisibility(View.GONE);
            }
            return;
        }

        holder.suggestedContainer.setVisibility(View.GONE);
        holder.resultContainer.setVisibility(View.VISIBLE);

        // Determine if we have keywords for split-card styling
        boolean hasKeyword = item.videoKeywords != null && !item.videoKeywords.isEmpty()
                && !TextUtils.isEmpty(item.videoKeywords.get(0));

        if (hasKeyword) {
            bindStyleWithKeyword(holder, item, dataIndex);
        } else {
            bindStyleWithoutKeyword(holder, item, dataIndex);
        }
    }

    private void bindStyleWithKeyword(AssistantViewHolder holder, ChatItem item, int dataIndex) {
        // Title
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(R.string.ez_ai_cloud_query_result);

        // Content text
        if (!TextUtils.isEmpty(item.content)) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(item.content);
            LinearLayout.LayoutParams kwContentParams = (LinearLayout.LayoutParams) holder.contentView.getLayoutParams();
            kwContentParams.topMargin = holder.contentTopMargin;
            kwContentParams.bottomMargin = holder.contentBottomMargin;
            holder.contentView.setLayoutParams(kwContentParams);
            holder.contentView.setTextColor(holder.contentTextColors);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // Divider
        holder.divider.setVisibility(View.VISIBLE);

        // Key events title
        holder.eventTitle.setVisibility(View.VISIBLE);
        holder.eventTitle.setText(R.string.ez_ai_cloud_key_events);

        // Video container — clear and rebuild grouped cards
        holder.videoContainer.removeAllViews();
        holder.videoContainer.setOrientation(LinearLayout.VERTICAL);

        // Group video cards by keyword
        LinkedHashMap<String, List<Integer>> keywordGroups = new LinkedHashMap<>();
        for (int i = 0; i < item.videoList.size(); i++) {
            String keyword = (item.videoKeywords != null && i < item.videoKeywords.size())
                    ? item.videoKeywords.get(i) : "";
            if (TextUtils.isEmpty(keyword)) {
                keyword = ""; // group ungrouped videos
            }
            if (!keywordGroups.containsKey(keyword)) {
                keywordGroups.put(keyword, new ArrayList<>());
            }
            keywordGroups.get(keyword).add(i);
        }

        // Hide view more button — each keyword group has its own count button instead
        holder.viewMore.setVisibility(View.GONE);

        for (java.util.Map.Entry<String, List<Integer>> entry : keywordGroups.entrySet()) {
            String keyword = entry.getKey();
            List<Integer> indices = entry.getValue();

            // Keyword title row with optional total count button
            if (!TextUtils.isEmpty(keyword)) {
                LinearLayout keywordRow = new LinearLayout(mContext);
                keywordRow.setOrientation(LinearLayout.HORIZONTAL);
                keywordRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams rowTitleParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowTitleParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 8);
                rowTitleParams.topMargin = EZAICloudUtils.dp2px(mContext, 4);
                keywordRow.setLayoutParams(rowTitleParams);

                // Keyword title text
                TextView keywordTitle = new TextView(mContext);
                LinearLayout.LayoutParams kwParams = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                keywordTitle.setLayoutParams(kwParams);
                keywordTitle.setText(keyword);
                keywordTitle.setTextSize(14);
                keywordTitle.setTextColor(0xFF666666);
                keywordRow.addView(keywordTitle);

                // Total count button (only shown when indices.size() > 2)
                if (indices.size() > 2) {
                    TextView countView = new TextView(mContext);
                    countView.setTextSize(14);
                    countView.setTextColor(0xFF999999);
                    String countText = mContext.getString(R.string.ez_ai_cloud_total_count, indices.size());
                    countView.setText(countText);
                    // Right arrow compound drawable
                    countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ez_ai_cloud_arrow_right, 0);
                    countView.setCompoundDrawablePadding(EZAICloudUtils.dp2px(mContext, 2));
                    countView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.d(TAG, "查看更多 clicked, keyword: " + keyword);
                            if (mViewAllClickListener != null) {
                                List<EZCloudRecordFile> groupVideos = new ArrayList<>();
                                List<Long> groupLongs = new ArrayList<>();
                                for (int idx : indices) {
                                    groupVideos.add(item.videoList.get(idx));
                                    if (item.videoLongs != null && idx < item.videoLongs.size()) {
                                        groupLongs.add(item.videoLongs.get(idx));
                                    } else {
                                        groupLongs.add(0L);
                                    }
                                }
                                mViewAllClickListener.onViewAllClick(groupVideos, groupLongs, keyword);
                            }
                        }
                    });
                    keywordRow.addView(countView);
                }

                holder.videoContainer.addView(keywordRow);
            }

            // Add video card rows for this keyword group — only show first 2
            int displayCount = Math.min(indices.size(), 2);
            for (int i = 0; i < displayCount; i += 2) {
                LinearLayout rowLayout = new LinearLayout(mContext);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 8);
                rowLayout.setLayoutParams(rowParams);

                // First card in row
                int idx1 = indices.get(i);
                View card1 = createCoverCardWithClick(item, idx1, dataIndex);
                LinearLayout.LayoutParams card1Params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                card1Params.rightMargin = EZAICloudUtils.dp2px(mContext, 4);
                card1.setLayoutParams(card1Params);
                rowLayout.addView(card1);

                // Second card in row (if exists)
                if (i + 1 < displayCount) {
                    int idx2 = indices.get(i + 1);
                    View card2 = createCoverCardWithClick(item, idx2, dataIndex);
                    LinearLayout.LayoutParams card2Params = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    card2Params.leftMargin = EZAICloudUtils.dp2px(mContext, 4);
                    card2.setLayoutParams(card2Params);
                    rowLayout.addView(card2);
                } else {
                    // A zero-height weighted placeholder takes the empty half of the row, so a
                    // lone card keeps half the width instead of stretching across the row.
                    View placeholder = new View(mContext);
                    LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(
                            0, 0, 1);
                    phParams.leftMargin = EZAICloudUtils.dp2px(mContext, 4);
                    placeholder.setLayoutParams(phParams);
                    rowLayout.addView(placeholder);
                }
                holder.videoContainer.addView(rowLayout);
            }
        }

        // Remove bottomMargin from the last child of the video container
        if (holder.videoContainer.getChildCount() > 0) {
            View lastChild = holder.videoContainer.getChildAt(holder.videoContainer.getChildCount() - 1);
            LinearLayout.LayoutParams lastParams = (LinearLayout.LayoutParams) lastChild.getLayoutParams();
            lastParams.bottomMargin = 0;
            lastChild.setLayoutParams(lastParams);
        }
    }

    /**
     * Create a cover card FrameLayout with click handling (shared logic).
     */
    private View createCoverCardWithClick(ChatItem item, int index, int dataIndex) {
        final EZCloudRecordFile recordFile = item.videoList.get(index);
        // The duration comes from the parallel list when it reaches this index, otherwise it stays
        // 0.
        long videoLong = 0;
        if (item.videoLongs != null && index < item.videoLongs.size()) {
            videoLong = item.videoLongs.get(index);
        }

        FrameLayout coverFrame = createCoverFrame(recordFile, videoLong);

        // Store playback icon reference for dynamic show/hide
        ImageView playIcon = (ImageView) coverFrame.getChildAt(1);

        // Click listener
        coverFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is read at click time, so a parent set after binding still handles
                // clicks on cards already shown.
                if (mParentView != null) {
                    mParentView.onRecordClick(recordFile);
                }
            }
        });

        // Track for playback state updates
        mRecordFrameMap.put(recordFile, coverFrame);
        mRecordPlayIconMap.put(recordFile, playIcon);

        // Apply current playback state
        EZCloudRecordFile currentPlaying = mParentView != null
                ? mParentView.getCurrentPlayingRecordFile() : null;
        // The check compares references, so a card is shown as playing only when the parent
        // returns the same object that is stored in the item's list.
        if (currentPlaying != null && currentPlaying == recordFile) {
            playIcon.setVisibility(View.GONE);
            LinearLayout barsView = createPlayingBars();
            coverFrame.addView(barsView);
        }

        return coverFrame;
    }

    /**
     * Suggest style: no keyword grouping, all videos in sequential 2-column rows,
     * show "查看全部" at bottom if total > 4.
     */
    private void bindStyleWithoutKeyword(AssistantViewHolder holder, ChatItem item, int dataIndex) {
        // Hide title and divider in suggest style — show only content text
        holder.titleView.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.eventTitle.setVisibility(View.GONE);

        // Content text
        if (!TextUtils.isEmpty(item.content)) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(item.content);
            // Override layout params: no top margin, but keep bottom margin
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentView.getLayoutParams();
            // Drops the top margin, sets a 12 dp bottom margin and sets a fixed text color;
            // bindStyleWithKeyword undoes all three from the saved values.
            contentParams.topMargin = 0;
            contentParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 12);
            holder.contentView.setLayoutParams(contentParams);
            holder.contentView.setTextColor(0xFF2C2C2C);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // Video container — clear and rebuild without keyword grouping
        holder.videoContainer.removeAllViews();
        holder.videoContainer.setOrientation(LinearLayout.VERTICAL);

        // With 5 videos: displayCount is 4 and showViewMore is true, so rows (0,1) and (2,3) both
        // keep an 8 dp bottom margin above the button. With 3 videos: rows are (0,1) and (2,
        // placeholder); at i = 2, 4 >= 3 with no button, so that row's margin is 0.
        int displayCount = Math.min(item.videoList.size(), MAX_VIDEO_DISPLAY);
        boolean showViewMore = item.videoList.size() > MAX_VIDEO_DISPLAY;

        for (int i = 0; i < displayCount; i += 2) {
            LinearLayout rowLayout = new LinearLayout(mContext);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = (i + 2 >= displayCount) && !showViewMore
                    ? 0 : EZAICloudUtils.dp2px(mContext, 8);
            rowLayout.setLayoutParams(rowParams);

            // First card in row
            View card1 = createCoverCardWithClick(item, i, dataIndex);
            LinearLayout.LayoutParams card1Params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            card1Params.rightMargin = EZAICloudUtils.dp2px(mContext, 4);
            card1.setLayoutParams(card1Params);
            rowLayout.addView(card1);

            // Second card in row (if exists)
            if (i + 1 < displayCount) {
                View card2 = createCoverCardWithClick(item, i + 1, dataIndex);
                LinearLayout.LayoutParams card2Params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                card2Params.leftMargin = EZAICloudUtils.dp2px(mContext, 4);
                card2.setLayoutParams(card2Params);
                rowLayout.addView(card2);
            } else {
                View placeholder = new View(mContext);
                LinearLayout.LayoutParams phParams = new LinearLayout.LayoutParams(
                        0, 0, 1);
                phParams.leftMargin = EZAICloudUtils.dp2px(mContext, 4);
                placeholder.setLayoutParams(phParams);
                rowLayout.addView(placeholder);
            }
            holder.videoContainer.addView(rowLayout);
        }

        // View all button
        if (item.videoList.size() > MAX_VIDEO_DISPLAY) {
            holder.viewMore.setVisibility(View.VISIBLE);
            holder.viewMore.setText(R.string.ez_ai_cloud_view_all);
            holder.viewMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ez_ai_cloud_arrow_down, 0);
            holder.viewMore.setCompoundDrawablePadding(EZAICloudUtils.dp2px(mContext, 4));
            holder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d(TAG, "查看全部 clicked, total: " + item.videoList.size());
                    if (mViewAllClickListener != null) {
                        // Suggest style: no keyword grouping, pass full list with the message content
                        mViewAllClickListener.onViewAllClick(item.videoList, item.videoLongs, item.content);
                    }
                }
            });
        } else {
            holder.viewMore.setVisibility(View.GONE);
        }
    }

    private FrameLayout createCoverFrame(EZCloudRecordFile recordFile, long videoLong) {
        // Card frames are built by the helper; createCoverCardWithClick relies on how their
        // children are ordered.
        return mCoverHelper.createCoverFrame(recordFile, videoLong);
    }

    /**
     * Refresh playback UI only for a specific record file.
     */
    public void refreshPlaybackForRecord(EZCloudRecordFile recordFile) {
        // Untracked records do nothing. For the playing record, any existing bars are removed
        // before new ones are added, so the frame holds only one set and its animation restarts.
        // For any other record, the play icon is shown and the bars are removed.
        if (recordFile == null) return;

        FrameLayout frame = mRecordFrameMap.get(recordFile);
        ImageView icon = mRecordPlayIconMap.get(recordFile);

        if (frame == null || icon == null) return;

        EZCloudRecordFile currentPlaying = mParentView != null
                ? mParentView.getCurrentPlayingRecordFile() : null;

        if (currentPlaying != null && currentPlaying == recordFile) {
            icon.setVisibility(View.GONE);
            View oldBars = frame.findViewWithTag("playing_bars");
            if (oldBars != null) {
                frame.removeView(oldBars);
            }
            LinearLayout barsView = createPlayingBars();
            frame.addView(barsView);
        } else {
            icon.setVisibility(View.VISIBLE);
            View oldBars = frame.findViewWithTag("playing_bars");
            if (oldBars != null) {
                frame.removeView(oldBars);
            }
        }
    }

    /**
     * Get the current verify code.
     */
    public String getVerifyCode() {
        return mCoverHelper.getVerifyCode();
    }

    /**
     * Refresh all cards' playback icon state.
     * Called when playback state changes.
     */
    public void refreshAllPlaybackState() {
        // The playing record is read once for the whole pass. Unlike refreshPlaybackForRecord, an
        // existing bars view is kept instead of replaced, so a card that is already playing keeps
        // running its current animation.
        EZCloudRecordFile currentPlaying = mParentView != null
                ? mParentView.getCurrentPlayingRecordFile() : null;

        for (java.util.Map.Entry<EZCloudRecordFile, FrameLayout> entry : mRecordFrameMap.entrySet()) {
            EZCloudRecordFile recordFile = entry.getKey();
            FrameLayout frame = entry.getValue();
            ImageView icon = mRecordPlayIconMap.get(recordFile);

            if (frame == null || icon == null) continue;

            if (currentPlaying != null && currentPlaying == recordFile) {
                icon.setVisibility(View.GONE);
                View oldBars = frame.findViewWithTag("playing_bars");
                if (oldBars == null) {
                    LinearLayout barsView = createPlayingBars();
                    frame.addView(barsView);
                }
            } else {
                icon.setVisibility(View.VISIBLE);
                View oldBars = frame.findViewWithTag("playing_bars");
                if (oldBars != null) {
                    frame.removeView(oldBars);
                }
            }
        }
    }

    /**
     * Create equalizer bars view (shown when playing).
     */
    private LinearLayout createPlayingBars() {
        LinearLayout barsLayout = new LinearLayout(mContext);
        barsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Both refresh methods find and remove this view by this tag, so the tag and the
        // findViewWithTag lookups have to match.
        barsLayout.setTag("playing_bars");
        barsLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        FrameLayout.LayoutParams barsParams = new FrameLayout.LayoutParams(
                EZAICloudUtils.dp2px(mContext, 18), EZAICloudUtils.dp2px(mContext, 16));
        // The bars are anchored to the bottom-end corner of the cover frame, 4 dp in from each
        // edge.
        barsParams.gravity = Gravity.BOTTOM | Gravity.END;
        barsParams.bottomMargin = EZAICloudUtils.dp2px(mContext, 4);
        barsParams.rightMargin = EZAICloudUtils.dp2px(mContext, 4);
        barsLayout.setLayoutParams(barsParams);

        int barWidth = EZAICloudUtils.dp2px(mContext, 3);
        int barMaxHeight = EZAICloudUtils.dp2px(mContext, 12);
        int barMargin = EZAICloudUtils.dp2px(mContext, 2);
        int barColor = 0xFFFFFFFF;

        for (int i = 0; i < 3; i++) {
            View bar = new View(mContext);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                    barWidth, barMaxHeight);
            if (i > 0) barParams.leftMargin = barMargin;
            bar.setLayoutParams(barParams);
            android.graphics.drawable.GradientDrawable barBg =
                    new android.graphics.drawable.GradientDrawable();
            barBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
            barBg.setCornerRadius(EZAICloudUtils.dp2px(mContext, 1.5f));
            barBg.setColor(barColor);
            bar.setBackground(barBg);
            barsLayout.addView(bar);
        }

        // The animation follows window attachment: bars added to an off-screen frame start once
        // attached, and clearing on detach stops cards that have scrolled away. Each bar scales
        // its height from 0.3 to 1.0 around its bottom edge over 500 ms, reversing forever, with
        // offsets of 0, 170 and 340 ms.
        barsLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LinearLayout layout = (LinearLayout) v;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View bar = layout.getChildAt(i);
                    // Clear any leftover animation before starting a new one
                    bar.clearAnimation();
                    ScaleAnimation scaleAnim = new ScaleAnimation(
                            1.0f, 1.0f, 0.3f, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 1.0f);
                    scaleAnim.setDuration(500);
                    scaleAnim.setRepeatCount(Animation.INFINITE);
                    scaleAnim.setRepeatMode(Animation.REVERSE);
                    scaleAnim.setStartOffset(i * 170L);
                    bar.startAnimation(scaleAnim);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LinearLayout layout = (LinearLayout) v;
                for (int i = 0; i < layout.getChildCount(); i++) {
                    layout.getChildAt(i).clearAnimation();
                }
            }
        });

        return barsLayout;
    }

    /**
     * Set the "查看全部" click listener.
     *
     * @param listener The callback
     */
    public void setOnViewAllClickListener(OnViewAllClickListener listener) {
        // Both view-all paths read this field when clicked, so a listener set after binding still
        // applies to cards already shown, and a null listener makes those clicks only log.
        mViewAllClickListener = listener;
    }
}
