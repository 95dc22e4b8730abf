/*
 * Binds the view_policy_check content, an ImageView and a TextView, inside a parent the caller
 * supplies. inflate adds the layout's views to that parent and then binds the parent itself, so
 * getRoot returns the caller's container rather than a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

import java.util.Objects;

public final class ViewPolicyCheckBinding implements ViewBinding {

  /**
   * Typed as plain View because the root is whatever view bind receives; from inflate, that is the
   * parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  public ViewPolicyCheckBinding(@NonNull View rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPolicyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null root makes LayoutInflater add the inflated content to parent.
    inflater.inflate(R.layout.view_policy_check, parent);
    // parent, not the inflated view, is bound, so lookups search everything under parent; another
    // view with the id ivSelect or tvContent elsewhere in parent could be matched instead.
    return bind(parent);
  }

  @NonNull
  public static ViewPolicyCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored as a plain View.
      return new ViewPolicyCheckBinding(rootView, ivSelect, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
