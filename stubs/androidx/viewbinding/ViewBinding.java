/*
 * Stand-in for androidx.viewbinding (Android's view-binding runtime), which no registry here
 * serves: the type that the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
