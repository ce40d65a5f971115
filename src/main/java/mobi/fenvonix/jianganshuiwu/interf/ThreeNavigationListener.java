/*
 * Callback with one method each for left, center and right clicks.
 */
package mobi.fenvonix.jianganshuiwu.interf;

public interface ThreeNavigationListener {
    public void leftClick();

    public void centerClick();

    public void rightClick();
}
