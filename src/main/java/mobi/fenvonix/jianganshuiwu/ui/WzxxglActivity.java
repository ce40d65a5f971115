/*
 * Menu screen of water-quality and lake entries. Each tapped entry opens WebViewActivity with a
 * page URL built on BaseConnData.base_h5_url and a fixed title. onCreate reads the stored usertype
 * from the package-named SharedPreferences and shows one of two sets of views. onClick maps each
 * view id to its page, and the water-quality data page also carries the stored username as a query
 * parameter.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

public class WzxxglActivity extends BaseActivityWithTopbar implements View.OnClickListener{
    /**
     * Visibility depends on usertype: szsj and hbsj are shown for nonzero types, and hbsj1 and
     * szzl1 for type 0.
     */
    LinearLayout szsj,hbsj1,hbsj,szzl1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wzxxgl);
        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr(getResources().getString(R.string.water_xzwxgl));

        szsj = (LinearLayout) findViewById(R.id.szsj);
        hbsj1 = (LinearLayout) findViewById(R.id.hbsj1);
        hbsj = (LinearLayout) findViewById(R.id.hbsj);
        szzl1 = (LinearLayout) findViewById(R.id.szzl1);



        SharedPreferences share = getSharedPreferences(getApplication().getPackageName(), 0);
        // A missing usertype reads as 0, so a user with no stored type gets the type-0 set of
        // views.
        int usertype = share.getInt("usertype", 0);

        if (usertype == 0) {
            szsj.setVisibility(View.GONE);
            hbsj1.setVisibility(View.VISIBLE);
            hbsj.setVisibility(View.GONE);
            szzl1.setVisibility(View.VISIBLE);
        } else {
            szsj.setVisibility(View.VISIBLE);
            hbsj1.setVisibility(View.GONE);
            hbsj.setVisibility(View.VISIBLE);
            szzl1.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.szsj: {
                // A missing username reads as empty, which gives a URL ending in "username=".
                String userName = getSharedPreferences(getApplication().getPackageName(), 0).getString("username", "");
                Intent intent = new Intent(this, WebViewActivity.class);
                // A single URL without ';' makes WebViewActivity load it directly, with no tab
                // bar.
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/goWaterData.do?username=" + userName);
                intent.putExtra("TITLE", "水质数据");
                startActivity(intent);
            }
            break;
            case R.id.szfx: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/goWaterFenXi.do");
                intent.putExtra("TITLE", "水质分析");
                startActivity(intent);
            }
            break;
            case R.id.szjd: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/jd.do");
                intent.putExtra("TITLE", "水质解读");
                startActivity(intent);
            }
            break;
            // hbsj1 and hbsj are the alternative lake-data entries shown to different user types,
            // so both open the same page.
            case R.id.hbsj1:
            case R.id.hbsj: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/goHuPoData.do");
                intent.putExtra("TITLE", "湖泊数据");
                startActivity(intent);
            }
            break;
            case R.id.hbfx: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/goHuPoFenXi.do");
                intent.putExtra("TITLE", "湖泊分析");
                startActivity(intent);
            }
            break;
            case R.id.szzl: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", BaseConnData.base_h5_url + "appwater/news.do");
                intent.putExtra("TITLE", "水质治理");
                startActivity(intent);
            }
            break;

        }

    }

}
