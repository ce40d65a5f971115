/*
 * Shows how to reset a device's Wi-Fi, with a lock variant chosen by
 * support_lock_bluetooth_config. The flag is read once in onCreate, before the title and views use
 * it. In the lock variant the guide image and text change and Next is hidden. Otherwise Next opens
 * the Wi-Fi info input screen with all incoming extras.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

public class EZDeviceWiFiResetActivity extends RootActivity implements View.OnClickListener {

    private TextView topTip;
    private ImageView imageGuide;
    private View btnNext;
    private boolean isLockBluetoothConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi_reset);

        // Read before initTitleBar and initUI, because both branch on it.
        isLockBluetoothConfig = getIntent()
                .getBooleanExtra("support_lock_bluetooth_config", false);
        initTitleBar();
        initUI();
    }

    private void initTitleBar() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(isLockBluetoothConfig ? R.string.lock_reset_guide_title : R.string.reset_wifi_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initUI() {
        topTip = (TextView) findViewById(R.id.topTip);
        imageGuide = (ImageView) findViewById(R.id.imageGuide);
        btnNext = findViewById(R.id.btnNext);

        if (isLockBluetoothConfig) {
            imageGuide.setImageResource(R.drawable.pic_lock_reset_guide);
            // The lock guide text is aligned to the start edge, while the default text keeps the
            // layout's alignment.
            topTip.setGravity(Gravity.START);
            topTip.setText(R.string.lock_reset_guide_desc);
            // Hidden in the lock variant, so this screen offers no way forward there even though
            // the listener below is still attached.
            btnNext.setVisibility(View.GONE);
        } else {
            topTip.setText(R.string.reset_wifi_desc);
        }
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnNext) {
            Intent intent = new Intent(this, EZWiFiInfoInputActivity.class);
            // Copies every incoming extra so the input screen sees the same flags and device data.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

}
