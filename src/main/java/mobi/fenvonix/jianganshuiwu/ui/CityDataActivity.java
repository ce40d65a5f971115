/*
 * Screen with eight entries; a click on any of them opens WebViewActivity with a URL extra, built
 * from BaseConnData.base_h5_url plus a fixed path, and a TITLE extra. It sets up the top bar with
 * its right button hidden and a title taken from resources.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

public class CityDataActivity extends BaseActivityWithTopbar
        implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_data);
        // Called after setContentView, so density is captured on first creation;
        // BaseActivity.onRestart reapplies it later.
        initDisplayMetrics();

        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr(getResources().getString(R.string.pic_index_city));

    }

    @Override
    public void onClick(View v) {
        // Ids other than shiju_1 to shiju_8 fall out of the switch with no action.
        switch (v.getId()) {
            case R.id.shiju_1:
                Intent shiju_1 = new Intent(this, WebViewActivity.class);
                // Plain concatenation with no separator, so base_h5_url must end with a slash for
                // app/shi_hedao.do to join as its own path segment.
                shiju_1.putExtra("URL",BaseConnData.base_h5_url + "app/shi_hedao.do");
                // The extra keys URL and TITLE are case-sensitive literals that the receiving
                // activity must read with the same spelling; these titles are hard-coded, unlike
                // the top bar title.
                shiju_1.putExtra("TITLE","河道监测信息");
                startActivity(shiju_1);
                break;
            case R.id.shiju_2:
                Intent shiju_2 = new Intent(this, WebViewActivity.class);
                shiju_2.putExtra("URL",BaseConnData.base_h5_url + "app/shi_hubo.do");
                shiju_2.putExtra("TITLE","湖泊监测信息");
                startActivity(shiju_2);
                break;
            case R.id.shiju_3:
                Intent shiju_3 = new Intent(this, WebViewActivity.class);
                shiju_3.putExtra("URL",BaseConnData.base_h5_url + "app/shi_hanzha.do");
                shiju_3.putExtra("TITLE","涵闸监测信息");
                startActivity(shiju_3);
                break;
            case R.id.shiju_4:
                Intent shiju_4 = new Intent(this, WebViewActivity.class);
                shiju_4.putExtra("URL",BaseConnData.base_h5_url + "app/shi_zishui.do");
                shiju_4.putExtra("TITLE","渍水监测信息");
                startActivity(shiju_4);
                break;
            // Cases differ only in path and title; adding an entry means a new id case that sets
            // both extras.
            case R.id.shiju_5:
                Intent shiju_5 = new Intent(this, WebViewActivity.class);
                shiju_5.putExtra("URL",BaseConnData.base_h5_url + "app/shi_gangqu.do");
                shiju_5.putExtra("TITLE","港渠监测信息");
                startActivity(shiju_5);
                break;
            case R.id.shiju_6:
                Intent shiju_6 = new Intent(this, WebViewActivity.class);
                shiju_6.putExtra("URL",BaseConnData.base_h5_url + "app/shi_zhakong.do");
                shiju_6.putExtra("TITLE","闸孔监测信息");
                startActivity(shiju_6);
                break;
            case R.id.shiju_7:
                Intent shiju_7 = new Intent(this, WebViewActivity.class);
                shiju_7.putExtra("URL",BaseConnData.base_h5_url + "app/shi_wushui.do");
                shiju_7.putExtra("TITLE","污水泵站监测信息");
                startActivity(shiju_7);
                break;
            case R.id.shiju_8:
                Intent shiju_8 = new Intent(this, WebViewActivity.class);
                shiju_8.putExtra("URL",BaseConnData.base_h5_url + "app/shi_wushuichang.do");
                // The only entry whose title names cumulative inflow and outflow data of a sewage
                // plant rather than monitoring information.
                shiju_8.putExtra("TITLE","污水厂进出水累计流量数据");
                startActivity(shiju_8);
                break;

        }
    }
}
