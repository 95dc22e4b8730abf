/*
 * Holds typed references to a LinearLayout root and three child views found inside it, so callers
 * reach them through fields instead of repeated lookups. Only bind creates it from an existing
 * view, and getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class CoderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout coderList;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public CoderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coderList,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.coderList = coderList;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoderListBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, with the checks running in field order.
    missingId: {
      id = R.id.coderList;
      LinearLayout coderList = rootView.findViewById(id);
      if (coderList == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CoderListBinding((LinearLayout) rootView, coderList, tvLeft, tvRight);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
