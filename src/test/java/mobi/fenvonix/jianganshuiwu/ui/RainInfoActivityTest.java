/*
 * Drives the rain warning screen, reached from home through the water and rain menu, against the
 * test server. A query picks a date, taps the query icon and waits for the wait dialog to close,
 * so assertions read a finished response. Tests cover filtering by station and date, the three
 * count cards with a tap narrowing the table, paging 20 rows at a time, the empty view on a quiet
 * day, and a query the stopped server never answers.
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
import static org.junit.Assert.assertTrue;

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
public class RainInfoActivityTest {

    /**
     * Cell ids read from each row, in the order the expected "a|b|…" strings list them.
     */
    private static final int[] CELLS = {R.id.tv_pot, R.id.tv_start, R.id.tv_end, R.id.tv_type, R.id.tv_produce_type, R.id.tv_value};
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private RainInfoActivity screen;

    @Before
    public void setUp() {
        screen = follow(fromHome(R.id.btn3, ShuiweiActivity.class), R.id.shuiwei_8, RainInfoActivity.class);
        // Setup waits for the four station items, then for the first request's wait dialog to
        // close, so every test starts from a settled screen.
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinner)).getCount() == 4);
        awaitWaitDialog();
    }

    private void query(int year, int month, int day) {
        pickDate(screen.findViewById(R.id.tv_date), year, month, day);
        tapAndWait(screen, R.id.iv_query);
    }

    @Test
    public void stationAndDateQueryThenACountCardShowsThatLevel() {
        Spinner stations = screen.findViewById(R.id.spinner);
        assertEquals("按站点查询", stations.getItemAtPosition(0).toString());
        stations.setSelection(1);
        assertEquals("城关雨量站", stations.getSelectedItem().toString());
        query(2026, 12, 17);
        // The date field must show the picked day, and the cards read 1, 0 and 1 for the two
        // warnings listed below, which are of different levels.
        assertEquals("2026-12-17 1 0 1", text(screen, R.id.tv_date) + " " + text(screen, R.id.tv_number1)
                + " " + text(screen, R.id.tv_number2) + " " + text(screen, R.id.tv_number3));
        assertEquals(List.of("城关雨量站|2026-12-17 13:00:00|2026-12-17 16:00:00|暴雨|3小时内雨量|55.0",
                "城关雨量站|2026-12-17 08:00:00|2026-12-17 09:00:00|特大暴雨|1小时内雨量|72.5"), rows(screen, CELLS));

        // Tapping the first card reloads the table with only the warning it counts and marks that
        // card selected.
        tapAndWait(screen, R.id.cl_rain1);
        assertEquals(List.of("城关雨量站|2026-12-17 08:00:00|2026-12-17 09:00:00|特大暴雨|1小时内雨量|72.5"), rows(screen, CELLS));
        assertTrue(screen.findViewById(R.id.cl_rain1).isSelected());
    }

    @Test
    public void theEndOfTheTableLoadsTheNextPageAndADayWithoutWarningsShowsTheEmptyView() throws Exception {
        // The restart hands the pattern pair from Screens to the server, leaving the storm day
        // with 21 warnings, one more than a page.
        server.restart(Screens.STORM_PAST_20, Screens.NEXT_DAY);
        query(2026, 7, 6); // 21 warnings, 20 a page
        assertEquals(20, screen.rainDataList.size());
        // Scrolling to the last adapter position makes the screen ask for page 2, so the test
        // waits for the 21st warning.
        table(screen).scrollToPosition(table(screen).getAdapter().getItemCount() - 1);
        waitFor(() -> screen.rainDataList.size() == 21);
        // The list runs newest first: index 0 starts at 20:00, and index 20, the only row from
        // page 2, starts at 00:00.
        assertEquals("2026-07-06 20:00:00", screen.rainDataList.get(0).getWarning_start_date());
        assertEquals("2026-07-06 00:00:00", screen.rainDataList.get(20).getWarning_start_date());
        // The following queries therefore start just after a first page that has more to come.
        tapAndWait(screen, R.id.iv_query); // page 1 again, with more to come

        query(2026, 12, 15);
        // A day without warnings shows zero on all three cards and the empty view; a day with
        // warnings hides the view again.
        assertEquals("0 0 0", text(screen, R.id.tv_number1) + " " + text(screen, R.id.tv_number2) + " " + text(screen, R.id.tv_number3));
        View empty = ((UltimateRecyclerView) screen.findViewById(R.id.recyclerview)).getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        query(2026, 12, 16);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aQueryTheServerDoesNotAnswerAfterAPageWithMoreToComeLeavesAnEmptyTable() {
        query(2026, 7, 6);
        // The server stops after a page with more to come, so the repeated query gets no answer,
        // and the table must show its empty view instead of the old rows.
        server.stop();
        query(2026, 7, 6);
        assertEquals(View.VISIBLE, ((UltimateRecyclerView) screen.findViewById(R.id.recyclerview)).getEmptyView().getVisibility());
    }
}
