/*
 * Holds the text views of one water-warning grid cell, turns the cell green while it is selected
 * and clears the color afterward. The views are found only for item holders, so header and footer
 * holders keep every view field null.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import mobi.fenvonix.jianganshuiwu.R;

public class WaterInfoCellBinder extends UltimateRecyclerviewViewHolder {



    public static final int layout = R.layout.item_water_recycler;
    public TextView tvSeq;
    public TextView tvPot;
    public TextView tvStart;
    public TextView tvEnd;
    public TextView tvWaterValue;
    public TextView tvWaterValueMax;


    public WaterInfoCellBinder(View itemView, boolean isItem) {
        super(itemView);
        if (isItem) {
            tvSeq = (TextView) itemView.findViewById(R.id.tv_seq);
            tvPot = (TextView) itemView.findViewById(R.id.tv_pot);
            tvStart = (TextView) itemView.findViewById(R.id.tv_start);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
            // The two level-value fields are bound to the tv_type and tv_produce_type ids of
            // item_water_recycler, so renaming those ids means changing these lookups too.
            tvWaterValue = (TextView) itemView.findViewById(R.id.tv_type);
            tvWaterValueMax = (TextView) itemView.findViewById(R.id.tv_produce_type);

        }
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.GREEN);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }

}
