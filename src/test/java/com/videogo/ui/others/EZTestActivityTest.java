/*
 * Tests the test menu screen and provides the helpers the other screen tests import: openMenu
 * starts the menu, tapRow clicks a list row and returns its title, and submit fills the latest
 * input dialog and presses its positive button. The tests check that rows open their screens under
 * a matching title. Yes/no rows write to the "ez_settings" preferences or to DataManager only
 * after the positive answer, and an empty space id is refused with a toast. Dialogs are always
 * taken from ShadowDialog's latest dialog, so every helper acts on whatever dialog the last tap
 * opened.
 */
package com.videogo.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.global.ValueKeys;
import com.videogo.ui.landevice.EZLanDeviceListActivity;
import com.videogo.util.DataManager;

import oblatix.ezopensdk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EZTestActivityTest {

    /** The test menu, started by an intent as Android would (nothing in the app opens it). */
    static EZTestActivity openMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EZTestActivity.class);
        // setup() drives the activity through create, start and resume to visible, so the list and
        // its adapter exist before any tap.
        return Robolectric.buildActivity(EZTestActivity.class, intent).setup().get();
    }

    /** Taps the list's row and returns its title as shown. */
    static String tapRow(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_view);
        // The title is read before the click, because the click may start another screen or, as
        // with the auto-test row, change the row's text.
        String title = rowTitle(list, position);
        // The clicked view is a fresh one built by the adapter, not the on-screen child, and the
        // position doubles as the item id passed to the listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return title;
    }

    static String rowTitle(ListView list, int position) {
        // A fresh row view is built on every call, so it shows the adapter's current data; after
        // the auto-test flag is set, it already shows the new state.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text_title)).getText().toString();
    }

    /** Fills the latest input dialog's fields in order (null leaves one as it is) and taps its positive button. */
    static Dialog submit(String... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup fields = dialog.findViewById(R.id.ll_ios_dialog_input_container);
        // The number of values must equal the number of input fields, so a call made against the
        // wrong dialog fails here instead of filling the wrong boxes; the token screen's row 1,
        // for example, takes four.
        assertEquals(values.length, fields.getChildCount());
        for (int i = 0; i < values.length; i++) {
            // A null skips its field, so a second submit on a refused dialog keeps what was typed
            // before.
            if (values[i] != null) {
                ((EditText) fields.getChildAt(i)).setText(values[i]);
            }
        }
        // The dialog is returned so callers can check isShowing: it stays open when the input is
        // refused.
        dialog.findViewById(R.id.btn_ios_dialog_positive).performClick();
        return dialog;
    }

    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static SharedPreferences settings() {
        // The tests read the flags the menu stores from the private preferences named
        // "ez_settings".
        return RuntimeEnvironment.getApplication().getSharedPreferences("ez_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void eachRowOpensItsScreen() {
        EZTestActivity menu = openMenu();
        // Rows 2, 5 and 8 are left out because they open dialogs instead of screens; the tests
        // below cover them.
        Object[][] rows = {{0, EZLanDeviceListActivity.class}, {1, EZP2pTestActivity.class},
                {3, EZStreamTypeSettingActivity.class}, {4, EZStreamConfigSettingActivity.class},
                {6, EZTKTokenActivity.class}, {7, EZInterfaceTestActivity.class}};
        for (Object[] row : rows) {
            String title = tapRow(menu, (Integer) row[0]);
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the
            // start caused by its own tap.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) row[1], started).setup().get();
            TextView shown = screen.findViewById(mobi.fenvonix.jianganshuiwu.R.id.text_title);
            // A menu title is the position plus one, padded to two digits, then " - " and the
            // screen's own title; row 6, for example, reads "07 - " followed by the token screen's
            // title.
            assertEquals(title, String.format("%02d - %s", (Integer) row[0] + 1, shown.getText()));
            screen.findViewById(mobi.fenvonix.jianganshuiwu.R.id.image_back).performClick();
            // The back image must finish every screen.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void autoTestAsksThenStoresTheFlagAndTheRowShowsIt() {
        EZTestActivity menu = openMenu();
        ListView list = menu.findViewById(R.id.list_view);
        // tapRow returns the title from before the tap. A negative answer stores nothing, and
        // getBoolean falls back to false when the key is unset.
        assertEquals("03 - 自动化测试(关闭)", tapRow(menu, 2));
        answer(R.id.btn_ios_dialog_negative);
        assertFalse(settings().getBoolean(ValueKeys.AUTO_TEST, false));

        tapRow(menu, 2);
        answer(R.id.btn_ios_dialog_positive);
        assertTrue(settings().getBoolean(ValueKeys.AUTO_TEST, false));
        // The row shows the new state at once, and a freshly opened menu reads it back from the
        // preferences.
        assertEquals("03 - 自动化测试(开启)", rowTitle(list, 2));
        assertEquals("03 - 自动化测试(开启)", rowTitle(openMenu().findViewById(R.id.list_view), 2));
    }

    @Test
    public void spaceIdRefusesAnEmptyIdAndStoresOne() {
        EZTestActivity menu = openMenu();
        tapRow(menu, 5);
        // An empty id gives the empty-id toast, keeps the dialog open and stores nothing, so the
        // lookup returns null.
        Dialog dialog = submit("");
        assertEquals(menu.getString(R.string.space_id_empty_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(settings().getString(ValueKeys.SDK_CLOUD_SPACEID, null));

        // The same dialog is submitted again, now with an id; it closes and the id is stored.
        submit("space-7");
        assertFalse(dialog.isShowing());
        assertEquals("space-7", settings().getString(ValueKeys.SDK_CLOUD_SPACEID, null));
        assertEquals(menu.getString(R.string.space_id_set_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearVerifyCodesClearsDataManagersCodes() {
        // The code is stored before the menu opens, so the row has something to clear.
        DataManager.getInstance().setDeviceSerialVerifyCode("C12345678", "ABCDEF");

        EZTestActivity menu = openMenu();
        tapRow(menu, 8);
        // The negative answer must leave the code in place.
        answer(R.id.btn_ios_dialog_negative);
        assertEquals("ABCDEF", DataManager.getInstance().getDeviceSerialVerifyCode("C12345678"));

        tapRow(menu, 8);
        answer(R.id.btn_ios_dialog_positive);
        assertNull(DataManager.getInstance().getDeviceSerialVerifyCode("C12345678"));
        assertEquals(menu.getString(R.string.clear_verify_code_success), ShadowToast.getTextOfLatestToast());
    }
}
