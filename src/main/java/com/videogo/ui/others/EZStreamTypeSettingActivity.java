package com.videogo.ui.others;

import android.os.Bundle;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.RootActivity;

/**
 * The test menu's stream type settings screen: only its title and a back button (README).
 */
public class EZStreamTypeSettingActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezstream_type_setting);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("取流方式设置");
        titleBar.addBackButton(v -> finish());
    }
}
