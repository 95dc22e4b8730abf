/*
 * Binds an enter-code screen whose root LinearLayout holds a CodeEditView and two text views.
 * inflate creates activity_enter_code and passes its root to bind. bind resolves the three
 * children by id in order and builds the object only when all are present; otherwise it reports
 * the first missing id by its resource name. The fields nestLabel and uselessLabel come from the
 * ids nest and useless.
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
import com.dorlalio.group.module.scan.view.CodeEditView;

public final class EnterCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CodeEditView codeView;

    @NonNull
    public final TextView nestLabel;

    @NonNull
    public final TextView uselessLabel;

    public EnterCodeBinding(@NonNull LinearLayout rootView, @NonNull CodeEditView codeView,
                            @NonNull TextView nestLabel,
                            @NonNull TextView uselessLabel) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.nestLabel = nestLabel;
        this.uselessLabel = uselessLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnterCodeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent resolves layout parameters only. If attachToParent is true, the root is added
        // afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnterCodeBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.codeView;
            // The assignment casts the found view to CodeEditView. A different view class under
            // R.id.codeView throws ClassCastException here.
            CodeEditView codeView = rootView.findViewById(id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.nest;
            TextView nest = rootView.findViewById(id);
            if (nest == null) {
                break missingId;
            }

            id = R.id.useless;
            TextView useless = rootView.findViewById(id);
            if (useless == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EnterCodeBinding((LinearLayout) rootView, codeView, nest, useless);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
