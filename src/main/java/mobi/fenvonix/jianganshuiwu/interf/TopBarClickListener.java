/*
 * Callback with one handler for a left click and one for a right click.
 */
package mobi.fenvonix.jianganshuiwu.interf;

public interface TopBarClickListener {
    public void leftClick();

    public void rightClick();
}
