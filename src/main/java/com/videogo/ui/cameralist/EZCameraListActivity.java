/*
 * Loads the account's devices on a worker thread once the screen is created, copies them into the
 * list the adapter reads, then shows either the list, the failure tip or the empty tip. The task
 * and the adapter share mDevices, which only the UI thread touches (onPostExecute and getView).
 * Each row's three buttons lead to openCamera, which passes the device and its first camera on to
 * the chosen screen.
 */
package com.videogo.ui.cameralist;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.videogo.OblatixApplication;
import com.videogo.RootActivity;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.ui.playback.EZPlayBackListActivity;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.ui.videotalk.EZJoinMeetingActivity;
import com.videogo.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import oblatix.ezopensdk.R;

/**
 * The account's cameras, each with its name and online state, and its buttons: play (the live
 * view), playback and video call. An empty account shows the no-device tip.
 */
public class EZCameraListActivity extends RootActivity {

    /**
     * Passed to getDeviceList with 0 as the first argument; the screen makes only this one call.
     */
    private static final int PAGE_SIZE = 20;

    private PullToRefreshListView mListView;
    private View mNoDeviceTip;
    private View mFailTip;
    /**
     * The adapter's data: it is changed only in onPostExecute and followed by
     * notifyDataSetChanged, so the list never reads a stale count.
     */
    private final List<EZDeviceInfo> mDevices = new ArrayList<EZDeviceInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        mListView = (PullToRefreshListView) findViewById(R.id.device_listview);
        mNoDeviceTip = findViewById(R.id.no_device_tip_ly);
        mFailTip = findViewById(R.id.get_device_fail_tip_ly);
        mListView.setAdapter(mAdapter);
        // Until this task finishes, the list stays empty and both tips keep their layout state.
        new GetCamerasListTask().execute();
    }

    private class GetCamerasListTask extends AsyncTask<Void, Void, List<EZDeviceInfo>> {

        @Override
        protected List<EZDeviceInfo> doInBackground(Void... params) {
            try {
                // Any exception becomes null, which onPostExecute tells apart from an empty but
                // successful result.
                return OblatixApplication.getOpenSDK().getDeviceList(0, PAGE_SIZE);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> result) {
            // Cleared first, so a result replaces the list rather than adding to it.
            mDevices.clear();
            if (result != null) {
                mDevices.addAll(result);
            }
            mAdapter.notifyDataSetChanged();
            // Example: null shows only the failure tip; an empty list shows only the no-device
            // tip; three devices show only the list.
            mFailTip.setVisibility(result == null ? View.VISIBLE : View.GONE);
            mNoDeviceTip.setVisibility(result != null && result.isEmpty() ? View.VISIBLE : View.GONE);
            mListView.setVisibility(mDevices.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return mDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return mDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id means nothing once the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field and listener below is set again for each position;
            // otherwise a reused row would keep the previous device.
            if (convertView == null) {
                convertView = LayoutInflater.from(EZCameraListActivity.this)
                        .inflate(R.layout.item_device_list_small, parent, false);
            }
            EZDeviceInfo device = mDevices.get(position);
            ((TextView) convertView.findViewById(R.id.device_name_tv)).setText(device.getDeviceName());
            // Status 1 is online; the offline mark shows for any other.
            convertView.findViewById(R.id.item_offline)
                    .setVisibility(device.getStatus() == 1 ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.item_play_btn).setOnClickListener(v -> openCamera(EZRealPlayActivity.class, device));
            convertView.findViewById(R.id.tab_remoteplayback_btn).setOnClickListener(v -> openCamera(EZPlayBackListActivity.class, device));
            convertView.findViewById(R.id.tab_video_talk_btn).setOnClickListener(v -> openCamera(EZJoinMeetingActivity.class, device));
            return convertView;
        }
    };

    /** Opens a camera screen for the device's first camera. */
    private void openCamera(Class<?> screen, EZDeviceInfo device) {
        // The device's camera list must be non-empty, because get(0) throws on an empty list.
        startActivity(new Intent(this, screen)
                .putExtra("com.videogo.EXTRA_CAMERA_INFO", device.getCameraInfoList().get(0))
                .putExtra("com.videogo.EXTRA_DEVICE_INFO", device));
    }
}
