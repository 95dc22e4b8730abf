/*
 * Holds the views of the fragment_common_manage layout: a MultipleStatusView, a SmartRefreshLayout
 * and a RecyclerView under a FrameLayout root. inflate builds the tree from that layout and passes
 * its root to bind. bind resolves the three children by id in order and throws, naming the first
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dorlalio.group.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonManageBinding implements ViewBinding {

  /**
   * Root FrameLayout returned by getRoot; bind casts its argument to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MultipleStatusView multipleStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecyclerView;

  public FragmentCommonManageBinding(@NonNull FrameLayout rootView,
      @NonNull MultipleStatusView multipleStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.refreshLayout = refreshLayout;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout root, not parent, is returned.
    View root = inflater.inflate(R.layout.fragment_common_manage, parent, false);
    if (attachToParent) {
      // Pass false when the view will be added to a container elsewhere. Passing true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if refreshLayout is absent, the status view check passes and id is
    // R.id.refreshLayout when the block is left.
    missingId: {
      id = R.id.multipleStatusView;
      MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new FragmentCommonManageBinding((FrameLayout) rootView, multipleStatusView,
          refreshLayout, rvRecyclerView);
    }
    // The resource name lets the exception report which id was missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
