/*
 * Builds a row of tappable suggestion tags from a list of action items and appends one extra tag
 * that picks a relevance level. A tag with child items opens a popup listing them; a leaf tag, or
 * a picked child, copies its message text into the input view and passes it to the optional
 * callback. The relevance popup only updates the stored level and the tag's label, and callers
 * read the level through getRelevanceLevel. Both popups are built in code, measured, then shown
 * above their tag, and they share the arrow rotation and dismissal handling.
 */
package com.videogo.aicloud;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.oblatix.sdk.play.R;
import com.videogo.openapi.bean.EZAICloudSuggestedInfo;
import com.ez.baselib.utils.LogUtil;

import java.util.List;

public class EZAICloudActionManager {

    private static final String TAG = "EZAICloudActionManager";

    private final Activity mActivity;
    /**
     * Owned by this class while tags are shown: each build clears it and refills it.
     */
    private final LinearLayout mActionContainer;
    /**
     * Receives the chosen message text before the callback runs, so the callback sees the
     * filled-in input.
     */
    private final EditText mInputView;
    /**
     * Optional; while null, a tap only fills the input view.
     */
    private OnActionCallback mCallback;
    /**
     * Matches the relevance labels: 1 is low, 2 is medium, 3 is high. It starts at low.
     */
    private int mRelevanceLevel = 1;

    public interface OnActionCallback {
        void onSendMessage(String content);
    }

    public EZAICloudActionManager(Activity activity, LinearLayout actionContainer, EditText inputView) {
        this.mActivity = activity;
        this.mActionContainer = actionContainer;
        this.mInputView = inputView;
    }

    public void setCallback(OnActionCallback callback) {
        this.mCallback = callback;
    }

    public int getRelevanceLevel() {
        return mRelevanceLevel;
    }

    /**
     * Only stored; the tag's label reads this value in addRelevanceTag, so a change shows at the
     * next buildActionTags call or through the dropdown.
     */
    public void setRelevanceLevel(int level) {
        this.mRelevanceLevel = level;
    }

    /**
     * Expects a non-null list. Calling again replaces all tags, because the container is emptied
     * first.
     */
    public void buildActionTags(List<EZAICloudSuggestedInfo.ActionItem> actions) {
        mActionContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        for (EZAICloudSuggestedInfo.ActionItem action : actions) {
            View actionView = inflater.inflate(R.layout.ez_item_ai_action_tag, mActionContainer, false);
            TextView tagText = actionView.findViewById(R.id.ez_ai_action_tag_text);
            ImageView tagArrow = actionView.findViewById(R.id.ez_ai_action_tag_arrow);
            tagText.setText(action.getActionName());

            // Null or empty children make the tag a leaf with no arrow.
            if (action.getChildren() != null && !action.getChildren().isEmpty()) {
                tagArrow.setVisibility(View.VISIBLE);
                actionView.setOnClickListener(v -> {
                    // The arrow turns to show the popup is open; the popup's dismiss listener
                    // turns it back.
                    tagArrow.setRotation(180f);
                    showChildrenDropdown(v, action.getChildren(), tagArrow);
                });
            } else {
                tagArrow.setVisibility(View.GONE);
                actionView.setOnClickListener(v -> {
                    // Items with empty or null message text do nothing when tapped.
                    if (!TextUtils.isEmpty(action.getMessageContent())) {
                        mInputView.setText(action.getMessageContent());
                        if (mCallback != null) {
                            mCallback.onSendMessage(action.getMessageContent());
                        }
                    }
                });
            }

            mActionContainer.addView(actionView);
        }

        // Added after the loop, so the relevance tag is always last; with an empty list it is the
        // only tag.
        addRelevanceTag(inflater);
    }

    private void addRelevanceTag(LayoutInflater inflater) {
        View relevanceView = inflater.inflate(R.layout.ez_item_ai_action_tag, mActionContainer, false);
        TextView tagText = relevanceView.findViewById(R.id.ez_ai_action_tag_text);
        ImageView tagArrow = relevanceView.findViewById(R.id.ez_ai_action_tag_arrow);
        // Any value other than 2 or 3, including 1 or an out-of-range value, shows the low label.
        tagText.setText(mRelevanceLevel == 3 ? R.string.ez_ai_cloud_relevance_high
                : mRelevanceLevel == 2 ? R.string.ez_ai_cloud_relevance_medium
                : R.string.ez_ai_cloud_relevance_low);
        tagArrow.setVisibility(View.VISIBLE);
        relevanceView.setOnClickListener(v -> {
            tagArrow.setRotation(180f);
            showRelevanceDropdown(v, tagText, tagArrow);
        });
        mActionContainer.addView(relevanceView);
    }

    private void showRelevanceDropdown(View anchorView, TextView tagText, ImageView tagArrow) {
        String[] labels = {
                mActivity.getString(R.string.ez_ai_cloud_relevance_low),
                mActivity.getString(R.string.ez_ai_cloud_relevance_medium),
                mActivity.getString(R.string.ez_ai_cloud_relevance_high)
        };
        // Kept in parallel with labels, so a tap on row i sets levels[i] and shows labels[i].
        int[] levels = {1, 2, 3};

        LinearLayout dropdownLayout = new LinearLayout(mActivity);
        dropdownLayout.setOrientation(LinearLayout.VERTICAL);
        dropdownLayout.setBackgroundResource(R.drawable.ez_ai_cloud_video_card_bg);
        dropdownLayout.setPadding(0, 8, 0, 8);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (String label : labels) {
            View item = inflater.inflate(R.layout.ez_item_ai_action_dropdown, dropdownLayout, false);
            TextView textView = item.findViewById(R.id.ez_ai_dropdown_text);
            textView.setText(label);
            dropdownLayout.addView(item);
        }

        // The popup has not been laid out yet, so it is measured with no size limit to get its
        // natural height for the offset below.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        dropdownLayout.measure(spec, spec);
        int popupHeight = dropdownLayout.getMeasuredHeight();

        // Popup width matches the tag; the last argument makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(dropdownLayout, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(12f);

        // Runs on every dismissal, whether from a pick or an outside touch, so the arrow always
        // resets.
        popupWindow.setOnDismissListener(() -> tagArrow.setRotation(0f));

        for (int i = 0; i < dropdownLayout.getChildCount(); i++) {
            // Rows were added in label order, so child i matches index i.
            final int index = i;
            dropdownLayout.getChildAt(i).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Only stores the level and relabels the tag; nothing is sent to the callback.
                mRelevanceLevel = levels[index];
                tagText.setText(labels[index]);
                LogUtil.d(TAG, "相关度选择: " + labels[index] + ", level=" + mRelevanceLevel);
            });
        }

        // Show the popup above the anchor view
        int gap = (int) (mActivity.getResources().getDisplayMetrics().density * 5);
        // The negative y offset lifts the popup over the tag, its own height and the gap. For
        // example, with density 3 the gap is 15 px; a 90 px tag and a 300 px popup give an offset
        // of -405.
        popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + popupHeight + gap));
    }

    /**
     * Reuses the relevance popup's layout and placement, but each row here stands for one child
     * action.
     */
    private void showChildrenDropdown(View anchorView, List<EZAICloudSuggestedInfo.ActionItem> children, ImageView tagArrow) {
        LinearLayout dropdownLayout = new LinearLayout(mActivity);
        dropdownLayout.setOrientation(LinearLayout.VERTICAL);
        dropdownLayout.setBackgroundResource(R.drawable.ez_ai_cloud_video_card_bg);
        dropdownLayout.setPadding(0, 8, 0, 8);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        for (EZAICloudSuggestedInfo.ActionItem child : children) {
            View item = inflater.inflate(R.layout.ez_item_ai_action_dropdown, dropdownLayout, false);
            TextView textView = item.findViewById(R.id.ez_ai_dropdown_text);
            textView.setText(child.getActionName());
            dropdownLayout.addView(item);
        }

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        dropdownLayout.measure(spec, spec);
        int popupHeight = dropdownLayout.getMeasuredHeight();

        PopupWindow popupWindow = new PopupWindow(dropdownLayout, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setElevation(12f);

        popupWindow.setOnDismissListener(() -> tagArrow.setRotation(0f));

        for (int i = 0; i < dropdownLayout.getChildCount(); i++) {
            final int index = i;
            dropdownLayout.getChildAt(i).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Rows follow the children list's order, so the tapped index gives its child
                // directly.
                EZAICloudSuggestedInfo.ActionItem selectedChild = children.get(index);
                // A child with empty message text only closes the popup.
                if (!TextUtils.isEmpty(selectedChild.getMessageContent())) {
                    mInputView.setText(selectedChild.getMessageContent());
                    if (mCallback != null) {
                        mCallback.onSendMessage(selectedChild.getMessageContent());
                    }
                }
            });
        }

        // Show the popup above the anchor view
        int gap = (int) (mActivity.getResources().getDisplayMetrics().density * 5);
        // The offset is worked out the same way as in the relevance popup, using this popup's
        // measured height.
        popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + popupHeight + gap));
    }
}
