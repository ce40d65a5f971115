package com.videogo.ui.others;

import android.os.Bundle;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.RootActivity;

/**
 * The test menu's interface test screen: only its title and a back button (README).
 */
public class EZInterfaceTestActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezinterface_test);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("接口测试");
        titleBar.addBackButton(v -> finish());
    }
}
