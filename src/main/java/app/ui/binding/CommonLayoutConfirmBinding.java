/*
 * Binds a confirmation layout with cancel and confirm texts, a message, a title and a title row.
 * inflate builds common_layout_confirm and feeds its root into bind, which finds the five children
 * by id and fails on the first absent one. bind can also be called directly on a view inflated
 * elsewhere. The one-argument inflate is the detached form with no parent.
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

public final class CommonLayoutConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    public CommonLayoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
                                      @NonNull TextView confirm, @NonNull TextView message, @NonNull TextView title,
                                      @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.message = message;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attachment, so the root is created without a
     * parent to resolve its layout attributes against.
     */
    @NonNull
    public static CommonLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can be resolved against it.
        // Attaching is left to the explicit addView below, so the view returned here is the
        // layout's own root and not the parent.
        View root = inflater.inflate(R.layout.common_layout_confirm, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutConfirmBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Lookups run in this order. If several ids are missing, the exception names
            // commonConfirmCancel before the others.
            id = R.id.commonConfirmCancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.commonConfirmConfirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.commonConfirmMsg;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.commonConfirmTitleLayout;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CommonLayoutConfirmBinding((LinearLayout) rootView, cancel, confirm, message, title,
                    titleLayout);
        }
        // The full resource name of the first missing id, of the form package:id/entryName, goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
