/*
 * Walks each submenu reached from home and checks, entry by entry, which web page it opens. The
 * opens helper taps an entry or runs a tap action, pops the next WebViewActivity intent, and
 * compares its URL and TITLE extras, joined by a space, with the server's base URL plus an
 * expected "path title". The information menu and an expandable-list screen with the same entries
 * share one list. The water-quality menu is checked under two stored user types, which show
 * different entries.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ExpandableListView;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Each item is "path title", in the order of both the information menu's buttons and the
     * expandable screen's child rows.
     */
    private static final String[] INFO_PAGES = {"app/realtimeview.do 实时数据一览表", "app/stationview.do 泵站基本信息",
            "app/realtimereport.do 实时统计报表", "app/historyreport.do 历史统计表", "app/raindaystatistic.do 24小时降雨量",
            "app/rainmonthstatistic.do 月降雨量", "app/rainyearstatistic.do 年降雨量"};
    /**
     * The server's base URL prefixes every expected page, so the URLs must point at this rule's
     * server.
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /** Taps the entry (a view id, or a Runnable for other taps) and checks the page it opens. */
    private void opens(Activity menu, Object entry, String page) {
        // An Integer is taken as a view id; any other entry must be a Runnable, or the cast fails.
        if (entry instanceof Integer) {
            menu.findViewById((Integer) entry).performClick();
        } else {
            ((Runnable) entry).run();
        }
        Intent web = nextStarted(WebViewActivity.class);
        // One string holds both checks: "app/map.do 雨量地图" passes when URL is the base URL plus
        // "app/map.do" and TITLE is "雨量地图".
        assertEquals(server.baseUrl() + page, web.getStringExtra("URL") + " " + web.getStringExtra("TITLE"));
    }

    @Test
    public void waterAndRainMenuOpensEachPage() {
        ShuiweiActivity menu = fromHome(R.id.btn3, ShuiweiActivity.class);
        String[] pages = {"app/map.do 雨量地图", "app/watermap.do 水位地图", "app/handong.do 涵洞地图",
                "app/raindaystatistic.do 24小时降雨量分析", "app/rainmonthstatistic.do 月降雨量分析", "app/rainyearstatistic.do 年降雨量分析",
                "app/waterline.do 水位曲线"};
        int[] ids = {R.id.shuiwei_1, R.id.shuiwei_2, R.id.shuiwei_3, R.id.shuiwei_4, R.id.shuiwei_5, R.id.shuiwei_6, R.id.shuiwei_7};
        for (int i = 0; i < ids.length; i++) {
            opens(menu, ids[i], pages[i]);
        }
        opens(menu, R.id.shuiwei_10, "app/watertable.do 水位列表");
        // Entries 8 and 9 open native screens, not web pages, so the test checks only that the
        // expected activity started.
        menu.findViewById(R.id.shuiwei_8).performClick();
        assertNotNull(nextStarted(RainInfoActivity.class));
        menu.findViewById(R.id.shuiwei_9).performClick();
        assertNotNull(nextStarted(ShuiweiAlermActivity.class));
    }

    @Test
    public void infoMenuAndItsExpandableTwinOpenTheSamePages() throws Exception {
        ZhxxglActivity menu = fromHome(R.id.btn1, ZhxxglActivity.class);
        int[] ids = {R.id.zhxxgl_1, R.id.zhxxgl_2, R.id.zhxxgl_3, R.id.zhxxgl_4, R.id.zhxxgl_5, R.id.zhxxgl_6, R.id.zhxxgl_7};
        for (int i = 0; i < ids.length; i++) {
            opens(menu, ids[i], INFO_PAGES[i]);
        }

        // Nothing opens FuncBZJBXXActivity; it is declared, and its groups come expanded.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), FuncBZJBXXActivity.class), 0);
        // The twin is built directly because no menu opens it; the package manager lookup above
        // throws if the activity is not declared.
        FuncBZJBXXActivity twin = Robolectric.buildActivity(FuncBZJBXXActivity.class).setup().get();
        ExpandableListView list = twin.findViewById(R.id.info_manager_menu_expandable_lv);
        // performItemClick takes flat positions that count group rows; for example flat[3] = 5 is
        // the second child under the group at row 3 and must open INFO_PAGES[3].
        int[] flat = {1, 2, 4, 5, 8, 9, 10}; // group rows at 0, 3 and 7; row 6 is "其他报表" (coming soon)
        for (int i = 0; i < flat.length; i++) {
            int row = flat[i];
            // The cast to Runnable sends the lambda down the run branch of opens; row is a fresh
            // effectively final copy on each pass.
            opens(twin, (Runnable) () -> list.performItemClick(null, row, 0), INFO_PAGES[i]);
        }
    }

    @Test
    public void waterQualityMenuShowsTheEntriesOfTheStoredUsertype() {
        // usertype and username go into the preferences named after the package before the menu
        // opens; the user name must then appear in the water data URL.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putInt("usertype", 1).putString("username", "admin").commit();
        WzxxglActivity menu = fromHome(R.id.btn5, WzxxglActivity.class);
        // The numbers are View visibility constants, 0 for VISIBLE and 8 for GONE: with type 1,
        // szsj and hbsj show while hbsj1 and szzl1 are gone.
        assertEquals("0 8 0 8", visibility(menu, R.id.szsj, R.id.hbsj1, R.id.hbsj, R.id.szzl1));
        opens(menu, R.id.szsj, "appwater/goWaterData.do?username=admin 水质数据");
        opens(menu, R.id.szfx, "appwater/goWaterFenXi.do 水质分析");
        opens(menu, R.id.szjd, "appwater/jd.do 水质解读");
        opens(menu, R.id.hbsj, "appwater/goHuPoData.do 湖泊数据");
        opens(menu, R.id.hbfx, "appwater/goHuPoFenXi.do 湖泊分析");
        opens(menu, R.id.szzl, "appwater/news.do 水质治理");

        // A new menu is opened after the change, so the check below reads a screen built with type
        // 0.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putInt("usertype", 0).commit();
        menu = fromHome(R.id.btn5, WzxxglActivity.class);
        // With type 0 the pattern is reversed, and hbsj1 opens the same lake data page that hbsj
        // opened.
        assertEquals("8 0 8 0", visibility(menu, R.id.szsj, R.id.hbsj1, R.id.hbsj, R.id.szzl1));
        opens(menu, R.id.hbsj1, "appwater/goHuPoData.do 湖泊数据");
    }

    /**
     * Joins the visibility constants of the given views with single spaces, in argument order.
     */
    private static String visibility(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() == 0 ? "" : " ").append(a.findViewById(id).getVisibility());
        }
        return b.toString();
    }

    @Test
    public void cityDataMenuOpensEachPage() {
        CityDataActivity menu = fromHome(R.id.btn9, CityDataActivity.class);
        String[] pages = {"shi_hedao 河道监测信息", "shi_hubo 湖泊监测信息", "shi_hanzha 涵闸监测信息", "shi_zishui 渍水监测信息",
                "shi_gangqu 港渠监测信息", "shi_zhakong 闸孔监测信息", "shi_wushui 污水泵站监测信息", "shi_wushuichang 污水厂进出水累计流量数据"};
        int[] ids = {R.id.shiju_1, R.id.shiju_2, R.id.shiju_3, R.id.shiju_4, R.id.shiju_5, R.id.shiju_6, R.id.shiju_7, R.id.shiju_8};
        for (int i = 0; i < ids.length; i++) {
            // replace turns "shi_hedao 河道监测信息" into "shi_hedao.do 河道监测信息", so the expected page is
            // "app/shi_hedao.do 河道监测信息".
            opens(menu, ids[i], "app/" + pages[i].replace(" ", ".do "));
        }
    }
}
