/*
 * Binds the detail screen: a commit text, a SmartRefreshLayout, a MultipleStatusView, and an
 * included product detail section that gets its own nested ProductDetailBinding. inflate builds
 * detail_activity and passes the root to bind. bind resolves the top-level views in order and,
 * when it reaches the include, binds its children at once, so callers reach them through
 * detailContent rather than by id. The only return comes after every check passes, so a failed
 * lookup never yields a partial object.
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

import com.classic.common.MultipleStatusView;
import com.dorlalio.group.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DetailActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView commitText;

    /**
     * Holds the nested binding for the included section rather than the included view, so that
     * section's children are reached through this object.
     */
    @NonNull
    public final ProductDetailBinding detailContent;

    @NonNull
    public final MultipleStatusView statusView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public DetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView commitText,
                                 @NonNull ProductDetailBinding detailContent,
                                 @NonNull MultipleStatusView statusView,
                                 @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.commitText = commitText;
        this.detailContent = detailContent;
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_activity, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailActivityBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.detail_tv_commit;
            TextView commitText = rootView.findViewById(id);
            if (commitText == null) {
                break missingId;
            }

            // Only the include's root is checked here. Whatever ProductDetailBinding.bind requires
            // of its own children is handled inside that call, and anything it throws propagates
            // before the status view and refresh layout are looked up.
            id = R.id.includeDetailContent;
            View detailContent = rootView.findViewById(id);
            if (detailContent == null) {
                break missingId;
            }
            ProductDetailBinding binding_detailContent = ProductDetailBinding.bind(detailContent);

            id = R.id.multipleStatusView;
            MultipleStatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new DetailActivityBinding((LinearLayout) rootView, commitText, binding_detailContent,
                    statusView, refreshLayout);
        }
        // Names the first missing id in lookup order, for example includeDetailContent when the
        // include is absent but the commit text exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
