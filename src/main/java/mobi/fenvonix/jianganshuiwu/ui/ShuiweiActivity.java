/*
 * Shows the water level and rainfall menu and opens a screen for each tapped item. Most items open
 * WebViewActivity with a "URL" extra and a "TITLE" extra. The URL is BaseConnData.base_h5_url
 * followed by a page path. Two items open native screens with no extras.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

/** 水雨情 */
public class ShuiweiActivity extends BaseActivityWithTopbar implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shuiwei);
		
		initDisplayMetrics();
		initTopbar();
		
		//初始化标题栏
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr(getResources().getString(R.string.water_level_and_rainfall));
	}
	
	@Override
	public void onClick(View v) {
		
		// Each case assigns and starts its own intent, so the variable stays null only in the
		// default case, where nothing is started.
		Intent intent = null;
		switch(v.getId()){
			case R.id.shuiwei_1 :
				intent = new Intent(this, WebViewActivity.class);
				// The page path is joined to base_h5_url with no separator, so the base must
				// already end where "app/..." can follow directly.
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/map.do");
				intent.putExtra("TITLE", "雨量地图");
				startActivity(intent);
				break;
			case R.id.shuiwei_2 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/watermap.do");
				intent.putExtra("TITLE", "水位地图");
				startActivity(intent);
				break;
			case R.id.shuiwei_3 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/handong.do");
				intent.putExtra("TITLE", "涵洞地图");
				startActivity(intent);
				break;
			case R.id.shuiwei_4 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/raindaystatistic.do");
				intent.putExtra("TITLE", "24小时降雨量分析");
				startActivity(intent);
				break;
			case R.id.shuiwei_5 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/rainmonthstatistic.do");
				intent.putExtra("TITLE", "月降雨量分析");
				startActivity(intent);
				break;
			case R.id.shuiwei_6 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/rainyearstatistic.do");
				intent.putExtra("TITLE", "年降雨量分析");
				startActivity(intent);
				break;
			case R.id.shuiwei_7 :
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/waterline.do");
				intent.putExtra("TITLE", "水位曲线");
				startActivity(intent);
				break;
			case R.id.shuiwei_8 :	//实时雨情
				// This case and shuiwei_9 go to native activities instead of a web page, and they
				// pass no URL or title.
				intent = new Intent(this, RainInfoActivity.class);
				startActivity(intent);
				break;
			case R.id.shuiwei_9 :
				intent = new Intent(this, ShuiweiAlermActivity.class);
				startActivity(intent);
				break;
			case R.id.shuiwei_10 :
				intent = new Intent(this, WebViewActivity.class);
				// Follows the same pattern as the first seven web cases; adding another web page
				// needs only a new case with its path and title.
				intent.putExtra("URL", BaseConnData.base_h5_url + "app/watertable.do");
				intent.putExtra("TITLE", "水位列表");
				startActivity(intent);
				break;
			// Clicks from view ids not listed above are ignored.
			default:
				break;
		}
		
	}
	
}
