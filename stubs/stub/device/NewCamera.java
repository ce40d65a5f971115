/*
 * Stand-in for a new camera being set up (no camera can be had here). Read from its data
 * (dataFile: the timings in seconds and each camera's serial, hotspot and the router it can
 * reach), it hears the router's SSID and password, on its hotspot (AP, APHTTP) or by broadcast
 * (SMART_CONFIG, SOUND_WAVE); it joins the router and registers with the platform when they match,
 * refuses the phone on its hotspot with a wrong password, and is otherwise never heard of again,
 * so the setup times out. It keeps time on the main looper.
 */
package stub.device;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class NewCamera {

    public interface Listener {
        void onJoinedRouter();

        void onRegistered();

        void onRefused();

        void onTimeout();
    }

    public static File dataFile = new File("stubs/new-cameras.json");

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private NewCamera() {
    }

    /** Hands the router's SSID and password to the camera by the way given; stop() ends it. */
    public static NewCamera setUp(String way, String serial, String ssid, String password,
                                  String hotspotSsid, String hotspotPassword, Listener listener) {
        JSONObject data;
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("camera data " + dataFile, e);
        }
        boolean onHotspot = way.startsWith("AP");
        JSONObject camera = null;
        JSONArray cameras = data.optJSONArray("cameras");
        for (int i = 0; i < cameras.length(); i++) {
            JSONObject c = cameras.optJSONObject(i);
            if (onHotspot ? c.optString("hotspot").equals(hotspotSsid) : c.optString("serial").equals(serial)) {
                camera = c;
            }
        }
        NewCamera run = new NewCamera();
        long second = 1000;
        if (camera != null && onHotspot && !camera.optString("hotspotPassword").equals(hotspotPassword)) {
            run.mHandler.post(listener::onRefused);
            return run;
        }
        run.mHandler.postDelayed(listener::onTimeout, data.optLong("timeoutSeconds") * second);
        if (camera != null && camera.optString("ssid").equals(ssid) && camera.optString("password").equals(password)) {
            long joined = data.optLong("joinSeconds") * second;
            run.mHandler.postDelayed(listener::onJoinedRouter, joined);
            run.mHandler.postDelayed(() -> {
                run.stop();
                listener.onRegistered();
            }, joined + data.optLong("registerSeconds") * second);
        }
        return run;
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
