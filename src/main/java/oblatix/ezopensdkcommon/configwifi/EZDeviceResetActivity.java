/*
 * Shows a device-initialization guide before Wi-Fi configuration and passes every incoming extra
 * on to the next step. The texts and picture depend on launch flags. Lock bluetooth configuration
 * comes first, then smart config or sound wave, and otherwise the default texts apply. Next opens
 * the Wi-Fi info input screen once the user has ticked the LED checkbox. The help button opens the
 * Wi-Fi reset guide.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

public class EZDeviceResetActivity extends RootActivity implements View.OnClickListener {

    private TextView topTip;
    private ImageView imageBg;
    private Button btnNext;
    private CheckBox cbLedBlink;
    private Button btnIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_reset);
        initTitleBar();
        initUI();
    }

    private void initTitleBar() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.wifi_initialize_device_title);
        mTitleBar.addBackButton((v) -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initUI() {
        topTip = (TextView) findViewById(R.id.topTip);
        imageBg = (ImageView) findViewById(R.id.imageBg);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnIntroduce = (Button) findViewById(R.id.btnIntroduce);
        cbLedBlink = (CheckBox) findViewById(R.id.cbLedBlink);

        btnNext.setOnClickListener(this);
        btnIntroduce.setOnClickListener(this);
        // Next's enabled state follows the checkbox, so the user must confirm the LED before going
        // on; the initial state comes from the layout.
        cbLedBlink.setOnCheckedChangeListener((buttonView, isChecked) -> btnNext.setEnabled(isChecked));

        boolean isLockBluetoothConfig = getIntent()
                .getBooleanExtra("support_lock_bluetooth_config", false);
        boolean isSmartOrSoundConfig = getIntent().getBooleanExtra("support_Wifi", false)
                || getIntent().getBooleanExtra("support_sound_wave", false);

        // Lock bluetooth wins over the other flags. If it is set together with support_Wifi, the
        // lock texts and the fixed pair picture appear and loadDevicePic is not called.
        if (isLockBluetoothConfig) {
            topTip.setText(R.string.lock_initialization_desc);
            cbLedBlink.setText(R.string.lock_initialization_checked);
            btnIntroduce.setText(R.string.lock_initialization_help);
            imageBg.setImageResource(R.drawable.pic_lock_pair);
        } else if (isSmartOrSoundConfig) {
            topTip.setText(R.string.init_device_desc_smart_sound);
            cbLedBlink.setText(R.string.init_device_check_led_smart_sound);
            btnIntroduce.setText(R.string.init_device_no_blink_smart_sound);
            loadDevicePic();
        } else {
            topTip.setText(R.string.init_device_desc);
            cbLedBlink.setText(R.string.init_device_check_led);
            btnIntroduce.setText(R.string.init_device_no_blink);
            loadDevicePic();
        }

    }

    private void loadDevicePic() {
        String devicePicUrl = getIntent().getStringExtra("extra_device_pic_url");
        // An empty or missing URL falls back to the generic device picture. With a URL, Glide
        // shows that picture as a placeholder until the bitmap has loaded.
        if (!TextUtils.isEmpty(devicePicUrl)) {
            Glide.with(this)
                    .load(devicePicUrl)
                    .asBitmap()
                    .placeholder(R.drawable.device_other)
                    .into(imageBg);
        } else {
            imageBg.setImageResource(R.drawable.device_other);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both targets receive a full copy of the incoming extras, so support flags and device
        // data reach the later screens.
        if (viewId == R.id.btnNext) {
            Intent intent = new Intent(this, EZWiFiInfoInputActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else if (viewId == R.id.btnIntroduce) {
            Intent intent = new Intent(this, EZDeviceWiFiResetActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
