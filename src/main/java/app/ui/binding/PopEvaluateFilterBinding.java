/*
 * Binds a popup layout with a dismiss area and a RecyclerView. inflate builds pop_evaluate_filter
 * and passes its root to bind. bind requires both R.id.dismissLayout and R.id.recycler under that
 * root and throws NullPointerException naming the first one missing. dismissLayout is typed as
 * plain View, so any view class under that id is accepted.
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

import com.dorlalio.group.R;

public final class PopEvaluateFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dismissLayout;

    @NonNull
    public final RecyclerView recycler;

    public PopEvaluateFilterBinding(@NonNull LinearLayout rootView, @NonNull View dismissLayout,
                                    @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.dismissLayout = dismissLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopEvaluateFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEvaluateFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The addView below attaches the root and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_evaluate_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEvaluateFilterBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.dismissLayout;
            View dismissLayout = rootView.findViewById(id);
            if (dismissLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            // The assignment casts to RecyclerView; a different class under R.id.recycler throws
            // ClassCastException here.
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another class throws ClassCastException.
            return new PopEvaluateFilterBinding((LinearLayout) rootView, dismissLayout, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
