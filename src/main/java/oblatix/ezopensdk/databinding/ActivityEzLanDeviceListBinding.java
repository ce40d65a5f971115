/*
 * Binds the activity_ez_lan_device_list layout: a LinearLayout root holding a ListView and a
 * TitleBar, exposed as final fields. The inflate overloads hand the inflated root to bind, which
 * checks both ids and throws a NullPointerException naming the first one missing.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;

public final class ActivityEzLanDeviceListBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final ListView listDevice;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Private; bind has already checked both views for null before calling it.
     */
    private ActivityEzLanDeviceListBinding(@NonNull LinearLayout rootView,
        @NonNull ListView listDevice, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.listDevice = listDevice;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEzLanDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * unchecked.
     */
    @NonNull
    public static ActivityEzLanDeviceListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout root; attaching happens only through
        // the explicit addView.
        View root = inflater.inflate(R.layout.activity_ez_lan_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout happens only after both lookups, so a root of another ViewGroup
     * type passes the lookups and then throws ClassCastException.
     */
    @NonNull
    public static ActivityEzLanDeviceListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        // list_device is checked before title_bar, so if both are absent the message names
        // list_device.
        missingId: {
            id = R.id.list_device;
            ListView listDevice = ViewBindings.findChildViewById(rootView, id);
            if (listDevice == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityEzLanDeviceListBinding((LinearLayout) rootView, listDevice, titleBar);
        }
        // The failing id's resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
