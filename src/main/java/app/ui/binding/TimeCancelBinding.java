/*
 * Wraps an existing LinearLayout with a cancel text and a time text, which bind looks up once;
 * there is no inflate method. A missing R.id.tvCancel or R.id.tvTime ends in a
 * NullPointerException naming that id, with tvCancel checked first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class TimeCancelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView timeText;

    public TimeCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
                             @NonNull TextView timeText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeCancelBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TimeCancelBinding((LinearLayout) rootView, cancelText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
