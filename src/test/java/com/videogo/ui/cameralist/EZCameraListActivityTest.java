/*
 * Opens the camera list from the home menu and checks the rows built from the SDK data file, then
 * checks an empty account, where the no-device tip replaces the list. tearDown restores the data
 * file that the second test points at a temporary one.
 */
package com.videogo.ui.cameralist;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.openapi.EZOpenSDK;

import java.io.File;
import java.nio.file.Files;

import oblatix.ezopensdk.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EZCameraListActivityTest {

    @After
    public void tearDown() {
        CameraRows.reset();
    }

    @Test
    public void listsTheAccountsCamerasWithTheirState() {
        EZCameraListActivity list = CameraRows.list();
        ListView view = (ListView) list.findViewById(R.id.device_listview);
        // Rows load asynchronously, so the test waits for all three before asking the adapter for
        // row views.
        waitFor(() -> view.getAdapter().getCount() == 3);

        // getView with no recycled view builds a fresh row for row 2, the offline camera.
        View offline = view.getAdapter().getView(2, null, view);
        assertEquals("黄浦路积水点", ((TextView) offline.findViewById(R.id.device_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.item_offline).getVisibility());
        assertEquals(View.GONE, view.getAdapter().getView(0, null, view).findViewById(R.id.item_offline).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.no_device_tip_ly).getVisibility());
    }

    @Test
    public void anEmptyAccountShowsTheNoDeviceTip() throws Exception {
        EZOpenSDK.dataFile = File.createTempFile("cameras", ".json");
        EZOpenSDK.dataFile.deleteOnExit();
        // An empty JSON array gives the account no cameras.
        Files.write(EZOpenSDK.dataFile.toPath(), "[]".getBytes());
        EZCameraListActivity list = CameraRows.list();
        waitFor(() -> list.findViewById(R.id.no_device_tip_ly).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.device_listview).getVisibility());
    }
}
