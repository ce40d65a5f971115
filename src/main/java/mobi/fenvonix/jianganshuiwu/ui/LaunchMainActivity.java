/*
 * Splash screen that checks for a newer app build before opening LoginActivity. checkForUpdate
 * posts the installed versionCode to the server. onLoginReturn reads countnum from the first
 * result row and, when it is positive, offers a download through showConfirm; otherwise it calls
 * jump. A non-200 reply leads to one retry against the alternate URLs in the static BaseConnData
 * fields, which stay switched for screens opened later. jump waits two seconds, then opens login
 * unless the activity has been destroyed.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.videogo.RootActivity;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.version.ApkDownloadService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchMainActivity extends RootActivity {

    /**
     * Target version worked out in onLoginReturn; it stays 0 when no update is offered.
     */
    int versionCode = 0;
    /**
     * Set in onDestroy and read by jump's delayed task, so a closed splash does not start
     * LoginActivity.
     */
    boolean isDestroyed = false;
    /**
     * Limits the alternate-URL retry to one attempt.
     */
    boolean usedAlternateUrl = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.launch_main);

        checkForUpdate();
    }

    // 版本更新
    private void checkForUpdate() {
        try {
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            System.out.println("===========fw_url:"+BaseConnData.fw_url);
            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();
            // The body sends app_type 1 and the installed versionCode so the server can report how
            // many newer versions exist.
            jhead.put("ACTION_NAME", "sqlKeyBiz.list#appVersionQuery");
            jbody.put("app_type", 1);
            jbody.put("app_version_num", getVersion());
            jhead.put("ACTION_INFO", jbody);

            params.setParams(jhead);
            RestApiCaller mAuthTask = new RestApiCaller(
                    onLoginReturn);
            mAuthTask.execute(params);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private RestApiCaller.RestApiCallerHandler onLoginReturn = new RestApiCaller.RestApiCallerHandler() {

        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            if (result.getStatus() == 200) {
                try {
                    JSONArray detailArray = result.getResult()
                            .getJSONObject("ACTION_INFO").getJSONArray("RESULT_LIST");
                    // A missing or empty list and a countnum of zero all fall through to jump. For
                    // example, installed version 12 with countnum 3 offers version 15.
                    if (detailArray != null && detailArray.length() > 0) {
                        JSONObject detail = detailArray.getJSONObject(0);
                        if (detail != null) {
                            int versionPlus = detail.getInt("countnum");
                            if(versionPlus > 0){
                                versionCode = getVersion() + versionPlus;
                                showConfirm(versionCode, false);
                                return;
                            }
                        }
                    }
                    jump();
                } catch (JSONException e) {
                    e.printStackTrace();
                    jump();
                }
            } else if (usedAlternateUrl) {
                jump();
            } else {
                // Any status other than 200 switches both base URLs to the alternate set and runs
                // the check again. That retry happens once; a further non-200 reply opens login.
                usedAlternateUrl = true;
                // These fields are static, so the switch also changes the URLs every later screen
                // uses, such as MainActivity's H5 pages.
                BaseConnData.fw_url = BaseConnData.vise_fw_url;
                BaseConnData.base_h5_url = BaseConnData.vise_base_h5_url;
                checkForUpdate();
            }
        }
    };

    /**
     * Returns 0 if the package lookup fails, in which case the offered version would equal
     * countnum.
     */
    private int getVersion() {
        int v = 0;
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            v = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    //更新版本提示
    private void showConfirm(final int version, final boolean isForceUpdate) {
        // runOnUiThread lets this be called from any thread; when already on the UI thread it runs
        // at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog cannot be cancelled, so Back cannot dismiss it, and both buttons lead
                // to jump. The skip button is added only when isForceUpdate is false, which holds
                // for the one caller here.
                AlertDialog.Builder dialog = new AlertDialog.Builder(LaunchMainActivity.this)
                        .setTitle("检测到新版本,点击确认开始下载").setIcon(android.R.drawable.ic_dialog_info)
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The download runs in ApkDownloadService, so the splash
                                        // continues to login while it proceeds.
                                        ApkDownloadService.startAction(LaunchMainActivity.this, version);
                                        showToast("已转入后台下载，下载完成后会自动安装。");
                                        jump();
                                    }
                                });
                if (!isForceUpdate) {
                    dialog.setNegativeButton("跳过",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    jump();
                                }
                            });
                }
                dialog.show();
            }
        });
    }

    private void jump(){
        // The two-second delay keeps the splash visible; finish removes it from the back stack, so
        // Back from login does not return here.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if(!isDestroyed) {
                    Intent intent = new Intent(LaunchMainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }

    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

}
