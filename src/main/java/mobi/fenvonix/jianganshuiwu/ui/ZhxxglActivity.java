/*
 * Shows an information-management menu under the shared top bar and, when one of seven entries is
 * clicked, opens WebViewActivity on a server page. Each entry builds its page address by appending
 * a path to BaseConnData.base_h5_url, then passes that address and a display title as the URL and
 * TITLE extras.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

public class ZhxxglActivity extends BaseActivityWithTopbar implements View.OnClickListener {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhxxgl);
		initDisplayMetrics();
		initTopbar();
		// The top bar is configured only after initTopbar has run: the right button is hidden and
		// the title comes from the info_manager string resource.
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr(getResources().getString(R.string.info_manager));
		
	}

	@Override
	public void onClick(View v) {
		// Each zhxxgl_ id maps to one page. base_h5_url is read at click time, so reassigning it
		// in BaseConnData changes where later clicks go.
		switch (v.getId()) {
		case R.id.zhxxgl_1:
			Intent intent1 = new Intent(this , WebViewActivity.class);
			// The path is appended with no separator, so base_h5_url must end with a slash, as
			// both configured base addresses do.
			intent1.putExtra("URL", BaseConnData.base_h5_url + "app/realtimeview.do");
			intent1.putExtra("TITLE", "实时数据一览表");
			startActivity(intent1);
			break;
		case R.id.zhxxgl_2:
			Intent intent2 = new Intent(this , WebViewActivity.class);
			intent2.putExtra("URL", BaseConnData.base_h5_url + "app/stationview.do");
			intent2.putExtra("TITLE", "泵站基本信息");
			startActivity(intent2);
			break;
		case R.id.zhxxgl_3:
			Intent intent3 = new Intent(this , WebViewActivity.class);
			intent3.putExtra("URL", BaseConnData.base_h5_url + "app/realtimereport.do");
			intent3.putExtra("TITLE", "实时统计报表");
			startActivity(intent3);
			break;
		case R.id.zhxxgl_4:
			Intent intent4 = new Intent(this , WebViewActivity.class);
			intent4.putExtra("URL", BaseConnData.base_h5_url + "app/historyreport.do");
			intent4.putExtra("TITLE", "历史统计表");
			startActivity(intent4);
			break;
		case R.id.zhxxgl_5:
			Intent intent5 = new Intent(this , WebViewActivity.class);
			intent5.putExtra("URL", BaseConnData.base_h5_url + "app/raindaystatistic.do");
			intent5.putExtra("TITLE", "24小时降雨量");
			startActivity(intent5);
			break;
		case R.id.zhxxgl_6:
			Intent intent6 = new Intent(this , WebViewActivity.class);
			intent6.putExtra("URL", BaseConnData.base_h5_url + "app/rainmonthstatistic.do");
			intent6.putExtra("TITLE", "月降雨量");
			startActivity(intent6);
			break;
		case R.id.zhxxgl_7:
			Intent intent7 = new Intent(this , WebViewActivity.class);
			intent7.putExtra("URL", BaseConnData.base_h5_url + "app/rainyearstatistic.do");
			intent7.putExtra("TITLE", "年降雨量");
			startActivity(intent7);
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}

	
}
