/*
 * Two-method left and right click callback, a separate type from TopBarClickListener.
 */
package mobi.fenvonix.jianganshuiwu.interf;

public interface TwoNavigationListener {
    public void leftClick();

    public void rightClick();
}
