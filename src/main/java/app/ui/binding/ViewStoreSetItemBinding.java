/*
 * Binds a row whose ConstraintLayout root holds a RelativeLayout, a LinearLayout, an ImageView, a
 * RoundedImageView, a FrameLayout and four text views. bind looks up nine ids in alphabetical
 * order and throws a NullPointerException naming the first absent one. It casts the root only
 * after all are found. The constructor takes the views in that lookup order, which differs from
 * the field declaration order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one store picture row so callers skip repeated findViewById calls. This class
 * has no inflate, so the layout must be inflated elsewhere and passed to bind.
 */
public final class ViewStoreSetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  /**
   * showLayout is declared last but sits sixth among the constructor parameters, matching where
   * its id falls in the lookup order.
   */
  @NonNull
  public final FrameLayout showLayout;

  /**
   * Passing arguments by field order instead of this parameter order would put showLayout where
   * tvBottomHint is expected and fail to compile, since FrameLayout is not a TextView.
   */
  public ViewStoreSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPicture,
      @NonNull FrameLayout showLayout, @NonNull TextView tvBottomHint, @NonNull TextView tvHint,
      @NonNull TextView tvMust, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.imageLayout = imageLayout;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.showLayout = showLayout;
    this.tvBottomHint = tvBottomHint;
    this.tvHint = tvHint;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSetItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.addLayout;
      RelativeLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // ivPicture must be a RoundedImageView in the layout; an ordinary ImageView with this id
      // would throw ClassCastException at this assignment, not the missing-view error.
      RoundedImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.showLayout;
      FrameLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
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

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ViewStoreSetItemBinding((ConstraintLayout) rootView, addLayout, imageLayout,
          ivDelete, ivPicture, showLayout, tvBottomHint, tvHint, tvMust, tvTitle);
    }
    // If, say, addLayout through ivPicture are found but showLayout is not, id holds showLayout's
    // id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
