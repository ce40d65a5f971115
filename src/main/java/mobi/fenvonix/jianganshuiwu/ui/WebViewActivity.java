/*
 * Shows web content passed in the launching Intent under the "URL" and "TITLE" extras, with the
 * title placed in the top bar. A URL string without ';' is loaded directly. A string containing
 * ';' is split into four URLs, each stored as the tag of one of four tab views, and the first is
 * loaded. onClick switches tabs by highlighting the tapped tab, resetting the others and loading
 * the URL from its tag. The inherited wait dialog stays up from page start to page finish.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.fenvonix.jianganshuiwu.R;

public class WebViewActivity extends BaseActivityWithTopbar implements View.OnClickListener {
    private WebView webView;
    private LinearLayout tabLayout;
    /**
     * Looked up in onCreate only in tab mode, when the URL contains ';'.
     */
    private TextView tab1, tab2, tab3, tab4;
    /**
     * The tab whose page is currently loaded, so tapping it again does not reload.
     */
    private TextView selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_web_view);
        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);

        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        String title = intent.getStringExtra("TITLE");
        mTopbar.setTopbarTitleStr(title);
        tabLayout = (LinearLayout) findViewById(R.id.id_web_switcher);

        webView = (WebView) findViewById(R.id.frame_web_view);

        WebSettings settings = webView.getSettings();
        // Enables DOM storage, an app cache in the app's cache directory, file access and
        // JavaScript for the loaded pages.
        settings.setDomStorageEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);

        // Returning true after loading the link in this view keeps navigation inside this WebView
        // instead of handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中加载这个链接
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showWaitDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissWaitDialog();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // A ';' turns on tab mode. The split must give at least four entries because urls[0] to
        // urls[3] are indexed directly; for example, "a;b;c;d" puts a to d on tab1 to tab4.
        if(url.contains(";")) {
            tab1 = (TextView) findViewById(R.id.id_tab1);
            tab2 = (TextView) findViewById(R.id.id_tab2);
            tab3 = (TextView) findViewById(R.id.id_tab3);
            tab4 = (TextView) findViewById(R.id.id_tab4);
            // The initial highlight on tab1 matches the first URL loaded below.
            tab1.setTextColor(ContextCompat.getColor(this, R.color.orange_text));
            tab2.setTextColor(ContextCompat.getColor(this, R.color.black_text));
            tab3.setTextColor(ContextCompat.getColor(this, R.color.black_text));
            tab4.setTextColor(ContextCompat.getColor(this, R.color.black_text));

            String[] urls = url.split(";");
            tab1.setTag(urls[0]);
            tab2.setTag(urls[1]);
            tab3.setTag(urls[2]);
            tab4.setTag(urls[3]);

            tabLayout.setVisibility(View.VISIBLE);
            selectedTab = tab1;
            webView.loadUrl(urls[0]);
        }else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_tab1 :
                if(v != selectedTab) {
                    tab1.setTextColor(ContextCompat.getColor(this, R.color.orange_text));
                    tab2.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab3.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab4.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    // The URL comes from the tag set in onCreate, so tab clicks rely on tab mode
                    // having been set up there.
                    webView.loadUrl((String)v.getTag());
                    selectedTab = tab1;
                }
                break;
            case R.id.id_tab2 :
                if(v != selectedTab) {
                    tab2.setTextColor(ContextCompat.getColor(this, R.color.orange_text));
                    tab1.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab3.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab4.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    webView.loadUrl((String)v.getTag());
                    selectedTab = tab2;
                }
                break;
            case R.id.id_tab3 :
                if(v != selectedTab) {
                    tab3.setTextColor(ContextCompat.getColor(this, R.color.orange_text));
                    tab2.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab1.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab4.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    webView.loadUrl((String)v.getTag());
                    selectedTab = tab3;
                }
                break;
            case R.id.id_tab4 :
                if(v != selectedTab) {
                    tab4.setTextColor(ContextCompat.getColor(this, R.color.orange_text));
                    tab1.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab2.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    tab3.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                    webView.loadUrl((String)v.getTag());
                    selectedTab = tab4;
                }
                break;
        }
    }
}
