/*
 * Wraps the destroy account layout: a LinearLayout root holding one LinearLayout content
 * container. inflate creates the layout, optionally attaches it, and passes the root to bind. bind
 * checks the single required child before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dorlalio.group.R;

public final class DestroyAccountBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  public DestroyAccountBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DestroyAccountBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DestroyAccountBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is left to the step below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DestroyAccountBinding bind(@androidx.annotation.NonNull View rootView) {
    // With a single lookup there is no labeled block; the id constant is used directly for both
    // the search and the error message.
    LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
    if (contentLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a LinearLayout, or the cast throws ClassCastException.
    return new DestroyAccountBinding((LinearLayout) rootView,
        contentLayout);
  }
}
