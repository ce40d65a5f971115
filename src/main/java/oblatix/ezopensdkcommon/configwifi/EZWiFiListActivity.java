/*
 * Lists nearby Wi-Fi networks from a scan and returns the one the user taps to the caller as an
 * "ssid" result extra. A scan is started on resume, after permission is granted, and from the
 * refresh button. The broadcast receiver, registered only between onResume and onPause, rebuilds
 * mWifiList from the latest results each time the system signals them. The list is deduplicated by
 * name and ordered with 2.4 GHz first, then by signal. When the caller's support_wifi_5G extra is
 * false, 5 GHz rows are dimmed, annotated and made unclickable.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The type Ez wi fi list activity.
 * 选择Wi-Fi页面
 */
public class EZWiFiListActivity extends RootActivity {

    private RecyclerView recyclerWifiList;
    private ImageView btnRefresh;
    private ProgressBar progressBar;

    /**
     * Null-checked before each use; without it no scan starts and results are never loaded.
     */
    private WifiManager mWifiManager;
    /**
     * Shared between loadScanResults, which rebuilds it in place, and the adapter, which reads it
     * directly, so every change must be followed by a notify call.
     */
    private List<WifiItem> mWifiList = new ArrayList<>();
    private WifiAdapter mAdapter;
    //是否支持5G
    private boolean isSupport5G = false;

    /**
     * Any delivery of the scan-results action triggers a full reload, whether or not this screen
     * started that scan.
     */
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadScanResults();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list);
        // Read once; it drives both the dimming and the clickability of 5 GHz rows.
        isSupport5G = getIntent().getBooleanExtra("support_wifi_5G", false);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        initTitleBar();
        initViews();
        checkPermissions();
    }

    private void initTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.wifi_list_title);
        titleBar.addBackButton(v -> onBackPressed());
    }

    private void initViews() {
        recyclerWifiList = findViewById(R.id.recyclerWifiList);
        btnRefresh = findViewById(R.id.btnRefresh);
        progressBar = findViewById(R.id.progressBar);
        recyclerWifiList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WifiAdapter();
        recyclerWifiList.setAdapter(mAdapter);

        btnRefresh.setOnClickListener(v -> {
            // The spinner is hidden again only when loadScanResults runs on the next scan
            // broadcast.
            progressBar.setVisibility(View.VISIBLE);
            startWifiScan();
        });
    }

    private void startWifiScan() {
        if (mWifiManager != null) {
            mWifiManager.startScan();
        }
    }

    private void loadScanResults() {
        if (mWifiManager == null) return;

        progressBar.setVisibility(View.GONE);
        List<ScanResult> results = mWifiManager.getScanResults();

        // Cleared and refilled in place so the adapter, which holds no copy, sees the new
        // contents.
        mWifiList.clear();

        Set<String> addedSsids = new HashSet<>();

        for (ScanResult result : results) {
            // The first result for each name wins, and later ones with the same SSID are dropped
            // even if they have a stronger signal or another band. Networks with empty names never
            // appear.
            if (TextUtils.isEmpty(result.SSID) || addedSsids.contains(result.SSID)) {
                continue;
            }
            addedSsids.add(result.SSID);

            WifiItem item = new WifiItem();
            item.ssid = result.SSID;
            item.level = result.level;
            //5GHz信道
            item.is5G = result.frequency > 4900;
            mWifiList.add(item);
        }

        //2.4G优先，信号优先
        sortWifiList();

        mAdapter.notifyDataSetChanged();
    }

    private void sortWifiList() {
        // Example: with A (2.4 GHz, -70), B (5 GHz, -40) and C (2.4 GHz, -50), the order is C, A,
        // B. Level is in dBm, so a less negative value is stronger.
        Collections.sort(mWifiList, (a, b) -> {
            //2.4G优先
            if (a.is5G != b.is5G) {
                return a.is5G ? 1 : -1;
            }
            //信号强的优先
            return Integer.compare(b.level, a.level);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Paired with unregisterReceiver in onPause; each resume registers the receiver once and
        // each pause removes it.
        registerReceiver(mWifiReceiver, filter);
        progressBar.setVisibility(View.VISIBLE);
        // Rescans on every resume, so returning to the screen refreshes the list.
        startWifiScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mWifiReceiver);
    }

    private void checkPermissions() {
        EZPermissionUtil.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1001,
                () -> startWifiScan()
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EZPermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * One row per distinct SSID; level is the raw dBm value from the scan result.
     */
    static class WifiItem {
        String ssid;
        int level;
        boolean is5G;
    }

    class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_wifi, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            WifiItem item = mWifiList.get(position);
            holder.tvWifiName.setText(item.ssid);
            // 计算信号强度 (0-3)
            int signalLevel = WifiManager.calculateSignalLevel(item.level, 4);

            // 根据信号强度设置信号图标
            int iconRes;
            switch (signalLevel) {
                case 0:
                    iconRes = R.drawable.ic_wifi_signal_0;
                    break;


                case 1:
                    iconRes = R.drawable.ic_wifi_signal_1;
                    break;

                case 2:
                    iconRes = R.drawable.ic_wifi_signal_2;
                    break;
                case 3:
                default:
                    iconRes = R.drawable.ic_wifi_signal_3;
                    break;
            }
            holder.ivWifiSignal.setImageResource(iconRes);

            //5G不支持时
            if (item.is5G && !isSupport5G) {
                holder.tvWifiNote.setVisibility(View.VISIBLE);
                holder.tvWifiNote.setText(R.string.wifi_5g_not_support);

                //置灰
                holder.itemView.setAlpha(0.5f);
                holder.ivWifiSignal.setAlpha(0.3f);
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            } else {
                holder.tvWifiNote.setVisibility(View.GONE);
                // The enabled branch resets alpha and note visibility for the same reason, undoing
                // any dimming left by a previous binding.
                holder.itemView.setAlpha(1.0f);
                holder.ivWifiSignal.setAlpha(1.0f);
                holder.itemView.setOnClickListener(v -> {

                    // 用户选中的 Wi-Fi
                    Intent data = new Intent();
                    data.putExtra("ssid", item.ssid);

                    // The caller reads this under the key ssid; EZWiFiInfoInputActivity does so in
                    // onActivityResult.
                    setResult(RESULT_OK, data);
                    finish();
                });
            }

        }

        @Override
        public int getItemCount() {
            return mWifiList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvWifiName;
            TextView tvWifiNote;
            ImageView ivWifiSignal;

            ViewHolder(View itemView) {
                super(itemView);
                tvWifiName = itemView.findViewById(R.id.tvWifiName);
                tvWifiNote = itemView.findViewById(R.id.tvWifiNote);
                ivWifiSignal = itemView.findViewById(R.id.ivWifiSignal);
            }
        }
    }



}
