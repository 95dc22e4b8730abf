/*
 * Binds an already inflated form block whose root is a ConstraintLayout holding a RecyclerView and
 * four text views; no inflate exists, so the caller inflates the layout and passes its root to
 * bind. bind looks up the five ids in order and casts the root only after all are found. A missing
 * id throws NullPointerException naming that id. A complete layout whose root is not a
 * ConstraintLayout throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class RecyclerFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  public RecyclerFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBottomHint, @NonNull TextView tvHint,
      @NonNull TextView tvMust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBottomHint = tvBottomHint;
    this.tvHint = tvHint;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFormBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // recyclerView is the first lookup, so when it is absent the error names it even if other
      // views are also missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyclerFormBinding((ConstraintLayout) rootView, recyclerView, tvBottomHint,
          tvHint, tvMust, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
