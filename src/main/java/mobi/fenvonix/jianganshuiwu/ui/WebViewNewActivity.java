/*
 * Shows web pages in a WebView under a segmented tab bar, using the "URL" and "TITLE" extras as
 * ';'-separated lists matched by index. The titles become the tab labels, selecting tab n loads
 * urls[n], and the first URL is loaded at start. The left button leaves through onBackPressed. The
 * WebView uses the same settings and wait-dialog handling as WebViewActivity.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import mobi.fenvonix.jianganshuiwu.R;

public class WebViewNewActivity extends BaseActivityWithTopbar {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webnew_view);
        initDisplayMetrics();
        ImageButton mLeftBtn = (ImageButton) findViewById(R.id.left_iv);
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the inherited needDelayExit flag before leaving, so the back path runs
                // with it set to false.
                needDelayExit = false;
                onBackPressed();
            }
        });



        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        String title = intent.getStringExtra("TITLE");

        // Both extras must be present. The two lists are paired by index, so urls needs at least
        // as many entries as titles, or selecting a later tab fails.
        final String urls[] = url.split(";");
        String titles[] = title.split(";");



        SegmentTabLayout tl_1 = (SegmentTabLayout) findViewById(R.id.tl_1);
        // More than three titles set the tab padding to 5; three or fewer keep the layout's
        // padding.
        if (titles.length>3) {
            tl_1.setTabPadding(5);
        }
        tl_1.setTabData(titles);
        tl_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // webView is assigned further down in onCreate, but this listener only runs on a
                // user selection, after onCreate has finished.
                webView.loadUrl(urls[position]);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        webView = (WebView) findViewById(R.id.frame_web_view);

        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);

        // Returning true after loadUrl keeps followed links inside this WebView; the wait dialog
        // spans each page from start to finish.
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

        // The first URL is loaded at start; other tabs load only when selected.
        webView.loadUrl(urls[0]);
    }
}
