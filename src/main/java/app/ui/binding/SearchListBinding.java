/*
 * Wraps an existing view and six required children found under it: an EditText, a FrameLayout, an
 * ImageView, a plain View, a RecyclerView and a TextView. Only bind builds it. Unlike the other
 * bindings here, it keeps the root as a plain View, so any view class may serve as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class SearchListBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot exposes no layout-specific API; callers that need one must cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivDel;

  /**
   * Plain View type: only its presence under the root is checked, not its class.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  public SearchListBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivDel, @NonNull View placeHolderView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivDel = ivDel;
    this.placeHolderView = placeHolderView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Lookups follow field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = rootView.findViewById(id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // There is no cast here, so this bind cannot fail with ClassCastException; it fails only
      // when a child is absent.
      return new SearchListBinding(rootView, etSearch, flSearch, ivDel, placeHolderView,
          recyclerView, tvEmpty);
    }
    // Resolves the failing id's resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
