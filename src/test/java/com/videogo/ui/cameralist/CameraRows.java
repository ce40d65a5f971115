package com.videogo.ui.cameralist;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;

import android.app.Activity;
import android.widget.ListView;

import com.videogo.openapi.EZOpenSDK;
import com.videogo.util.DataManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

import mobi.fenvonix.jianganshuiwu.ui.MainActivity;
import oblatix.ezopensdk.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The camera screens as the app opens them: the camera list from the home menu, then a row's button. */
public final class CameraRows {

    /** The SDK stand-in's cameras, in the list's order: fish-eye, talks and has AI cloud storage; names its levels; offline. */
    public static final int D10000001 = 0, D10000002 = 1, D10000003 = 2;
    private static final File CAMERAS = EZOpenSDK.dataFile, CLOUD = EZOpenSDK.cloudFile;

    private CameraRows() {
    }

    /** The camera list, from the home menu's button. */
    public static EZCameraListActivity list() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(mobi.fenvonix.jianganshuiwu.R.id.btn2).performClick();
        return started(EZCameraListActivity.class).get();
    }

    /** Taps the button of the row and starts the screen it opens. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, int row, int button) {
        ListView rows = list().findViewById(R.id.device_listview);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        rows.getAdapter().getView(row, null, rows).findViewById(button).performClick();
        return started(screen);
    }

    /** The stand-in's records (on its day, 2026-12-17) moved to the day given: the playback page lists today's. */
    public static void recordsOn(LocalDate day) throws IOException {
        EZOpenSDK.dataFile = moved(CAMERAS, day);
        EZOpenSDK.cloudFile = moved(CLOUD, day);
    }

    private static File moved(File data, LocalDate day) throws IOException {
        File file = File.createTempFile("records", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), Files.readString(data.toPath()).replace("2026-12-17", day.toString()));
        return file;
    }

    /** The stand-in's own data again, and no verify code kept. */
    public static void reset() {
        EZOpenSDK.dataFile = CAMERAS;
        EZOpenSDK.cloudFile = CLOUD;
        DataManager.getInstance().clearAllDeviceSerialVerifyCode();
    }
}
