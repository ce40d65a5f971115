/*
 * Shows progress while a presenter runs Wi-Fi configuration, then routes on the result. onCreate
 * picks the presenter from selected_presenter_type. Only if one is found does it bind views and
 * post the start of configuration and a once-a-second percent timer. The presenter reports back
 * through the Callback methods. Joining Wi-Fi switches the screen to a step list. Reaching the
 * platform shows 100% and one second later routes to the device bind page. A timeout or a refused
 * connection stops everything and either reopens the hotspot screen or shows a toast. Back, exit
 * and destroy all stop the timer, clear the Handler and detach and stop the presenter.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.CircularProgressView;
import com.ez.baselib.utils.LogUtil;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

public class EZConfigWifiExecutingActivity extends RootActivity implements ConfigWifiExecutingActivityPresenter.Callback {

    private static final String TAG = EZConfigWifiExecutingActivity.class.getSimpleName();

    /**
     * Chosen once in onCreate; it stays null when getPresenter returns nothing for the type, and
     * then no configuration is started.
     */
    private ConfigWifiExecutingActivityPresenter mPresenter;

    /** 环形进度条 */
    private CircularProgressView progressRing;
    /** 百分比文字 */
    private TextView tvPercent;
    /** 提示文字（connecting） */
    private TextView tvHint;
    /** 步骤列表容器 */
    private View stepsContainer;
    /** 已连接热点步骤 */
    private View stepConnected;
    /** 注册中步骤 */
    private View stepRegistering;
    /** 注册中圆形进度 */
    private ProgressBar progressRegistering;
    /** 注册完成勾 */
    private ImageView checkRegistered;
    /** 注册中文字 */
    private TextView tvRegistering;

    /** 假进度 Handler */
    private Handler mHandler = new Handler();
    /**
     * Kept so stopFakeProgress can remove just this runnable; it is null until startFakeProgress
     * runs.
     */
    private Runnable mProgressRunnable;
    /**
     * Percent shown while ticking, from 0 up to 99; the final 100 is drawn by
     * onConnectedToPlatform without changing this field.
     */
    private int mFakeProgress = 0;

    /**
     * Opens this screen from another context with a copy of the given extras plus
     * USE_MANUAL_AP_CONFIG set to true.
     */
    public static void launch(Context context, Intent intent) {
        Intent newIntent = new Intent(context, EZConfigWifiExecutingActivity.class);
        newIntent.putExtras(intent);
        newIntent.putExtra("USE_MANUAL_AP_CONFIG", true);
        context.startActivity(newIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_wifi_executing);

        mPresenter = ConfigWifiExecutingActivityPresenter.getPresenter(
                getIntent().getStringExtra("selected_presenter_type"));
        // Without a presenter the method returns before binding views, so the page shows only its
        // layout and nothing runs.
        if (mPresenter == null) {
            LogUtil.e(TAG, "failed to init!");
            return;
        }

        initTitleBar();
        initUI();

        // Posted to the decor view, so configuration and the timer start from the main thread's
        // queue after onCreate has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                startConfig();
                startFakeProgress();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Same teardown as exitPage without finish, so an activity closed some other way also
        // stops configuration and pending posts.
        stopFakeProgress();
        // Passing null removes every pending post, including the delayed navigation queued in
        // onConnectedToPlatform.
        mHandler.removeCallbacksAndMessages(null);
        stopConfig();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title-bar back button come here, so leaving always
        // stops configuration.
        exitPage();
    }

    private void exitPage() {
        stopFakeProgress();
        mHandler.removeCallbacksAndMessages(null);
        stopConfig();
        finish();
    }

    private void initTitleBar() {
        TitleBar mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.configuring_title);
        mTitleBar.addBackButton((v) -> onBackPressed());
    }

    private void initUI() {
        progressRing = findViewById(R.id.progressRing);
        tvPercent = findViewById(R.id.tvPercent);
        tvHint = findViewById(R.id.tvHint);
        stepsContainer = findViewById(R.id.stepsContainer);
        stepConnected = findViewById(R.id.stepConnected);
        stepRegistering = findViewById(R.id.stepRegistering);
        progressRegistering = findViewById(R.id.progressRegistering);
        checkRegistered = findViewById(R.id.checkRegistered);
        tvRegistering = findViewById(R.id.tvRegistering);
    }

    /**
     * 启动假进度：每秒 +1，上限 99%
     */
    private void startFakeProgress() {
        mFakeProgress = 0;
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: after 99 ticks, about 99 seconds, the runnable stops reposting and the
                // ring holds at 99 until the platform callback sets 100.
                if (mFakeProgress < 99) {
                    mFakeProgress++;
                    progressRing.setProgress(mFakeProgress);
                    tvPercent.setText(String.valueOf(mFakeProgress));
                    mHandler.postDelayed(this, 1000);
                }
            }
        };
        mHandler.postDelayed(mProgressRunnable, 1000);
    }

    /**
     * 停止假进度
     */
    private void stopFakeProgress() {
        // The null check covers a call before the timer ever started, such as onDestroy after a
        // missing presenter.
        if (mProgressRunnable != null) {
            mHandler.removeCallbacks(mProgressRunnable);
        }
    }

    @Override
    public void onConnectedToWifi() {
        LogUtil.i(TAG, "onConnectedToWifi");
        // 已连接热点 → 切换为列表步骤显示
        runOnUiThread(() -> {
            tvHint.setVisibility(View.GONE);
            stepsContainer.setVisibility(View.VISIBLE);
            stepConnected.setVisibility(View.VISIBLE);
            stepRegistering.setVisibility(View.VISIBLE);
            progressRegistering.setVisibility(View.VISIBLE);
            checkRegistered.setVisibility(View.GONE);
            tvRegistering.setText(R.string.configuring_step_registering);
            // 0x80000000 is black at half alpha; it becomes 0xE0000000, nearly opaque, once
            // registration is done.
            tvRegistering.setTextColor(0x80000000);
        });
    }

    @Override
    public void onConnectedToPlatform() {
        LogUtil.i(TAG, "onConnectedToPlatform");
        // 注册完成 → 停止假进度，直接到 100%
        runOnUiThread(() -> {
            stopFakeProgress();
            progressRing.setProgress(100);
            tvPercent.setText("100");
            progressRegistering.setVisibility(View.GONE);
            checkRegistered.setVisibility(View.VISIBLE);
            tvRegistering.setText(R.string.configuring_step_registered);
            tvRegistering.setTextColor(0xE0000000);
        });
        // 延迟 1 秒后跳转到设备绑定页面
        mHandler.postDelayed(() -> {
            boolean deviceBindRequired = true;
            // Example: for FULL_SDK_APHTTP the bind page gets device_bind_required false; every
            // other type sends true.
            if (getIntent().getStringExtra("selected_presenter_type").equals("FULL_SDK_APHTTP")) {
                deviceBindRequired = false;
            }
            // NEW_TASK with CLEAR_TASK opens the bind page in a fresh task, dropping the screens
            // behind it, and onArrival finishes this one.
            ARouter
                    .getInstance()
                    .build("/app/add/EZDeviceBindActivity")
                    .withString("SerialNo", getIntent().getStringExtra("SerialNo"))
                    .withString("very_code", getIntent().getStringExtra("very_code"))
                    .withBoolean("device_bind_required",deviceBindRequired)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this, new NavCallback() {
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        // If the route is not found nothing happens, and the page stays at 100%.
                        public void onLost(Postcard postcard) {
                        }
                    });
        }, 1000);
    }

    @Override
    public void onConfigInfo(int infoCode) {
        // 暂不处理配网过程中的提示信息
    }

    @Override
    public void onConfigError(int errorCode, String error) {
        String errorInfo = "error code: " + errorCode + ", msg: " + error;
        LogUtil.e(TAG, errorInfo);
        // Only a refused connection request ends the attempt; other error codes are logged while
        // configuration continues.
        if (errorCode == EZConfigWifiErrorEnum.USER_REFUSED_CONNECTION_REQUEST.code) {
            failedToConfig();
        }
    }

    @Override
    public void onTimeout() {
        // 超过单次最大配网时间，中断配网
        failedToConfig();
    }

    private void failedToConfig() {
        // 无论配网到哪一步失败了，这里都中断现有配网
        stopConfig();
        stopFakeProgress();
        // 根据不同配网方式进行distribution
        switch (mPresenter.getType()) {
            case "CONFIG_WIFI_SDK_AP":
            case "FULL_SDK_AP":
            case "FULL_SDK_APHTTP":
                // The three AP types retry by reopening the hotspot connection screen with the
                // current extras, then close this page.
                EZConnectDeviceHotspotActivity.Companion.launch(this, getIntent());
                finish();
                break;
            default:
                // 对于SmartConfig、SoundWave之类的无法通过AP方式重连配网的，弹出Toast并停留在本页面
                runOnUiThread(()->{
                    showToast(R.string.failed_to_config_wifi);
                });
        }
    }

    private void startConfig() {
        if (mPresenter != null) {
            // Activity and callback are set before startConfigWifi, so results reported early
            // still reach this page.
            mPresenter.setActivity(this);
            mPresenter.setCallback(this);
            mPresenter.startConfigWifi(getApplication(), getIntent());
        }
    }

    private void stopConfig() {
        if (mPresenter != null) {
            // The callback is cleared before stopping, so no event reaches a page that is closing.
            mPresenter.setCallback(null);
            mPresenter.stopConfigWifi();
        }
    }

}
