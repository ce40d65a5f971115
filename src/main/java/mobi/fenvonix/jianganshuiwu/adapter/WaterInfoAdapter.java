/*
 * Binds water-level warning records into a grid recycler view, one cell per record, through
 * WaterInfoCellBinder. Only normal cells receive data. The monitor name, the start and end dates
 * and the two level values are copied straight into the cell as text, with no code-to-name
 * mapping.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

import mobi.fenvonix.jianganshuiwu.bean.WaterInfoEntity;

public class WaterInfoAdapter extends UltimateGridLayoutAdapter<WaterInfoEntity.WaterInfoBean, WaterInfoCellBinder> {

    private Context mContext;

    public WaterInfoAdapter(Context context, List<WaterInfoEntity.WaterInfoBean> hand) {
        super(hand);
        this.mContext = context.getApplicationContext();
    }

    @Override
    protected int getNormalLayoutResId() {
        return WaterInfoCellBinder.layout;
    }

    @Override
    protected WaterInfoCellBinder newViewHolder(View view) {
        // Passing true looks up the cell's text views, while header and footer holders built with
        // false have none, so only these holders can be bound.
        return new WaterInfoCellBinder(view, true);
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    protected void withBindHolder(WaterInfoCellBinder holder, WaterInfoEntity.WaterInfoBean data, int position) {

    }

    @Override
    protected void bindNormal(WaterInfoCellBinder holder, WaterInfoEntity.WaterInfoBean data, int position) {
        holder.tvSeq.setText(position + "");
        holder.tvPot.setText(data.getMonitorname());
        holder.tvStart.setText(data.getWarning_start_date());
        holder.tvEnd.setText(data.getWarning_end_date());
        // These two values go into the views that WaterInfoCellBinder finds under the tv_type and
        // tv_produce_type ids.
        holder.tvWaterValue.setText(data.getLumian());
        holder.tvWaterValueMax.setText(data.getBaojing());

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(parent);
    }

    @Override
    public WaterInfoCellBinder newFooterHolder(View view) {
        return new WaterInfoCellBinder(view, false);
    }

    @Override
    public WaterInfoCellBinder newHeaderHolder(View view) {
        return new WaterInfoCellBinder(view, false);
    }

}
