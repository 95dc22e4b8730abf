/*
 * Holds typed references to views of a tab row with a LinearLayout root: two ConstraintLayouts,
 * three line views and three TextViews labelled all, reply and satisfied. No inflate method is
 * offered, so callers pass a view tree that already exists to bind. bind checks the eight children
 * in a fixed order and either builds the binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class EvaluateTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout allLayout;

    /**
     * The three line views are held as plain View; only their presence is checked.
     */
    @NonNull
    public final View lineAll;

    @NonNull
    public final View lineReply;

    @NonNull
    public final View lineSatisfied;

    @NonNull
    public final ConstraintLayout replayLayout;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvSatisfied;

    public EvaluateTabBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout allLayout, @NonNull View lineAll, @NonNull View lineReply,
            @NonNull View lineSatisfied, @NonNull ConstraintLayout replayLayout,
            @NonNull TextView tvAll, @NonNull TextView tvReply, @NonNull TextView tvSatisfied) {
        this.rootView = rootView;
        this.allLayout = allLayout;
        this.lineAll = lineAll;
        this.lineReply = lineReply;
        this.lineSatisfied = lineSatisfied;
        this.replayLayout = replayLayout;
        this.tvAll = tvAll;
        this.tvReply = tvReply;
        this.tvSatisfied = tvSatisfied;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches rootView and its descendants, and each child is checked in the order
     * allLayout, lineAll, lineReply, lineSatisfied, replayLayout, tvAll, tvReply, tvSatisfied.
     */
    @NonNull
    public static EvaluateTabBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.allLayout;
            ConstraintLayout allLayout = rootView.findViewById(id);
            if (allLayout == null) {
                break missingId;
            }

            id = R.id.lineAll;
            View lineAll = rootView.findViewById(id);
            if (lineAll == null) {
                break missingId;
            }

            id = R.id.lineReply;
            View lineReply = rootView.findViewById(id);
            if (lineReply == null) {
                break missingId;
            }

            id = R.id.lineSatisfied;
            View lineSatisfied = rootView.findViewById(id);
            if (lineSatisfied == null) {
                break missingId;
            }

            id = R.id.replayLayout;
            ConstraintLayout replayLayout = rootView.findViewById(id);
            if (replayLayout == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvReply;
            TextView tvReply = rootView.findViewById(id);
            if (tvReply == null) {
                break missingId;
            }

            id = R.id.tvSatisfied;
            TextView tvSatisfied = rootView.findViewById(id);
            if (tvSatisfied == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type throws
            // ClassCastException at this cast.
            return new EvaluateTabBinding((LinearLayout) rootView, allLayout, lineAll, lineReply,
                    lineSatisfied, replayLayout, tvAll, tvReply, tvSatisfied);
        }
        // Example: if tvReply is missing, the six lookups before it succeed, id holds
        // R.id.tvReply, and tvSatisfied is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
