/*
 * Drives the water level alarm screen, opened from the water and rain menu, against the test
 * server. The screen has an area spinner, a station spinner that follows the chosen area, a date
 * field and three count cards. query picks the date, taps the query icon and waits for the wait
 * dialog to close. Tests cover narrowing by area and station, the day, month and year cards,
 * paging 20 alarms at a time, and the empty view.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.waitFor;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.awaitWaitDialog;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.follow;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.fromHome;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.pickDate;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.rows;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.table;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.tapAndWait;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Spinner;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShuiweiAlermActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private ShuiweiAlermActivity screen;
    /**
     * areas drives the contents of stations, so a test picks the area before the station.
     */
    private Spinner areas, stations;

    @Before
    public void setUp() {
        screen = follow(fromHome(R.id.btn3, ShuiweiActivity.class), R.id.shuiwei_9, ShuiweiAlermActivity.class);
        areas = screen.findViewById(R.id.spinner1);
        stations = screen.findViewById(R.id.spinner2);
        // Both lists must be filled before the first request's wait dialog is awaited; the first
        // station item is the "by station" choice.
        waitFor(() -> areas.getCount() == 3 && stations.getCount() == 4); // "all areas" lists every station
        awaitWaitDialog();
    }

    private void query(int year, int month, int day) {
        pickDate(screen.findViewById(R.id.tv_date), year, month, day);
        tapAndWait(screen, R.id.iv_query);
    }

    @Test
    public void areaThenStationThenDateAndTheDayMonthAndYearCards() {
        areas.setSelection(1); // the station list follows the area
        query(2026, 12, 17);
        // The counts read day, month and year: for this area, 2 alarms on the picked day, 3 in the
        // month and 20 in the year.
        assertEquals("2 3 20", counts());
        assertEquals("老城区 按站点 人民路下穿通道 火车站广场", areas.getSelectedItem() + " " + stations.getItemAtPosition(0)
                + " " + stations.getItemAtPosition(1) + " " + stations.getItemAtPosition(2));
        // This area leaves two stations after the "by station" item, and picking the first narrows
        // the counts to 1, 2 and 10.
        assertEquals(3, stations.getCount());
        stations.setSelection(1);
        tapAndWait(screen, R.id.iv_query);
        assertEquals("1 2 10", counts());
        int[] cells = {R.id.tv_pot, R.id.tv_start, R.id.tv_end, R.id.tv_type, R.id.tv_produce_type};
        assertEquals(List.of("人民路下穿通道|2026-12-17 08:10:00|2026-12-17 09:40:00|0.35|2"), rows(screen, cells));

        // The month card lists that station's two alarms in the month: the picked day's and an
        // earlier one.
        tapAndWait(screen, R.id.cl_rain2);
        assertEquals(List.of("人民路下穿通道|2026-12-17 08:10:00|2026-12-17 09:40:00|0.35|2",
                "人民路下穿通道|2026-12-05 18:00:00|2026-12-05 19:30:00|0.22|1"), rows(screen, cells));
        tapAndWait(screen, R.id.cl_rain3);
        // The year's 10 alarms are counted in waterList, since rows reads only the rows that are
        // laid out.
        assertEquals(10, screen.waterList.size());
    }

    /**
     * The day, month and year card numbers, joined by spaces.
     */
    private String counts() {
        return text(screen, R.id.tv_number1) + " " + text(screen, R.id.tv_number2) + " " + text(screen, R.id.tv_number3);
    }

    @Test
    public void theEndOfTheTableLoadsTheNextPageAndAnEmptyDayShowsTheEmptyView() throws Exception {
        // With the storm day's last hours moved, it holds 21 alarms, one more than a page.
        server.restart(Screens.STORM_PAST_20, Screens.NEXT_DAY);
        query(2026, 7, 6); // 21 alarms, 20 a page
        assertEquals(20, screen.waterList.size());
        // Scrolling to the last adapter position asks for page 2, which brings the 21st alarm.
        table(screen).scrollToPosition(table(screen).getAdapter().getItemCount() - 1);
        waitFor(() -> screen.waterList.size() == 21);
        // The alarm from page 2 is the earliest of the day.
        assertEquals("2026-07-06 00:10:00", screen.waterList.get(20).getWarning_start_date());
        tapAndWait(screen, R.id.iv_query); // page 1 again, with more to come
        // A day with no alarms shows the empty view; a later day with 3 alarms hides it again.
        query(2026, 7, 5);
        View empty = ((UltimateRecyclerView) screen.findViewById(R.id.recyclerview)).getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        query(2026, 12, 17);
        assertEquals(3, screen.waterList.size());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
