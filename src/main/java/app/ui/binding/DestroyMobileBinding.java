/*
 * Wraps an existing LinearLayout that holds a destroy-mobile text and a time text, and resolves
 * both children once in bind. It has no inflate method, so the layout is created elsewhere and
 * passed in. bind throws NullPointerException naming the first id it cannot find, checking
 * R.id.destroyMobile before R.id.tvTime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class DestroyMobileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView destroyMobileText;

    @NonNull
    public final TextView timeText;

    public DestroyMobileBinding(@NonNull LinearLayout rootView, @NonNull TextView destroyMobileText,
                                @NonNull TextView timeText) {
        this.rootView = rootView;
        this.destroyMobileText = destroyMobileText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DestroyMobileBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.destroyMobile;
            TextView destroyMobileText = rootView.findViewById(id);
            if (destroyMobileText == null) {
                break missingId;
            }

            // R.id.tvTime is also looked up by TimeCancelBinding. Each search is confined to the
            // subtree under the rootView passed in, so bindings on separate roots find their own
            // views.
            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new DestroyMobileBinding((LinearLayout) rootView, destroyMobileText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
