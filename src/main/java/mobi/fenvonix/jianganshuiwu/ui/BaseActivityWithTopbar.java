package mobi.fenvonix.jianganshuiwu.ui;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.interf.TopBarClickListener;
import mobi.fenvonix.jianganshuiwu.widget.TopBar;

/**
 * Base of the screens with a top bar (view id topbar in their layout). Its left button goes back.
 */
public class BaseActivityWithTopbar extends BaseActivity {

    protected TopBar mTopbar;

    /**
     * Call after setContentView.
     */
    protected void initTopbar() {
        mTopbar = (TopBar) findViewById(R.id.topbar);
        mTopbar.setTopBarClickListener(new TopBarClickListener() {
            @Override
            public void leftClick() {
                needDelayExit = false;
                onBackPressed();
            }

            @Override
            public void rightClick() {
            }
        });
    }
}
