/*
 * Holds typed references to the dialog_common_confirm layout: a message and a title TextView, a
 * title LinearLayout and a nested CommonConfirmBinding for the view with ID commonConfirmBtn.
 * inflate builds the tree and hands its root to bind. bind finds each child, wraps the button view
 * in its own binding, and builds this object or throws naming the first missing ID.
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

public final class DialogCommonConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding object rather than a View; it is obtained from CommonConfirmBinding.bind in
     * this class's bind.
     */
    @NonNull
    public final CommonConfirmBinding confirmButton;

    @NonNull
    public final TextView confirmMessage;

    @NonNull
    public final TextView confirmTitle;

    @NonNull
    public final LinearLayout confirmTitleLayout;

    public DialogCommonConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull CommonConfirmBinding confirmButton, @NonNull TextView confirmMessage,
            @NonNull TextView confirmTitle, @NonNull LinearLayout confirmTitleLayout) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.confirmMessage = confirmMessage;
        this.confirmTitle = confirmTitle;
        this.confirmTitleLayout = confirmTitleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching happens only through addView below, which requires
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.commonConfirmBtn;
            View confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // The found view is wrapped at once, before the message, title and title-layout
            // lookups, so any failure inside the nested bind comes before those checks run.
            CommonConfirmBinding binding_confirmButton = CommonConfirmBinding.bind(confirmButton);

            id = R.id.commonConfirmMsg;
            TextView confirmMessage = rootView.findViewById(id);
            if (confirmMessage == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitle;
            TextView confirmTitle = rootView.findViewById(id);
            if (confirmTitle == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitleLayout;
            LinearLayout confirmTitleLayout = rootView.findViewById(id);
            if (confirmTitleLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast, and the nested binding fills the
            // confirmButton slot in place of the raw View.
            return new DialogCommonConfirmBinding((LinearLayout) rootView, binding_confirmButton,
                    confirmMessage, confirmTitle, confirmTitleLayout);
        }
        // Example: if commonConfirmMsg is found but commonConfirmTitle is not, id holds
        // R.id.commonConfirmTitle and the title-layout lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
