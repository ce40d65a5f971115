/*
 * Checks the upload-manager screen, opened from the home screen's btn4, against the test server's
 * reports. It narrows the list by a date range and then by event type through the query button. It
 * then clears both filters back to the full list and opens one report, checking that the report
 * screen is read-only. Last, it checks that the add button starts an empty, editable report
 * screen.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.fromHome;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerActivityTest {

    /**
     * The server rule gives the base URL that the report images' tags start with.
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /** Clicks query and waits for the list to hold the given number of reports. */
    static void query(UploadManagerActivity screen, int count) {
        // The list refills some time after this click, so the helper waits for the expected count
        // instead of reading it at once.
        screen.findViewById(R.id.id_query).performClick();
        ListView list = screen.findViewById(R.id.id_upload_list);
        waitFor(() -> list.getCount() == count);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsAreFilteredByTypeAndDatesAndOpenReadOnly() {
        UploadManagerActivity screen = fromHome(R.id.btn4, UploadManagerActivity.class);
        ListView list = screen.findViewById(R.id.id_upload_list);
        // With no filter set, the screen opens on four reports.
        waitFor(() -> list.getCount() == 4);

        // Picking both ends of the range, the 16th to the 17th, narrows the four reports to two;
        // the event type then narrows them to one.
        pickDate(screen.findViewById(R.id.id_data_from), 2026, 12, 16);
        pickDate(screen.findViewById(R.id.id_data_to), 2026, 12, 17);
        query(screen, 2);
        ((Spinner) screen.findViewById(R.id.id_event_type)).setSelection(2);
        query(screen, 1);
        // A null convertView makes the adapter build a fresh row for position 0, so its texts can
        // be read without laying out the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("滞水信息", text(row, R.id.id_event_type));
        assertEquals("2026-12-17", text(row, R.id.id_date));

        // Clearing the dates and setting the spinner back to index 0 brings back all four reports,
        // so index 0 applies no type filter.
        screen.findViewById(R.id.id_date_clear).performClick();
        ((Spinner) screen.findViewById(R.id.id_event_type)).setSelection(0);
        query(screen, 4);

        // Clicking position 0 opens that report, which is shown with its description and two
        // images.
        list.performItemClick(row, 0, 0);
        ImageUploadActivity report = started(ImageUploadActivity.class).get();
        assertEquals("滞水信息", text(report.getWindow().getDecorView(), R.id.id_event_type_text));
        assertEquals("人民路下穿积水约三十厘米", text(report.getWindow().getDecorView(), R.id.id_event_desc));
        // A hidden button_layout and hidden per-image delete buttons mark the report as read-only.
        assertEquals(View.GONE, report.findViewById(R.id.button_layout).getVisibility());
        android.view.ViewGroup images = report.findViewById(R.id.id_image_list);
        assertEquals(2, images.getChildCount());
        // Each image's tag holds its URL on the server, here the base URL plus files/seed-1.
        assertEquals(server.baseUrl() + "files/seed-1", images.getChildAt(0).getTag());
        assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.id_image_del_button).getVisibility());

        screen.findViewById(R.id.id_add_event).performClick();
        Intent add = nextStarted(ImageUploadActivity.class);
        // The add button passes no extras, and without them the report screen opens blank with its
        // buttons shown.
        assertNull(add.getExtras());
        ImageUploadActivity empty = Robolectric.buildActivity(ImageUploadActivity.class, add).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.button_layout).getVisibility());
        assertTrue(((TextView) empty.findViewById(R.id.id_event_desc)).getText().length() == 0);
    }
}
