package com.videogo.ui.landevice;

import android.os.Bundle;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.RootActivity;

/**
 * The test menu's LAN device discovery screen: only its title and a back button (README).
 */
public class EZLanDeviceListActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ez_lan_device_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("设备发现");
        titleBar.addBackButton(v -> finish());
    }
}
