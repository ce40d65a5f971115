package com.videogo.ui.playback;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.OblatixApplication;
import com.videogo.RootActivity;
import com.videogo.aicloud.EZAICloudStorageView;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.resp.CloudPartInfoFile;
import com.videogo.ui.playback.bean.ClickedListItem;
import com.videogo.ui.playback.querylist.RecordRecyclerAdapter;
import com.videogo.ui.realplay.fec.FecHelper;
import com.videogo.util.DataManager;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.util.VerifyCodeInput;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oblatix.ezopensdk.R;

/**
 * Today's records of one camera (extras com.videogo.EXTRA_CAMERA_INFO and
 * com.videogo.EXTRA_DEVICE_INFO), those in the cloud and those on the device (a tab each), in a
 * grid; a tap plays the record in the page's player. An encrypted record's cover needs the
 * device's verify code, which is asked once and kept. A fish-eye camera's view modes (FecHelper)
 * and the AI cloud-storage panel (its button; a card plays here) join the player.
 */
public class EZPlayBackListActivity extends RootActivity {

    /** mStatus: starting, playing (what FecHelper looks for), stopped. */
    private static final int STATUS_START = 4, STATUS_PLAY = 5, STATUS_STOP = 6;
    /** The lists' record types (ClickedListItem.getType()). */
    private static final int TYPE_CLOUD = 1, TYPE_DEVICE = 2;

    public EZDeviceInfo mDeviceInfo;
    public EZPlayer mPlaybackPlayer;
    public final SurfaceHelper mSurfaceHelper = new SurfaceHelper();
    public final OrientationHelper mOrientationHelper = new OrientationHelper();
    public final LocalInfo localInfo = LocalInfo.getInstance();
    public TitleBar mPortraitTitleBar;
    /** The picture's area, and the controls under it (the fish-eye window opens under them). */
    public RelativeLayout mPlaybackPlayRl;
    public View controlArea;
    /** Where the picture sits on the screen, when known; else the fish-eye window leaves room for the navigation bar. */
    public Rect mRemotePlayBackRect;
    public View mCloudVideoActiveImg;
    public int mStatus = STATUS_STOP;

    private EZCameraInfo mCameraInfo;
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this::handlePlayerMessage);
    private FecHelper mFecHelper;
    private TextView mErrorTip;
    private RecordRecyclerAdapter mCloudAdapter, mDeviceAdapter;
    /** The cloud list's records, in the grid's order. */
    private final List<EZCloudRecordFile> mCloudRecords = new ArrayList<EZCloudRecordFile>();
    private EZAICloudStorageView mAICloudView;
    /** The record playing came from the AI panel. */
    private boolean mPanelRecord;

    public class SurfaceHelper {
        public TextureView getTextureView() {
            return findViewById(R.id.remote_playback_wnd_sv);
        }
    }

    public class OrientationHelper {
        /** The picture's height to width, when a helper fixes it. */
        public float mRealRatio;

        public View getFullscreenButton() {
            return findViewById(R.id.fullscreen_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ez_playback_list_page);
        mCameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        mDeviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        localInfo.setScreen(getResources());
        mPortraitTitleBar = findViewById(R.id.title);
        mPortraitTitleBar.setTitle(mDeviceInfo.getDeviceName());
        mPortraitTitleBar.addBackButton(v -> finish());
        mPlaybackPlayRl = findViewById(R.id.playback_play_rl);
        controlArea = findViewById(R.id.control_area);
        mCloudVideoActiveImg = findViewById(R.id.img_active_cloud_video);
        mErrorTip = findViewById(R.id.error_info_tv);
        mCloudAdapter = recordList(R.id.recyclerView_cloud, TYPE_CLOUD);
        mDeviceAdapter = recordList(R.id.recyclerView_device, TYPE_DEVICE);
        findViewById(R.id.pb_search_tab_btn_cloud).setOnClickListener(v -> showTab(true));
        findViewById(R.id.pb_search_tab_btn_device).setOnClickListener(v -> showTab(false));
        findViewById(R.id.btn_ai_cloud_storage).setOnClickListener(v -> showAICloudStorage());
        showTab(true);
        searchRecords();
    }

    /** A new player each time the page shows. */
    @Override
    protected void onStart() {
        super.onStart();
        mPlaybackPlayer = OblatixApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        mPlaybackPlayer.setHandler(mHandler);
        mFecHelper = FecHelper.createFromPlaybackActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
        playbackChanged();
        mPlaybackPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAICloudView != null) {
            mAICloudView.releaseView();
        }
    }

    private RecordRecyclerAdapter recordList(int listId, int type) {
        RecordRecyclerAdapter adapter = new RecordRecyclerAdapter(this);
        adapter.setDeviceSerial(mCameraInfo.getDeviceSerial());
        adapter.setRecordType(type);
        adapter.setOnRecordItemClickListener(this::onRecordItemClick);
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new RecordRecyclerAdapter.GridSpacingItemDecoration(3, Utils.dip2px(this, 8)));
        list.setAdapter(adapter);
        return adapter;
    }

    /** The cloud's records or the device's; a tab hides the AI panel. */
    private void showTab(boolean cloud) {
        ((Checkable) findViewById(R.id.pb_search_tab_btn_cloud)).setChecked(cloud);
        ((Checkable) findViewById(R.id.pb_search_tab_btn_device)).setChecked(!cloud);
        findViewById(R.id.content_tab_cloud_root).setVisibility(cloud ? View.VISIBLE : View.GONE);
        findViewById(R.id.content_tab_device_root).setVisibility(cloud ? View.GONE : View.VISIBLE);
        if (mAICloudView != null) {
            mAICloudView.hide();
        }
    }

    private interface Search<T> {
        List<T> run() throws BaseException;
    }

    /** The records the search finds, or none when it fails (said in a toast with the error's code). */
    private <T> List<T> search(Search<T> search, int failText) {
        try {
            return search.run();
        } catch (BaseException e) {
            Utils.showToast(this, failText, e.getErrorCode());
            return new ArrayList<T>();
        }
    }

    /** Today's records of the cloud and of the device, asked on a worker thread. */
    private void searchRecords() {
        final Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        final Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        final String serial = mCameraInfo.getDeviceSerial();
        final int cameraNo = mCameraInfo.getCameraNo();
        final EZOpenSDK sdk = OblatixApplication.getOpenSDK();
        new Thread(() -> {
            List<EZCloudRecordFile> cloud = search(() -> sdk.searchRecordFileFromCloud(serial, cameraNo, start, end),
                    R.string.remoteplayback_searchfile_fail_for_network);
            List<EZDeviceRecordFile> device = search(() -> sdk.searchRecordFileFromDevice(serial, cameraNo, start, end),
                    R.string.remoteplayback_searchfile_fail_for_device);
            runOnUiThread(() -> showRecords(cloud, device));
        }).start();
    }

    private void showRecords(List<EZCloudRecordFile> cloud, List<EZDeviceRecordFile> device) {
        mCloudRecords.addAll(cloud);
        List<CloudPartInfoFile> cloudParts = new ArrayList<CloudPartInfoFile>(), deviceParts = new ArrayList<CloudPartInfoFile>();
        boolean encrypted = false;
        for (int i = 0; i < cloud.size(); i++) {
            EZCloudRecordFile file = cloud.get(i);
            cloudParts.add(new CloudPartInfoFile(i, true, file.getStartTime().getTimeInMillis(),
                    file.getStopTime().getTimeInMillis(), file.getCoverPic(), file.getEncryption()));
            encrypted |= EZAICloudStorageView.isEncrypt(file);
        }
        for (int i = 0; i < device.size(); i++) {
            deviceParts.add(new CloudPartInfoFile(i, false, device.get(i).getStartTime().getTimeInMillis(),
                    device.get(i).getStopTime().getTimeInMillis(), null, null));
        }
        showList(mCloudAdapter, R.id.novideo_img_cloud, cloudParts);
        showList(mDeviceAdapter, R.id.novideo_img_device, deviceParts);
        if (encrypted && verifyCode() == null) {
            askVerifyCode(code -> { });
        }
    }

    private void showList(RecordRecyclerAdapter adapter, int noVideo, List<CloudPartInfoFile> records) {
        adapter.setData(records);
        findViewById(noVideo).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String verifyCode() {
        return DataManager.getInstance().getDeviceSerialVerifyCode(mCameraInfo.getDeviceSerial());
    }

    /** Asks the device's verify code, keeps it for the device and shows the encrypted covers with it. */
    private void askVerifyCode(VerifyCodeInput.VerifyCodeInputListener then) {
        VerifyCodeInput.VerifyCodeInputDialog(this, code -> {
            DataManager.getInstance().setDeviceSerialVerifyCode(mCameraInfo.getDeviceSerial(), code);
            mCloudAdapter.notifyDataSetChanged();
            then.onInputVerifyCode(code);
        }).show();
    }

    private void onRecordItemClick(CloudPartInfoFile file, ClickedListItem item) {
        if (item.getType() == TYPE_CLOUD) {
            startPlayback(false, () -> mPlaybackPlayer.startPlayback(mCloudRecords.get(item.getPosition())));
        } else {
            Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
            start.setTimeInMillis(item.getBeginTime());
            end.setTimeInMillis(item.getEndTime());
            startPlayback(false, () -> mPlaybackPlayer.startPlayback(start, end));
        }
    }

    /** Ends what plays, then starts the record (with the device's verify code, if known). */
    private void startPlayback(boolean fromPanel, Runnable start) {
        stopPlayback();
        mPanelRecord = fromPanel;
        mStatus = STATUS_START;
        mErrorTip.setVisibility(View.GONE);
        mPlaybackPlayer.setPlayVerifyCode(verifyCode());
        start.run();
    }

    private void stopPlayback() {
        mPlaybackPlayer.stopPlayback();
        mFecHelper.onPlayStopped();
        mStatus = STATUS_STOP;
    }

    private boolean handlePlayerMessage(Message msg) {
        if (msg.what == EZPlayer.MSG_PLAY_SUCCESS) {
            mStatus = STATUS_PLAY;
            mFecHelper.onPlaySucceed();
            playbackChanged();
        } else if (msg.what == EZPlayer.MSG_PLAY_FAIL) {
            mStatus = STATUS_STOP;
            mErrorTip.setText(getString(R.string.remoteplayback_fail) + " (" + ((ErrorInfo) msg.obj).errorCode + ")");
            mErrorTip.setVisibility(View.VISIBLE);
            playbackChanged();
        }
        return true;
    }

    /** The AI panel marks its record while it plays. */
    private void playbackChanged() {
        if (mAICloudView != null) {
            mAICloudView.updatePlaybackState(mStatus == STATUS_PLAY && mPanelRecord);
        }
    }

    /** The AI cloud-storage panel over the record lists: its button shows it, or hides it while it shows. */
    private void showAICloudStorage() {
        if (mAICloudView == null) {
            mAICloudView = new EZAICloudStorageView(this, findViewById(R.id.ai_cloud_storage_container),
                    mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), verifyCode());
            mAICloudView.setCallback(new EZAICloudStorageView.OnAICloudStorageCallback() {
                @Override
                public void onAICloudStorageViewNeedVerifyCode() {
                    askVerifyCode(mAICloudView::reloadEncryptedCovers);
                }

                @Override
                public void onAICloudRecordFileClick(EZCloudRecordFile recordFile) {
                    startPlayback(true, () -> mPlaybackPlayer.startPlayback(recordFile));
                }
            });
            mAICloudView.show();
        } else if (mAICloudView.isShowing()) {
            mAICloudView.hide();
        } else {
            mAICloudView.resume();
        }
    }

    public void dismissPopWindowPublic(PopupWindow popupWindow) {
        if (popupWindow != null && !isFinishing()) {
            popupWindow.dismiss();
        }
    }
}
