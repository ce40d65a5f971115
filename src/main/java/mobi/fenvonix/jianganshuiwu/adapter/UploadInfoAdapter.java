/*
 * Shows uploaded event reports in a ListView from the adapter's own list of UploadInfo records,
 * which callers fill through the constructor or the add methods and empty with clear. Each row
 * view is inflated once and keeps a ViewHolder in its tag. On reuse, the view is refilled by
 * giving the holder the current record and calling update. UploadInfo is a plain record with
 * description, date, creator, type code and a urls string, and the urls string is not shown in the
 * row.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.fenvonix.jianganshuiwu.R;

public class UploadInfoAdapter extends BaseAdapter {

    private List<UploadInfo> data;
    private Context mContext;

    public UploadInfoAdapter(Context context) {
        data = new ArrayList<>();
        mContext = context;
    }

    /**
     * Copies the caller's records into a new list, so later adds or removes on the passed list do
     * not reach the adapter.
     */
    public UploadInfoAdapter(Context context, List<UploadInfo> data) {
        this.data = new ArrayList<>();
        mContext = context;
        this.data.addAll(data);
    }

    /**
     * None of clear, addInfo or addImages calls notifyDataSetChanged, so the caller must do that
     * after changing the data for the list to redraw.
     */
    public void clear() {
        this.data.clear();
    }

    public void addInfo(UploadInfo info) {
        this.data.add(info);
    }

    public void addImages(List<UploadInfo> infos) {
        this.data.addAll(infos);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a record's id changes when earlier records are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadInfo item = (UploadInfo) getItem(position);
        ViewHolder viewHolder = null;
        View view = convertView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.view_upload_list, null);
            viewHolder.backLayout = (LinearLayout) view.findViewById(R.id.id_back_layout);
            viewHolder.createDate = (TextView) view.findViewById(R.id.id_date);
            viewHolder.creator = (TextView) view.findViewById(R.id.id_create);
            viewHolder.eventDesc = (TextView) view.findViewById(R.id.id_event_desc);
            viewHolder.eventType = (TextView) view.findViewById(R.id.id_event_type);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The holder must get the current record before update runs, because a reused view still
        // holds the record of the row it showed before.
        viewHolder.uploadInfo = item;
        viewHolder.update(position);
        return view;
    }


    private static class ViewHolder {
        private UploadInfo uploadInfo;
        private LinearLayout backLayout;
        private TextView createDate;
        private TextView creator;
        private TextView eventDesc;
        private TextView eventType;
        /**
         * Type codes 1 to 4 map to fixed labels, and any other code leaves the label empty.
         */
        private void update(int position) {
            createDate.setText(uploadInfo.getCreateDate());
            eventDesc.setText(uploadInfo.getEventDesc());
            // Cleared first so that a reused row with an unmatched type code does not keep the
            // label of the row it showed before.
            eventType.setText("");
            switch (uploadInfo.getType()) {
                case 1:
                    eventType.setText("水务执法");
                    break;

                case 2:
                    eventType.setText("滞水信息");
                    break;

                case 3:
                    eventType.setText("市民意见");
                    break;

                case 4:
                    eventType.setText("重点路段");
                    break;
            }

            creator.setText(uploadInfo.getCreator());
        }
    }

    public static class UploadInfo {
        private String eventDesc;
        private String createDate;
        private String urls;
        private String creator;
        private int type;

        public String getEventDesc() {
            return eventDesc;
        }

        public void setEventDesc(String eventDesc) {
            this.eventDesc = eventDesc;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
