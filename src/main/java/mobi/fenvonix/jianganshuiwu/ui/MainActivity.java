/*
 * Home menu that maps each button id to a screen. Most buttons start an activity in this app or
 * the camera list. One passes two ';'-separated H5 URLs and titles to WebViewNewActivity, and one
 * launches a separate installed app or opens its download page in the browser. Unknown ids show a
 * placeholder toast. The H5 addresses are built from BaseConnData.base_h5_url, which the launch
 * screen may have switched to its alternate value.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.videogo.OblatixApplication;
import com.videogo.ui.cameralist.EZCameraListActivity;

import java.util.ArrayList;
import java.util.List;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package of the external map app that isAppInstalled checks and startMap launches; appUrl is
     * the page opened when that app is absent.
     */
    private String packageName = "com.whgi.onemap.jasw";
    private String appUrl = "https://fir.im/jaswapp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initDisplayMetrics();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn1:
                intent = new Intent(this,ZhxxglActivity.class);
                startActivity(intent);
                break;
            case R.id.btn2:
                intent = new Intent(this, EZCameraListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.btn3:
                intent = new Intent(this, ShuiweiActivity.class);
                startActivity(intent);
                break;
            case R.id.btn4:
                intent = new Intent(this, UploadManagerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.btn5:
                intent = new Intent(this,WzxxglActivity.class);
                startActivity(intent);
                break;
            case R.id.btn6:
                intent = new Intent(this,WebViewNewActivity.class);
                // The two URLs and the two titles are given in the same order, each followed by
                // ';', so they pair up by position.
                intent.putExtra("URL",BaseConnData.base_h5_url+"appwater/goEmbankment.do;"+BaseConnData.base_h5_url+"appwater/goEmbankmentData.do;");
                intent.putExtra("TITLE","图文;列表");
                startActivity(intent);
                break;
            case R.id.btn9:
                intent = new Intent(this,CityDataActivity.class);
                startActivity(intent);
                break;
            case R.id.btn7:
                if(isAppInstalled(this,packageName)){
                   startMap();
                } else {
                    openBrowser(this,appUrl);
                }
                break;
            case R.id.btn8:
                intent = new Intent(this,SettingsActivity.class);
                ((OblatixApplication) getApplication()).mainActivity = this;
                startActivity(intent);
                break;
            default:
                showToastShort("功能开发中，敬请期待");
                break;
        }
    }

    private void startMap() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target is named by explicit component, so the other app must provide an activity
        // called packageName plus .SplashActivity that can be started from outside; otherwise
        // startActivity fails.
        ComponentName comp = new ComponentName(packageName,packageName+".SplashActivity");
        intent.setComponent(comp);
        startActivity(intent);
    }

    /**
     * Scans every installed package name for an exact match; a null list counts as not installed.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * ACTION_VIEW leaves the choice of viewer to the system; if no app can handle the URL,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
