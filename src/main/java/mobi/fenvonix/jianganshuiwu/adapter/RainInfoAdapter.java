/*
 * Binds a list of rain warning records into a grid recycler view, one cell per record, and uses
 * RainInfoCellBinder for item, header and footer holders. Only normal cells receive data. The
 * warning type and creation type codes are turned into display names through WarnType and
 * WarnCreateType, and the other fields are copied in as text.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateGridLayoutAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

import mobi.fenvonix.jianganshuiwu.bean.RainInfoEntity;
import mobi.fenvonix.jianganshuiwu.bean.WarnCreateType;
import mobi.fenvonix.jianganshuiwu.bean.WarnType;

public class RainInfoAdapter extends UltimateGridLayoutAdapter<RainInfoEntity.RainInfoBean, RainInfoCellBinder> {

    private Context mContext;

    public RainInfoAdapter(Context context, List<RainInfoEntity.RainInfoBean> hand) {
        super(hand);
        this.mContext = context.getApplicationContext();
    }

    @Override
    protected int getNormalLayoutResId() {
        return RainInfoCellBinder.layout;
    }

    @Override
    protected RainInfoCellBinder newViewHolder(View view) {
        // Passing true makes the holder look up its text views, while header and footer holders
        // pass false and have none, so only these holders can be bound.
        return new RainInfoCellBinder(view, true);
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    protected void withBindHolder(RainInfoCellBinder holder, RainInfoEntity.RainInfoBean data, int position) {

    }

    @Override
    protected void bindNormal(RainInfoCellBinder holder, RainInfoEntity.RainInfoBean data, int position) {
        // Shows the position exactly as it is passed in, without adding 1.
        holder.tvSeq.setText(position + "");
        holder.tvPot.setText(data.getStation_name());
        holder.tvStart.setText(data.getWarning_start_date());
        holder.tvEnd.setText(data.getWarning_end_date());
        holder.tvType.setText(WarnType.getValueNameByInt(data.getWarning_type()));
        holder.tvProduceType.setText(WarnCreateType.getValueNameByInt(data.getWarning_create_type()));
        holder.tvValue.setText(data.getWarning_value());

    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder(parent);
    }

    @Override
    public RainInfoCellBinder newFooterHolder(View view) {
        return new RainInfoCellBinder(view, false);
    }

    @Override
    public RainInfoCellBinder newHeaderHolder(View view) {
        return new RainInfoCellBinder(view, false);
    }

}
