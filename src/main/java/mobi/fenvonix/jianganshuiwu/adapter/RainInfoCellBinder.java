/*
 * Holds the text views of one rain-warning grid cell and turns the cell green while it is
 * selected. The views are looked up only when the holder is built for a data item, so in header
 * and footer holders every view field stays null.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import mobi.fenvonix.jianganshuiwu.R;

public class RainInfoCellBinder extends UltimateRecyclerviewViewHolder {



    public static final int layout = R.layout.item_recycler_grid;
    public TextView tvSeq;
    public TextView tvPot;
    public TextView tvStart;
    public TextView tvEnd;
    public TextView tvType;
    public TextView tvProduceType;
    public TextView tvValue;

    public RainInfoCellBinder(View itemView, boolean isItem) {
        super(itemView);
        if (isItem) {
            tvSeq = (TextView) itemView.findViewById(R.id.tv_seq);
            tvPot = (TextView) itemView.findViewById(R.id.tv_pot);
            tvStart = (TextView) itemView.findViewById(R.id.tv_start);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvProduceType = (TextView) itemView.findViewById(R.id.tv_produce_type);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.GREEN);
    }

    @Override
    public void onItemClear() {
        // A color of 0 is fully transparent, which removes the green set by onItemSelected.
        itemView.setBackgroundColor(0);
    }

}
