/*
 * Checks the web-view screens on the test server's pages by reading each WebView shadow's last
 * loaded URL. A single URL opens one page with the tab switcher hidden, and links clicked inside
 * it load in the same WebView. A URL extra made of four semicolon-separated URLs shows four tabs,
 * and each tab loads its own page and takes the highlight colour. The embankment screen from btn6
 * has two segment tabs and a top-left back button.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import static mobi.fenvonix.jianganshuiwu.ui.Screens.follow;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.fromHome;
import static mobi.fenvonix.jianganshuiwu.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;

import mobi.fenvonix.jianganshuiwu.AppTestSupport;
import mobi.fenvonix.jianganshuiwu.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /**
     * Only the most recent load is returned, so each assertion checks the page loaded by the step
     * just before it.
     */
    private static String loaded(android.app.Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.frame_web_view)).getLastLoadedUrl();
    }

    @Test
    public void webViewLoadsTheGivenPageAndKeepsLinksInside() {
        WebViewActivity page = follow(fromHome(R.id.btn1, ZhxxglActivity.class), R.id.zhxxgl_1, WebViewActivity.class);
        assertEquals(server.baseUrl() + "app/realtimeview.do", loaded(page));
        assertEquals("实时数据一览表", text(page, R.id.text_title));
        // With a single URL the four-tab switcher stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.id_web_switcher).getVisibility());

        WebView web = page.findViewById(R.id.frame_web_view);
        // The client returns true and then loads the link itself, so the link stays inside this
        // WebView instead of going to another app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "app/stationview.do"));
        assertEquals(server.baseUrl() + "app/stationview.do", loaded(page));
    }

    @Test
    public void aSemicolonListShowsFourTabsEachLoadingItsPage() {
        String b = server.baseUrl() + "app/";
        // Four page URLs joined by semicolons, as in "a;b;c;d", make the screen show its tab
        // switcher; TITLE sets the heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", b + "map.do;" + b + "watermap.do;" + b + "handong.do;" + b + "waterline.do").putExtra("TITLE", "地图");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_web_switcher).getVisibility());
        // The tab labels are fixed texts and are not taken from the URLs.
        assertEquals("页面一 页面二 页面三 页面四", text(page, R.id.id_tab1) + " " + text(page, R.id.id_tab2) + " "
                + text(page, R.id.id_tab3) + " " + text(page, R.id.id_tab4));
        // The first URL in the list loads when the screen opens.
        assertEquals(b + "map.do", loaded(page));

        TextView tab3 = page.findViewById(R.id.id_tab3);
        tab3.performClick();
        assertEquals(b + "handong.do", loaded(page));
        // The tab just chosen turns orange, and the others, including the first tab that was
        // selected before, show black.
        assertEquals(page.getColor(R.color.orange_text), tab3.getCurrentTextColor());
        assertEquals(page.getColor(R.color.black_text), ((TextView) page.findViewById(R.id.id_tab1)).getCurrentTextColor());
    }

    @Test
    public void embankmentPagesHaveTwoTabsEachLoadingItsPageAndTheTopLeftButtonGoesBack() {
        WebViewNewActivity page = fromHome(R.id.btn6, WebViewNewActivity.class);
        SegmentTabLayout tabs = page.findViewById(R.id.tl_1);
        // The tab count is checked first, so fewer than two tabs fails on an empty string instead
        // of throwing on getTitleView.
        assertEquals("图文 列表", tabs.getTabCount() == 2 ? tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText() : "");
        assertEquals(server.baseUrl() + "appwater/goEmbankment.do", loaded(page));

        ((View) tabs.getTitleView(1).getParent().getParent()).performClick(); // the tab holding the title
        assertEquals(server.baseUrl() + "appwater/goEmbankmentData.do", loaded(page));

        // The top-left button finishes the screen rather than going back in the WebView's history.
        page.findViewById(R.id.left_iv).performClick();
        assertTrue(page.isFinishing());
    }
}
