/*
 * Gives typed access to the views of the activity_reconciliation layout: a header row, a total
 * TextView, and a list area built from a SmartRefreshLayout, a RecyclerView and a
 * MultipleStatusView. inflate builds the tree and delegates to bind. bind resolves each child by
 * id in a fixed order and throws, naming the first one it cannot find. Instances hold only these
 * final references.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReconciliationBinding implements ViewBinding {

  /**
   * The outer LinearLayout; contentView is a separate child found by id, not this root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MultipleStatusView multipleStatusView2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTotal;

  public ActivityReconciliationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout llHeader,
      @NonNull MultipleStatusView multipleStatusView2, @NonNull RecyclerView recyclerView2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llHeader = llHeader;
    this.multipleStatusView2 = multipleStatusView2;
    this.recyclerView2 = recyclerView2;
    this.refreshLayout = refreshLayout;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReconciliationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReconciliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root; attaching, if
    // asked, happens below.
    View root = inflater.inflate(R.layout.activity_reconciliation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReconciliationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches rootView and its descendants. For example, a tree lacking only tvTotal
    // passes the first five checks and exits with id set to R.id.tvTotal.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.multipleStatusView2;
      MultipleStatusView multipleStatusView2 = rootView.findViewById(id);
      if (multipleStatusView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException after all
      // lookups succeed.
      return new ActivityReconciliationBinding((LinearLayout) rootView, contentView, llHeader,
          multipleStatusView2, recyclerView2, refreshLayout, tvTotal);
    }
    // The resource name, such as package:id/tvTotal, makes the NullPointerException message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
