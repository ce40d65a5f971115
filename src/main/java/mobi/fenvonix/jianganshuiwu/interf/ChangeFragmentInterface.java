/*
 * Callback to swap in a fragment under a tag, optionally onto the back stack.
 */
package mobi.fenvonix.jianganshuiwu.interf;

import android.support.v4.app.Fragment;

public interface ChangeFragmentInterface {
    public void changeFragment(String tag, boolean addToBackStack, Fragment fragment);
}
