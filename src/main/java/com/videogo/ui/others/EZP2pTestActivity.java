package com.videogo.ui.others;

import android.os.Bundle;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.RootActivity;

/**
 * The test menu's P2P test screen: only its title and a back button (README).
 */
public class EZP2pTestActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezp2p_test);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("P2P测试");
        titleBar.addBackButton(v -> finish());
    }
}
