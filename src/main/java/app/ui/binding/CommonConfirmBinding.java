/*
 * Binds the cancel button, confirm button and divider of a confirm layout whose root is a
 * LinearLayout. Only bind is offered, so callers inflate or obtain the root themselves and pass it
 * in. bind resolves the three ids in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.group.R;

public final class CommonConfirmBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView commonConfirmCancel;

  @androidx.annotation.NonNull
  public final TextView commonConfirmConfirm;

  /**
   * Held as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View commonConfirmLine;

  /**
   * Assigns the three views unchecked; bind is the route that verifies them.
   */
  public CommonConfirmBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView commonConfirmCancel,
      @androidx.annotation.NonNull TextView commonConfirmConfirm,
      @androidx.annotation.NonNull View commonConfirmLine) {
    this.rootView = rootView;
    this.commonConfirmCancel = commonConfirmCancel;
    this.commonConfirmConfirm = commonConfirmConfirm;
    this.commonConfirmLine = commonConfirmLine;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommonConfirmBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonConfirmCancel;
      TextView commonConfirmCancel = rootView.findViewById(id);
      if (commonConfirmCancel == null) {
        break missingId;
      }

      id = R.id.commonConfirmConfirm;
      TextView commonConfirmConfirm = rootView.findViewById(id);
      if (commonConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.commonConfirmLine;
      View commonConfirmLine = rootView.findViewById(id);
      if (commonConfirmLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException in the cast.
      return new CommonConfirmBinding((LinearLayout) rootView,
          commonConfirmCancel, commonConfirmConfirm, commonConfirmLine);
    }
    // If only the divider is missing, id is R.id.commonConfirmLine and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
