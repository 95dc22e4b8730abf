/*
 * Holds typed references to the dialog_common_list layout: two divider views, a bottom action row,
 * a RecyclerView, cancel, confirm and title TextViews, and a LinearLayout root. The inflate
 * overloads build that layout and pass its root to bind. bind checks the seven child IDs in a
 * fixed order and either builds the binding or throws naming the first ID that has no view. Every
 * field is final and non-null once constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class DialogCommonListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerAction;

    @NonNull
    public final View dividerTitle;

    @NonNull
    public final LinearLayout llBottomAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    public DialogCommonListBinding(@NonNull LinearLayout rootView, @NonNull View dividerAction,
            @NonNull View dividerTitle, @NonNull LinearLayout llBottomAction,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dividerAction = dividerAction;
        this.dividerTitle = dividerTitle;
        this.llBottomAction = llBottomAction;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached and has no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached only by the addView below,
        // so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.dividerAction;
            // The two dividers are looked up as plain View, so a view of any type carrying that ID
            // satisfies the check.
            View dividerAction = rootView.findViewById(id);
            if (dividerAction == null) {
                break missingId;
            }

            id = R.id.dividerTitle;
            View dividerTitle = rootView.findViewById(id);
            if (dividerTitle == null) {
                break missingId;
            }

            id = R.id.llBottomAction;
            LinearLayout llBottomAction = rootView.findViewById(id);
            if (llBottomAction == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root itself to be a LinearLayout; otherwise the cast throws
            // ClassCastException after all seven lookups have succeeded.
            return new DialogCommonListBinding((LinearLayout) rootView, dividerAction, dividerTitle,
                    llBottomAction, recyclerView, tvCancel, tvConfirm, tvTitle);
        }
        // Example: if tvConfirm is the only view absent, the five lookups before it succeed, id
        // holds R.id.tvConfirm, and tvTitle is never looked up, so the message names only
        // tvConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
