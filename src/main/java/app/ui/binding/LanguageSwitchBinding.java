/*
 * Wraps a ConstraintLayout root and seven required child views as final fields: a RelativeLayout,
 * three ImageViews, two plain Views and a TextView. bind is the only factory. It finds each child
 * by id under the given root and fails fast on the first absent one; otherwise it builds the
 * binding around that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class LanguageSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivCn;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivKm;

  /**
   * Typed as plain View, like rightLeft, so any widget class carrying this id is accepted; only
   * its presence is checked.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View rightLeft;

  @NonNull
  public final TextView tvLanguage;

  public LanguageSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivCn, @NonNull ImageView ivEn,
      @NonNull ImageView ivKm, @NonNull View lineLeft, @NonNull View rightLeft,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCn = ivCn;
    this.ivEn = ivEn;
    this.ivKm = ivKm;
    this.lineLeft = lineLeft;
    this.rightLeft = rightLeft;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSwitchBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // The seven lookups run in declaration order. If, say, both ivEn and tvLanguage are absent,
    // the break happens at ivEn, and only that name appears in the exception.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCn;
      ImageView ivCn = rootView.findViewById(id);
      if (ivCn == null) {
        break missingId;
      }

      id = R.id.ivEn;
      ImageView ivEn = rootView.findViewById(id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.ivKm;
      ImageView ivKm = rootView.findViewById(id);
      if (ivKm == null) {
        break missingId;
      }

      id = R.id.lineLeft;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.rightLeft;
      View rightLeft = rootView.findViewById(id);
      if (rightLeft == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root view itself is cast rather than searched for. bind must therefore be given the
      // layout's top-level ConstraintLayout, not a child, or the cast throws ClassCastException.
      return new LanguageSwitchBinding((ConstraintLayout) rootView, contentLayout, ivCn, ivEn,
          ivKm, lineLeft, rightLeft, tvLanguage);
    }
    // getResourceName maps the id to its entry name. The exception is a NullPointerException even
    // though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
