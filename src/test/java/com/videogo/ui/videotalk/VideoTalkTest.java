/*
 * Drives the camera video-call form and call room under Robolectric against a local BackendServer.
 * Each test opens the form from a camera-list row and fills its five fields in FIELDS order, then
 * presses call, answer or reject. startCall grants the camera and microphone request and builds
 * the ErtcRoomActivity that was launched, cameraShows waits for the camera's video, and hangUp
 * ends the room and checks that the static ErtcHelper.ertcEngine is cleared. The statistics that
 * EZDcLogPresenter posts are read back through server.statistics(). setUp must run first because
 * it initialises EZOpenSDK against this test's server port.
 */
package com.videogo.ui.videotalk;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.AsyncTask;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.TextView;

import com.ez.basertc.api.IEzrtcEngineInterface;
import com.ez.basertc.view.VideoCanvasView;
import com.ez.dclog.EZDcLogPresenter;
import com.ez.dclog.params.ERTCBaseParams;
import com.ez.ezrtc.impl.EZRtc;
import com.google.gson.JsonObject;
import com.videogo.OblatixApplication;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.ui.cameralist.CameraRows;

import java.util.concurrent.CountDownLatch;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import oblatix.ezopensdk.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stub.backend.BackendServer;

/** The video call with a camera, from the camera list's row: call it, answer it, reject it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTalkTest {

    private static final int[] FIELDS = {R.id.et_appId, R.id.et_ertc_client_token, R.id.et_ertc_device_token, R.id.et_roomId, R.id.et_userId};

    private BackendServer server;

    /** The server stand-in, and the SDK started on it (after the app's own start), as the host of the call statistics. */
    @Before
    public void setUp() throws InterruptedException {
        // startServer also points the app's static BaseConnData URLs and RestfulUtils.apiUrl at
        // this server, so it has to happen before anything reads them.
        server = AppTestSupport.startServer();
        // A task on AsyncTask's serial executor runs only after every task queued before it, so
        // awaiting this latch waits out the app's start work on that executor before the SDK is
        // initialised.
        CountDownLatch appStarted = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(appStarted::countDown);
        appStarted.await();
        // The SDK gets this server's loopback port, so its calls and the statistics uploads
        // checked later reach the same server.
        EZOpenSDK.initLib(RuntimeEnvironment.getApplication(), OblatixApplication.AppKey, "http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        // startServer binds port 0, so each test gets a fresh server on a free port, and stopping
        // it here releases that port.
        server.stop();
    }

    /** The form for the camera of the list's row, opened by the row's video call button. */
    private static EZJoinMeetingActivity openForm(int row) {
        // The tests rely on the server's data giving row 0 camera D10000001, row 1 camera
        // D10000002 and row 2 a camera that is offline.
        return CameraRows.open(EZJoinMeetingActivity.class, row, R.id.tab_video_talk_btn).get();
    }

    /**
     * values needs at least five entries. Extra entries are ignored, and an empty string leaves
     * that field blank.
     */
    private static void fill(EZJoinMeetingActivity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    /** Presses the button, grants the camera and microphone it asks for, and opens the room it starts. */
    private ActivityController<ErtcRoomActivity> startCall(EZJoinMeetingActivity form, int button) {
        // The click has to produce exactly one permission request for CAMERA then RECORD_AUDIO.
        // Robolectric does not deliver the answer itself, so the grant is recorded and
        // onRequestPermissionsResult is called by hand with 0 (PERMISSION_GRANTED) for both.
        form.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // The one-element array lets the lambda keep the intent it found. The room may be started
        // only after background work, so waitFor keeps running the main looper until nextStarted
        // finds it.
        Intent[] room = new Intent[1];
        waitFor(() -> (room[0] = nextStarted(ErtcRoomActivity.class)) != null);
        // The engine is a static that is set once the call starts; hangUp checks that it goes back
        // to null.
        assertTrue(ErtcHelper.ertcEngine != null);
        return Robolectric.buildActivity(ErtcRoomActivity.class, room[0]).setup();
    }

    /** Waits for the camera to join and its video to be put on the remote canvas, then lets the canvas's surface appear as Android would. */
    private static VideoCanvasView cameraShows(ErtcRoomActivity room, String serial) {
        // The canvas gets one TextureView child once the camera joins. Robolectric never creates
        // its surface, so the listener is called directly with a 1280x720 size before waiting for
        // videoOpen and the camera's serial as userId.
        VideoCanvasView remote = room.findViewById(R.id.vcsRemoteTextureView);
        waitFor(() -> remote.getChildCount() == 1);
        TextureView texture = (TextureView) remote.getChildAt(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        waitFor(() -> remote.videoOpen && serial.equals(remote.userId));
        return remote;
    }

    private static EZRtc client(String roomId) {
        // Picks the live client in the static EZRtc.clients whose roomId matches, or null. After
        // hang-up a client's roomId is null, so it no longer matches.
        return EZRtc.clients.stream().filter(c -> roomId.equals(c.roomId)).findFirst().orElse(null);
    }

    private static void hangUp(ActivityController<ErtcRoomActivity> room) {
        // The hang-up button must finish the activity. The controller then runs the rest of the
        // lifecycle so its teardown runs, after which the shared engine must be null.
        room.get().findViewById(R.id.llHangUp).performClick();
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        assertNull(ErtcHelper.ertcEngine);
    }

    @Test
    public void callsTheCamera() {
        EZJoinMeetingActivity form = openForm(0);
        fill(form, "app-1", "client-token", "device-token", "room-1", "user-1");
        ActivityController<ErtcRoomActivity> controller = startCall(form, R.id.btn_join_meeting);
        ErtcRoomActivity room = controller.get();
        // The room header shows the serial of row 0's camera.
        assertEquals("D10000001", ((TextView) room.findViewById(R.id.tvDevSerial)).getText().toString());
        cameraShows(room, "D10000001");
        EZRtc client = client("room-1");
        // Joining is expected to switch on local video and audio.
        waitFor(() -> client.localVideo && client.localAudio);
        // The call timer starts at zero, so during the first ten seconds its text reads "00:0x".
        assertTrue(((TextView) room.findViewById(R.id.tvVideoTalkTime)).getText().toString().startsWith("00:0"));

        // One click on each of the four toggles must flip all four client flags from on to off.
        room.findViewById(R.id.llCamera).performClick();
        room.findViewById(R.id.llMicro).performClick();
        room.findViewById(R.id.llSound).performClick();
        room.findViewById(R.id.llSwitchCamera).performClick();
        waitFor(() -> !client.localVideo && !client.localAudio && !client.roomSound && !client.frontCamera);
        // The camera icon is unselected while video is off, and a second click turns video back on
        // and selects it.
        assertFalse(room.findViewById(R.id.ivCameraState).isSelected());
        room.findViewById(R.id.llCamera).performClick();
        waitFor(() -> client.localVideo);
        assertTrue(room.findViewById(R.id.ivCameraState).isSelected());

        hangUp(controller);
        // Hanging up clears the client's room and empties the static client list, so the next test
        // starts with no clients.
        assertNull(client.roomId);
        assertTrue(EZRtc.clients.isEmpty());
    }

    /** The call of the list's second camera, answered in room-N (app-N, user-N) until its video shows. */
    private ActivityController<ErtcRoomActivity> answer(int n) {
        // Uses row 1 and the answer button, whose id comes from the app's own R class. The number
        // n keeps room, app and user values distinct between tests (2 and 6).
        EZJoinMeetingActivity form = openForm(1);
        fill(form, "app-" + n, "client-token", "device-token", "room-" + n, "user-" + n);
        ActivityController<ErtcRoomActivity> room = startCall(form, mobi.fenvonix.jianganshuiwu.R.id.btn_answer_device_call);
        cameraShows(room.get(), "D10000002");
        return room;
    }

    /** Answering works the same way, and the call's statistics reach the server once it ends. */
    @Test
    public void answersTheCamerasCall() {
        hangUp(answer(2));

        // Uploads happen in the background after hang-up, so the test waits for the call's main
        // record, the one with remoteAudioTime for room-2.
        waitFor(() -> server.statistics().stream().anyMatch(s -> s.has("remoteAudioTime") && s.get("roomId").getAsString().equals("room-2")));
        JsonObject main = server.statistics().stream().filter(s -> s.has("remoteAudioTime") && s.get("roomId").getAsString().equals("room-2")).findFirst().get();
        assertEquals("user-2", main.get("userId").getAsString());
        assertEquals("app-2", main.get("appId").getAsString());
        // Ending through the hang-up button is expected to record exit reason 1.
        assertEquals(1, main.get("exitReason").getAsInt());
        // The join_room event keeps its room id nested under data.roomID rather than at the top
        // level.
        assertTrue(server.statistics().stream().anyMatch(s -> s.has("eventName") && s.get("eventName").getAsString().equals("join_room")
                && s.getAsJsonObject("data").get("roomID").getAsString().equals("room-2")));
    }

    /** The call ends as an upload falls due (50 records wait): its main record goes up with them. */
    @Test
    public void theMainRecordGoesUpWithAnUploadThatFallsDueAtTheEnd() {
        ActivityController<ErtcRoomActivity> room = answer(6);
        EZDcLogPresenter statistics = EZDcLogPresenter.getInstance();
        Context app = RuntimeEnvironment.getApplication();
        // Its uploads wait for its lock. A first record sends what was due (the clock starts anew), then 50 wait.
        synchronized (statistics) {
            // 1 record, then init, then 50 more, all submitted while the presenter's monitor is
            // held.
            statistics.submit(app, new ERTCBaseParams());
            statistics.init(app, true, IEzrtcEngineInterface.STATISTICS_PATH);
            for (int i = 0; i < 50; i++) {
                statistics.submit(app, new ERTCBaseParams());
            }
            // hangUp runs inside the lock, so the call's main record is queued behind the 50
            // before any upload can run. After the block exits, the due upload must carry it to
            // the server.
            hangUp(room);
        }
        waitFor(() -> server.statistics().stream().anyMatch(s -> s.has("remoteAudioTime") && s.get("roomId").getAsString().equals("room-6")));
    }

    @Test
    public void rejectsTheCamerasCall() {
        EZJoinMeetingActivity form = openForm(0);
        fill(form, "app-3", "client-token", "device-token", "room-3", "user-3");
        form.findViewById(mobi.fenvonix.jianganshuiwu.R.id.btn_reject_device_call).performClick();
        // The test waits for the toast the app shows when the reject succeeds.
        waitFor(() -> "拒接成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getLastRequestedPermission());
    }

    /** Each of call, answer and reject needs all five values; each clear button empties its own field. */
    @Test
    public void theFormNeedsAllFiveValues() {
        EZJoinMeetingActivity form = openForm(0);
        int[] buttons = {R.id.btn_join_meeting, mobi.fenvonix.jianganshuiwu.R.id.btn_answer_device_call,
                mobi.fenvonix.jianganshuiwu.R.id.btn_reject_device_call};
        for (int button : buttons) {
            // Only the room id is blank, so each button must refuse on a single missing value.
            fill(form, "app-4", "client-token", "device-token", "", "user-4");
            // The toast is reset before each click, so the wait sees this button's toast and not
            // the one from the previous button.
            ShadowToast.reset();
            form.findViewById(button).performClick();
            waitFor(() -> "信息不能为空".equals(ShadowToast.getTextOfLatestToast()));
        }
        // No button asked for permissions or created an engine.
        assertNull(shadowOf(form).getLastRequestedPermission());
        assertNull(ErtcHelper.ertcEngine);

        int[] clears = {R.id.btn_appId_clear, R.id.btn_ertc_client_token_clear, R.id.btn_ertc_device_token_clear, R.id.btn_roomId_clear, R.id.btn_userId_clear};
        fill(form, "a", "b", "c", "d", "e");
        // After clear button i, fields 0..i are empty and the rest keep their letters. For
        // example, at i = 2 the first three fields are empty while "d" and "e" remain, which shows
        // each button clears only its own field.
        for (int i = 0; i < clears.length; i++) {
            form.findViewById(clears[i]).performClick();
            for (int j = 0; j < FIELDS.length; j++) {
                assertEquals(j <= i, ((EditText) form.findViewById(FIELDS[j])).getText().toString().isEmpty());
            }
        }
    }

    /** An offline camera can't be rung: the room says so and stays without its video. */
    @Test
    public void callingAnOfflineCameraShowsTheError() {
        // Row 2's camera is offline, but the room still opens through startCall.
        EZJoinMeetingActivity form = openForm(2);
        fill(form, "app-5", "client-token", "device-token", "room-5", "user-5");
        ActivityController<ErtcRoomActivity> room = startCall(form, R.id.btn_join_meeting);
        // String.valueOf turns a missing toast into "null", which fails the check, so the wait
        // ends only on a toast that ends with the offline error code in parentheses.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("(" + EZOpenSDK.ERROR_DEVICE_OFFLINE + ")"));
        // No TextureView is ever added to the remote canvas.
        assertEquals(0, ((VideoCanvasView) room.get().findViewById(R.id.vcsRemoteTextureView)).getChildCount());
        // Hanging up an unconnected call must still clear the shared engine.
        hangUp(room);
    }
}
