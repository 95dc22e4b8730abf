/*
 * Binds an already inflated view to six children: a content LinearLayout and text views under
 * tvAmount, tvCoder, tvDetails, tvEntryAmount and tvFirst. It has no inflate method and keeps its
 * root as a plain View, so the caller inflates the view and bind accepts any root type. The first
 * missing ID aborts bind with a NullPointerException naming it, so every field of a returned
 * binding is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class RecordItemBinding implements ViewBinding {
  /**
   * Typed View rather than LinearLayout, so getRoot returns exactly what was passed to bind, with
   * no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView coder;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView entryAmount;

  @NonNull
  public final TextView first;

  public RecordItemBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView amount, @NonNull TextView coder, @NonNull TextView details,
      @NonNull TextView entryAmount, @NonNull TextView first) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.amount = amount;
    this.coder = coder;
    this.details = details;
    this.entryAmount = entryAmount;
    this.first = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tvCoder;
      TextView coder = rootView.findViewById(id);
      if (coder == null) {
        break missingId;
      }

      // Lookups run in field order. With both tvDetails and tvFirst missing, the error names
      // tvDetails.
      id = R.id.tvDetails;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tvEntryAmount;
      TextView entryAmount = rootView.findViewById(id);
      if (entryAmount == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      // There is no cast here, so bind never throws ClassCastException for the root itself; only a
      // child of the wrong type can cause one.
      return new RecordItemBinding(rootView, contentLayout, amount, coder, details, entryAmount,
          first);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
