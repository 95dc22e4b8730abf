/*
 * Holds the store-input screen's LinearLayout root, a RecyclerView, two text views and a nested
 * binding for the included title bar. inflate inflates detached and attaches the root to the
 * parent only on request. bind checks ids in order. For the title bar it first requires the
 * included view, then hands that view to LayoutTitleBarBinding.bind, so the nested binding runs
 * before the last two text views are looked up.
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

import com.dorlalio.group.R;

public final class StoreInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddLanguage;

  @NonNull
  public final TextView tvDescribe;

  public StoreInputBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAddLanguage,
      @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAddLanguage = tvAddLanguage;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_input, parent, false);
    // A true attachToParent needs a non-null parent, which the one-argument form never supplies.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included view is looked up as a plain View; its own children are bound by
      // LayoutTitleBarBinding.
      View titleBar = rootView.findViewById(id);
      // Declared before the null check so the break can run first; it is assigned only on the path
      // where the included view exists.
      LayoutTitleBarBinding binding_titleBar;
      if (titleBar == null) {
        break missingId;
      }
      binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAddLanguage;
      TextView tvAddLanguage = rootView.findViewById(id);
      if (tvAddLanguage == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The screen and the title bar share one inflated tree: titleBar wraps a view found inside
      // rootView, not a separate copy.
      return new StoreInputBinding((LinearLayout) rootView, recyclerView, binding_titleBar,
          tvAddLanguage, tvDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
