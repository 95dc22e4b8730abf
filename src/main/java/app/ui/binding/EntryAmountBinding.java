/*
 * Binds an amount-entry list screen: a content layout, a header layout, a MultipleStatusView, a
 * RecyclerView, a SmartRefreshLayout, a title HorizontalItemView, and total, amount and number
 * texts. inflate builds activity_entry_amount and forwards the root to bind. bind resolves the
 * nine children in a fixed order and returns only when every one is present. Fields are named for
 * their role rather than their id, for example contentLayout from R.id.contentView and statusView
 * from R.id.multipleStatusView2, so searching for a field by its id name will not find it.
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

import com.classic.common.MultipleStatusView;
import com.dorlalio.group.R;
import com.dorlalio.group.module.funds.reconciliation.view.HorizontalItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EntryAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Looked up as R.id.multipleStatusView2, a different id from the R.id.multipleStatusView read
     * by DetailActivityBinding.
     */
    @NonNull
    public final MultipleStatusView statusView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final HorizontalItemView titleItem;

    @NonNull
    public final TextView allTotalText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView numberText;

    public EntryAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                              @NonNull LinearLayout headerLayout,
                              @NonNull MultipleStatusView statusView, @NonNull RecyclerView recycler,
                              @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalItemView titleItem,
                              @NonNull TextView allTotalText, @NonNull TextView amountText,
                              @NonNull TextView numberText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.statusView = statusView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.titleItem = titleItem;
        this.allTotalText = allTotalText;
        this.amountText = amountText;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EntryAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: no parent is given, so the root's layout attributes are not resolved
        // against one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EntryAmountBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater here. It is done by the addView below, so the
        // view passed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.activity_entry_amount, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EntryAmountBinding bind(@NonNull View rootView) {

        // id is overwritten before each lookup, so after a break it holds exactly the id whose
        // view was null.
        int id;
        // A null result at any step jumps past the return to the throw. Views found before the
        // failure are discarded.
        missingId:
        {
            id = R.id.contentView;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.multipleStatusView2;
            MultipleStatusView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // R.id.recycler is also used by PopEvaluateFilterBinding. The search stays within this
            // root, so only a RecyclerView under this layout is found.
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

            id = R.id.titleItemView;
            // findViewById is generic, so the cast to HorizontalItemView happens on this
            // assignment. A view of another class under this id throws ClassCastException here
            // rather than returning null.
            HorizontalItemView titleItem = rootView.findViewById(id);
            if (titleItem == null) {
                break missingId;
            }

            id = R.id.tvAllTotal;
            TextView allTotalText = rootView.findViewById(id);
            if (allTotalText == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout; any other class throws ClassCastException
            // before the object is built.
            return new EntryAmountBinding((LinearLayout) rootView, contentLayout, headerLayout,
                    statusView, recycler, refreshLayout, titleItem, allTotalText, amountText,
                    numberText);
        }
        // If, for example, tvAmount is absent but earlier lookups succeed, the message ends with
        // the full resource name for tvAmount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
