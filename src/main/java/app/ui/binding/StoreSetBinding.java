/*
 * Binds the activity_store_set layout to four required child views held alongside its LinearLayout
 * root. inflate builds the tree and calls bind, which finds setHeader, setInside, setLOGO and
 * tvSubmit in that order and throws NullPointerException naming the first one not found.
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
import com.dorlalio.group.module.login.view.StoreSetItemMultiView;
import com.dorlalio.group.module.login.view.StoreSetItemView;

public final class StoreSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StoreSetItemView setHeader;

  /**
   * Typed as StoreSetItemMultiView while setHeader and setLOGO use StoreSetItemView. The layout
   * must therefore give this ID that exact type or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final StoreSetItemMultiView setInside;

  @NonNull
  public final StoreSetItemView setLOGO;

  @NonNull
  public final TextView tvSubmit;

  public StoreSetBinding(@NonNull LinearLayout rootView, @NonNull StoreSetItemView setHeader,
      @NonNull StoreSetItemMultiView setInside, @NonNull StoreSetItemView setLOGO,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.setHeader = setHeader;
    this.setInside = setInside;
    this.setLOGO = setLOGO;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the result is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSetBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup. For example, with setHeader and setInside present
    // but setLOGO absent, the message names R.id.setLOGO and tvSubmit is never looked up.
    missingId: {
      id = R.id.setHeader;
      StoreSetItemView setHeader = rootView.findViewById(id);
      if (setHeader == null) {
        break missingId;
      }

      id = R.id.setInside;
      StoreSetItemMultiView setInside = rootView.findViewById(id);
      if (setInside == null) {
        break missingId;
      }

      id = R.id.setLOGO;
      StoreSetItemView setLOGO = rootView.findViewById(id);
      if (setLOGO == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new StoreSetBinding((LinearLayout) rootView, setHeader, setInside, setLOGO, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
