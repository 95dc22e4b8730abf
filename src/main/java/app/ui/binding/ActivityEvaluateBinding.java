/*
 * Holds typed references to the views of the activity_evaluation layout: a filter view, a status
 * view, a RecyclerView and a SmartRefreshLayout, all under a LinearLayout root. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks each child
 * up by ID and either returns a new binding or throws, naming the first ID it could not find. The
 * fields are final and are set once by the constructor, so a binding stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.group.R;
import com.dorlalio.group.module.evaluate.view.EvaluateFilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEvaluateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EvaluateFilterView filterView;

    @NonNull
    public final MultipleStatusView multipleStatusView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ActivityEvaluateBinding(@NonNull LinearLayout rootView,
            @NonNull EvaluateFilterView filterView, @NonNull MultipleStatusView multipleStatusView,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.filterView = filterView;
        this.multipleStatusView = multipleStatusView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the XML root's layout attributes get no
        // container to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so parent only supplies layout params and attaching is
        // left to the explicit addView below. parent must therefore be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvaluateBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's ID.
        int id;
        missingId: {
            id = R.id.filterView;
            EvaluateFilterView filterView = rootView.findViewById(id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.multipleStatusView;
            MultipleStatusView multipleStatusView = rootView.findViewById(id);
            if (multipleStatusView == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException even when all four children were found.
            return new ActivityEvaluateBinding((LinearLayout) rootView, filterView,
                    multipleStatusView, recycler, refreshLayout);
        }
        // Example: if filterView and multipleStatusView are found but R.id.recycler is not, id
        // still holds R.id.recycler here. getResourceName turns it into its package:type/name form
        // for the message, and refreshLayout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
