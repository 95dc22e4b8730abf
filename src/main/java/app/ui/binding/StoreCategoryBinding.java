/*
 * Holds the store-category screen's LinearLayout root, a FlexboxLayout, a divider view and the
 * tvSave text. inflate inflates the layout detached and adds its root to the parent only when
 * attachToParent is true; the one-argument form passes no parent and false. bind looks up the
 * three ids in order and throws naming the first missing one. It casts the root to LinearLayout
 * only once all are found.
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

import com.dorlalio.group.R;
import com.google.android.flexbox.FlexboxLayout;

public final class StoreCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout categoryFlex;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextView tvSave;

  public StoreCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout categoryFlex, @NonNull View dividerTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.categoryFlex = categoryFlex;
    this.dividerTitle = dividerTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_category, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so a null parent works only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.categoryFlex;
      FlexboxLayout categoryFlex = rootView.findViewById(id);
      if (categoryFlex == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      // dividerTitle is typed as plain View, so any view type with this id satisfies the lookup.
      View dividerTitle = rootView.findViewById(id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the lookups have succeeded.
      return new StoreCategoryBinding((LinearLayout) rootView, categoryFlex, dividerTitle, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
