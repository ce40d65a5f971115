/*
 * Feeds a two-level expandable menu from a map of group titles to child labels, with a separate
 * array that fixes the group order. A group position indexes the array, and that entry is the key
 * used to look up the group's children in the map. Row views are reused through view holders.
 * Group and child rows are both tagged with their group and child positions under layout resource
 * ids, so listeners can read them back.
 */
package mobi.fenvonix.jianganshuiwu.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.Map;

import mobi.fenvonix.jianganshuiwu.R;

public class InfoManagerMenuExpandableListViewAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "InfoManagerMenuExpandableListViewAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Every title in mParentArray must be a key here, because child lookups use the returned array
     * directly.
     */
    private Map<String, String[]> mDataMap;
    private String[] mParentArray;


    public InfoManagerMenuExpandableListViewAdapter(Context context,Map<String,String[]> dataMap,String[] parentArray){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDataMap = dataMap;
        mParentArray = parentArray;
    }
    @Override
    public int getGroupCount() {
        // Counts map entries rather than mParentArray, so the map and the array must hold the same
        // number of groups for positions to line up.
        return mDataMap.size();
    }

    @Override
    public int getChildrenCount(int parentPositon) {
        // A position past the end of mParentArray reports zero children instead of indexing out of
        // range; e.g. with 3 titles, position 3 returns 0.
        return parentPositon < mParentArray.length ? mDataMap.get(mParentArray[parentPositon]).length : 0;
    }

    @Override
    public String getGroup(int parentPosition) {
        return mParentArray[parentPosition];
    }

    @Override
    public String getChild(int parentPosition, int childPosition) {
        return mDataMap.get(mParentArray[parentPosition])[childPosition];
    }

    @Override
    public long getGroupId(int parentPostion) {
        return parentPostion;
    }

    @Override
    public long getChildId(int parentPostion, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group, which
        // fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getGroupView(int parentPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ViewHolderParent viewHolderParent ;
        if(view == null){
            viewHolderParent = new ViewHolderParent();
            view = mLayoutInflater.inflate(R.layout.item_parent_expandable,viewGroup,false);
            viewHolderParent.mItemParentTV = (TextView) view.findViewById(R.id.item_parent_tv);
            viewHolderParent.mItemParentLeftRoundTV = (TextView) view.findViewById(R.id.item_parent_left_round);
            view.setTag(viewHolderParent);
        } else {
            viewHolderParent = (ViewHolderParent) view.getTag();
        }
        // A child position of -1 marks this view as a group row, so a listener reading both tags
        // can tell it apart from a child row.
        view.setTag(R.layout.item_parent_expandable,parentPosition);
        view.setTag(R.layout.item_child_expandable,-1);
        viewHolderParent.mItemParentTV.setText(mParentArray[parentPosition]);
        // The badge shows a 1-based number, so group 0 shows "1".
        viewHolderParent.mItemParentLeftRoundTV.setText(""+(parentPosition + 1));
        viewHolderParent.mItemParentLeftRoundTV.setBackground(ContextCompat.getDrawable(mContext,getCurrentDrawable(parentPosition)));
        return view;
    }

    /**
     * Chooses the badge background: position 1 gets green, position 2 gets blue, and position 0 or
     * 3 and above gets orange.
     */
    private int getCurrentDrawable(int position){
        int drawableResId = R.drawable.round_orange;
        switch (position){
            case 1:
                drawableResId = R.drawable.round_green;
                break;
            case 2:
                drawableResId = R.drawable.round_blue;
                break;
            default:break;
        }
        return drawableResId;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ViewHolderChild viewHolderChild;
        if(view == null){
            viewHolderChild = new ViewHolderChild();
            view = mLayoutInflater.inflate(R.layout.item_child_expandable,viewGroup,false);
            viewHolderChild.mItemChildTV = (TextView) view.findViewById(R.id.item_child_tv);
            view.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) view.getTag();
        }
        view.setTag(R.layout.item_parent_expandable,parentPosition);
        view.setTag(R.layout.item_child_expandable,childPosition);
        viewHolderChild.mItemChildTV.setText(mDataMap.get(mParentArray[parentPosition])[childPosition]);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ViewHolderParent{
        TextView mItemParentLeftRoundTV;
        TextView mItemParentTV;
    }

    private class  ViewHolderChild {
        TextView mItemChildTV;
    }
}
