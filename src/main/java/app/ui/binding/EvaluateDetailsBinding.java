/*
 * Binds an evaluation detail screen made of an EvaluateDetailsView and a submit area with its own
 * layout and text. inflate creates activity_evaluate_details and passes the root to bind. bind
 * resolves detailsView, submitLayout and tvSubmit in that order, then builds the object or throws
 * naming the first id not found. submitText is read from R.id.tvSubmit as a TextView, the same id
 * that AgreementCaptchaBinding reads as a Button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.evaluate.view.EvaluateDetailsView;

public final class EvaluateDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EvaluateDetailsView details;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final TextView submitText;

    public EvaluateDetailsBinding(@NonNull LinearLayout rootView, @NonNull EvaluateDetailsView details,
                                  @NonNull LinearLayout submitLayout, @NonNull TextView submitText) {
        this.rootView = rootView;
        this.details = details;
        this.submitLayout = submitLayout;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluateDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attachment is the explicit addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_evaluate_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluateDetailsBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.detailsView;
            // The assignment casts to EvaluateDetailsView; a different class under
            // R.id.detailsView throws ClassCastException.
            EvaluateDetailsView detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }

            id = R.id.submitLayout;
            LinearLayout submitLayout = rootView.findViewById(id);
            if (submitLayout == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EvaluateDetailsBinding((LinearLayout) rootView, detailsView, submitLayout, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id by its full resource name, for example submitLayout when
        // detailsView exists but submitLayout does not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
