/*
 * Gates the next step of lock Bluetooth setup on the user confirming, via a checkbox, that the
 * lock is in pairing mode, and routes to one of two follow-up screens. Both screens receive every
 * extra this activity was started with, so data gathered earlier in the flow keeps travelling
 * forward.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import oblatix.ezopensdkcommon.R;
import com.ez.baselib.utils.LogUtil;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

/**
 * The type Ez lock ble pairing mode activity.
 */
public class EZLockBlePairingModeActivity extends RootActivity implements View.OnClickListener {

    private static final String TAG = EZLockBlePairingModeActivity.class.getSimpleName();
    private CheckBox cbPairingMode;
    private Button btnNext;
    private Button btnIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_ble_pairing_mode);
        initTitleBar();
        initUi();
    }

    private void initTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.lock_pairing_mode_title);
        titleBar.addBackButton(v -> onBackPressed());
    }

    @Override
    protected void initUi() {
        btnNext = findViewById(R.id.btnNext);
        btnIntroduce = findViewById(R.id.btnIntroduce);
        cbPairingMode = findViewById(R.id.cbPairingMode);
        btnNext.setOnClickListener(this);
        btnIntroduce.setOnClickListener(this);
        // Next is enabled only while the box is checked, and unchecking disables it again, so the
        // reset screen can't be reached without the confirmation.
        cbPairingMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.i(TAG, "[LockBlePairingMode/checkbox] checked=" + isChecked);
                btnNext.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnNext) {
            LogUtil.i(TAG, "[LockBlePairingMode/next] decision=continue reason=pairing_mode_confirmed");
            Intent intent = new Intent(this, EZDeviceResetActivity.class);
            // All incoming extras are copied first and the flag is added after, so the flag wins
            // if the caller already set the same key.
            intent.putExtras(getIntent());
            intent.putExtra("support_lock_bluetooth_config", true);
            startActivity(intent);
        } else if (id == R.id.btnIntroduce) {
            // The help path forwards the same extras but without the Bluetooth flag.
            Intent intent = new Intent(this, EZDeviceWiFiResetActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }
}
