/*
 * Binds a list of cloud recording files to grid cells. Each cell shows a start-time label, a
 * duration and a cover, and the cover comes from a cached bitmap, an encrypted cloud picture or a
 * placeholder. The adapter tracks a single selected position and redraws only the old and new
 * cells when it changes. A click builds a ClickedListItem from the file and the adapter's record
 * type, moves the selection, then calls the listener. setRecordType and setDeviceSerial should be
 * called before binding, because binding and clicks read both. GridSpacingItemDecoration spreads
 * even gaps across grid columns.
 */
package com.videogo.ui.playback.querylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videogo.openapi.bean.EZAlarmInfo;
import com.videogo.openapi.bean.resp.CloudPartInfoFile;
import com.videogo.ui.playback.RemoteListUtil;
import com.videogo.ui.playback.bean.ClickedListItem;
import com.videogo.util.DataManager;
import com.videogo.util.EZUtils;
import com.videogo.util.Utils;

import oblatix.ezopensdk.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * RecyclerView Adapter for cloud recording list grid.
 * Shows a cached bitmap, an encrypted cloud cover loaded via EZUtils, or a cover placeholder.
 */
public class RecordRecyclerAdapter extends RecyclerView.Adapter<RecordRecyclerAdapter.ViewHolder> {

    public interface OnRecordItemClickListener {
        /**
         * Called when a record item is clicked.
         * @param file The cloud part info file
         * @param clickedItem The pre-built ClickedListItem ready for playback
         */
        void onRecordItemClick(CloudPartInfoFile file, ClickedListItem clickedItem);
    }

    /**
     * The adapter's own copy of the items. setData replaces its contents, and getData returns this
     * same list rather than a copy.
     */
    private final List<CloudPartInfoFile> dataList = new ArrayList<CloudPartInfoFile>();
    private final Context context;
    private OnRecordItemClickListener listener;
    /**
     * -1 means no cell is selected.
     */
    private int selectedPosition = -1;
    private int recordType;
    private String deviceSerial;

    public RecordRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setOnRecordItemClickListener(OnRecordItemClickListener listener) {
        this.listener = listener;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setData(List<CloudPartInfoFile> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<CloudPartInfoFile> getData() {
        return dataList;
    }

    /**
     * Set selected position and notify item changes.
     */
    public void setSelectedPosition(int position) {
        // Only in-range positions are refreshed. For example, going from -1 to 2 refreshes just
        // cell 2, and going from 2 to 5 refreshes both cells.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition >= 0 && oldPosition < dataList.size()) {
            notifyItemChanged(oldPosition);
        }
        if (selectedPosition >= 0 && selectedPosition < dataList.size()) {
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView, so it is inside dataList here.
        CloudPartInfoFile file = dataList.get(position);

        // Time label
        Calendar calendar = Utils.convert14Calender(file.getStartTime());
        String timeStr = formatTime(calendar);
        holder.tvTime.setText(timeStr);

        // Duration
        String duration = RemoteListUtil.convToUIDuration(file);
        holder.tvDuration.setText(duration);

        // Cover
        Bitmap bitmap = file.getBitmap();
        // Cover priority: a bitmap already on the file, then an encrypted cloud picture when a URL
        // exists, otherwise the placeholder.
        if (bitmap != null) {
            holder.ivCover.setImageBitmap(bitmap);
        } else if (file.isCloud() && !TextUtils.isEmpty(file.getPicUrl())) {
            // Cloud record: show cover placeholder, then load encrypted cover
            holder.ivCover.setImageResource(R.drawable.record_cover_placeholder);

            // Load encrypted thumbnail via EZUtils
            String verifyCode = DataManager.getInstance().getDeviceSerialVerifyCode(deviceSerial);
            // The picture URL is built from the file's URL, its key checksum and the verify code
            // stored for this device serial.
            String picUrl = RemoteListUtil.getCloudListItemPicUrl(
                    file.getPicUrl(), file.getKeyCheckSum(), verifyCode);
            EZAlarmInfo alarmInfo = new EZAlarmInfo();
            alarmInfo.setDeviceSerial(deviceSerial);
            alarmInfo.setAlarmPicUrl(picUrl);
            // Flags the cover as encrypted so it is loaded as an encrypted cloud picture.
            alarmInfo.setCrypt(1);
            EZUtils.loadImage(context, holder.ivCover, alarmInfo, null);
        } else {
            // The placeholder is set explicitly because a recycled holder would otherwise keep the
            // previous item's cover.
            holder.ivCover.setImageResource(R.drawable.record_cover_placeholder);
        }

        // Selection border
        holder.vCoverBorder.setSelected(position == selectedPosition);

        // Click handler
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because items
            // may have moved since binding. NO_POSITION means the holder is no longer bound to an
            // item.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            CloudPartInfoFile clickedFile = dataList.get(pos);
            ClickedListItem clickedItem = new ClickedListItem(
                    clickedFile.getPosition(),
                    recordType,
                    clickedFile.getStartMillis(),
                    clickedFile.getEndMillis(),
                    pos);
            clickedItem.setFileSize(clickedFile.getFileSize());

            // The highlight moves before the listener runs, so the listener already sees the new
            // selection.
            setSelectedPosition(pos);

            if (listener != null) {
                listener.onRecordItemClick(clickedFile, clickedItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Gives a zero-padded 24-hour label, so 9:05 PM becomes "21:05".
     */
    private String formatTime(Calendar cal) {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Looks up the four child views once per inflated cell so that binding does not search for
     * them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        View vCoverBorder;
        TextView tvTime;
        TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            vCoverBorder = itemView.findViewById(R.id.v_cover_border);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Grid spacing decoration for RecyclerView.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Horizontal gaps are split so every cell loses the same width. With spanCount 3 and
            // spacing 12, column 0 gets left 12 and right 4, column 1 gets 8 and 8, and column 2
            // gets 4 and 12. Only the first row gets a top gap, and every row gets a bottom gap.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
