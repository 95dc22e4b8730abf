/*
 * Holds typed references to the activity_forget_password layout's three InputItemView fields, its
 * submit TextView and its LinearLayout root. Both inflate overloads end in bind. bind checks
 * inputCaptcha, inputShow, inputSure and tvSubmit in that order and throws on the first one that
 * is absent, so a binding only exists when all four are present.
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
import com.dorlalio.group.module.login.view.InputItemView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InputItemView inputCaptcha;

    @NonNull
    public final InputItemView inputShow;

    @NonNull
    public final InputItemView inputSure;

    @NonNull
    public final TextView tvSubmit;

    public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull InputItemView inputCaptcha, @NonNull InputItemView inputShow,
            @NonNull InputItemView inputSure, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.inputCaptcha = inputCaptcha;
        this.inputShow = inputShow;
        this.inputSure = inputSure;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and no
        // addView call is made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; when attachToParent is true the
        // root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.inputCaptcha;
            InputItemView inputCaptcha = rootView.findViewById(id);
            if (inputCaptcha == null) {
                break missingId;
            }

            id = R.id.inputShow;
            InputItemView inputShow = rootView.findViewById(id);
            if (inputShow == null) {
                break missingId;
            }

            id = R.id.inputSure;
            InputItemView inputSure = rootView.findViewById(id);
            if (inputSure == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException rather than with the missing-view message.
            return new ActivityForgetPasswordBinding((LinearLayout) rootView, inputCaptcha,
                    inputShow, inputSure, tvSubmit);
        }
        // If only tvSubmit is missing, the first three lookups succeed, id ends as R.id.tvSubmit,
        // and the message names that one resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
