/*
 * Shows a menu of three groups, all expanded and unable to collapse, and opens most entries as web
 * pages in WebViewActivity. initDataMap loads the group titles and each group's children from
 * string-array resources, keyed by title, and the adapter receives both. onSelect maps each child
 * click by group and child position to a page path appended to BaseConnData.base_h5_url and a
 * title. These are passed to the page as the "URL" and "TITLE" extras.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.adapter.InfoManagerMenuExpandableListViewAdapter;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

public class FuncBZJBXXActivity extends BaseActivityWithTopbar {

	private ExpandableListView mExpandableListView;
	/**
	 * Group titles in display order; they are also the keys of mDateMap.
	 */
	private String[] mParentArray;
	/**
	 * Children for each group title; if two titles were equal, the later put would replace the
	 * earlier list.
	 */
	private Map<String, String[]> mDateMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_func_bzjbxx);
		initDisplayMetrics();
		initTopbar();
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr(getResources().getString(R.string.info_manager));
		initExpandableListView();
	}

	private void initExpandableListView() {
		initDataMap();
		mExpandableListView = (ExpandableListView)findViewById(R.id.info_manager_menu_expandable_lv);
		mExpandableListView.setAdapter(new InfoManagerMenuExpandableListViewAdapter(this, mDateMap, mParentArray));
		mExpandableListView.setDividerHeight(0);
		mExpandableListView.setChildDivider(null);
		mExpandableListView.setGroupIndicator(null);
		for (int i=0; i<mExpandableListView.getCount(); i++){
			mExpandableListView.expandGroup(i);
		}
		mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Returning true consumes group clicks, so the groups expanded above can't be
				// collapsed by tapping.
				return true;
			}
		});

		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				onSelect(groupPosition, childPosition);
				return true;
			}
		});
	}

	private void initDataMap() {
		mDateMap = new HashMap<>();
		Resources resources = getResources();
		mParentArray = resources.getStringArray(R.array.info_manager_menu_parent);
		// Needs the parent array to have at least three entries; a shorter one throws
		// ArrayIndexOutOfBoundsException here.
		mDateMap.put(mParentArray[0], resources.getStringArray(R.array.info_manager_real_time_monitor));
		mDateMap.put(mParentArray[1], resources.getStringArray(R.array.info_manager_numerical_statement));
		mDateMap.put(mParentArray[2], resources.getStringArray(R.array.info_manager_visual_graph_analysis));
	}

	/**
	 * Groups 0 and 2 open web pages, while group 1 child 2 only shows a toast, and positions not
	 * listed do nothing. Example: group 2, child 1 opens base_h5_url + "app/rainmonthstatistic.do"
	 * titled 月降雨量.
	 */
	private void onSelect(int groupPosition, int childPosision) {
		switch (groupPosition){
			case 0:
				switch (childPosision){
					case 0:
						Intent intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/realtimeview.do");
						intent.putExtra("TITLE", "实时数据一览表");
						startActivity(intent);
						break;
					case 1:
						// Reuses the intent declared under case 0, since all cases of one switch
						// share a scope.
						intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/stationview.do");
						intent.putExtra("TITLE", "泵站基本信息");
						startActivity(intent);
				}
				break;
			case 1:
				switch (childPosision){
					case 0:
						Intent intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/realtimereport.do");
						intent.putExtra("TITLE", "实时统计报表");
						startActivity(intent);
						break;
					case 1:
						intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/historyreport.do");
						intent.putExtra("TITLE", "历史统计表");
						startActivity(intent);
						break;
					case 2:
						showToastShort("功能开发中，敬请期待");
						break;
				}
				break;
			case 2:
				switch (childPosision){
					case 0:
						Intent intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/raindaystatistic.do");
						intent.putExtra("TITLE", "24小时降雨量");
						startActivity(intent);
						break;
					case 1:
						intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/rainmonthstatistic.do");
						intent.putExtra("TITLE", "月降雨量");
						startActivity(intent);
						break;
					case 2:
						intent = new Intent(this, WebViewActivity.class);
						intent.putExtra("URL", BaseConnData.base_h5_url + "app/rainyearstatistic.do");
						intent.putExtra("TITLE", "年降雨量");
						startActivity(intent);
						break;
				}
				break;
		}
	}
}
