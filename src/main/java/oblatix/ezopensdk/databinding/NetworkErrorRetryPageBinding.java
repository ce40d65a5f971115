/*
 * Gives typed access to the network-error page's prompt text and retry button. The inflate
 * overloads build the layout and pass its root to bind, which looks up both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package oblatix.ezopensdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblatix.ezopensdk.R;

public final class NetworkErrorRetryPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView errorPrompt;

    @NonNull
    public final Button retryButton;

    private NetworkErrorRetryPageBinding(@NonNull LinearLayout rootView, @NonNull TextView errorPrompt,
                                        @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorPrompt = errorPrompt;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkErrorRetryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkErrorRetryPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root, not parent; passing
        // attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.network_error_retry_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkErrorRetryPageBinding bind(@NonNull View rootView) {
        // The error prompt is checked before the retry button, so when both are missing the
        // message names the error prompt.
        int id;
        missingId: {

        id = R.id.error_prompt;
        TextView errorPrompt = ViewBindings.findChildViewById(rootView, id);
        if (errorPrompt == null) {
            break missingId;
        }

        id = R.id.retry_button;
        Button retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            break missingId;
        }

        // The root must be a LinearLayout or this cast throws.
        return new NetworkErrorRetryPageBinding((LinearLayout) rootView, errorPrompt, retryButton);
        }
        // Reached only by a break, with id left at the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
