/*
 * Binds the activity_verification layout, whose root is a ConstraintLayout, to ten direct view
 * references and one nested binding for an included layout. inflate builds the tree and calls
 * bind, which looks up each child by ID in field order and binds the included toolbar as soon as
 * it is found. The holder is returned only after the last lookup succeeds, and a null lookup
 * throws NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.verification.view.GroupInforView;

public final class VerificationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it has the same type as numberLayout, so those two constructor
   * arguments can be swapped without a compile error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentNumber;

  @NonNull
  public final GroupInforView groupView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ConstraintLayout numberLayout;

  /**
   * Holds the binding built from the view with ID toolbar rather than that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding toolbar;

  @NonNull
  public final TextView tvAvailableNumber;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView useless;

  @NonNull
  public final LinearLayout useless1;

  @NonNull
  public final TextView useless2;

  public VerificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentNumber,
      @NonNull GroupInforView groupView, @NonNull ImageView ivAdd, @NonNull ImageView ivLess,
      @NonNull ConstraintLayout numberLayout, @NonNull LayoutTitleBarBinding toolbar,
      @NonNull TextView tvAvailableNumber, @NonNull TextView tvSure, @NonNull TextView useless,
      @NonNull LinearLayout useless1, @NonNull TextView useless2) {
    this.rootView = rootView;
    this.currentNumber = currentNumber;
    this.groupView = groupView;
    this.ivAdd = ivAdd;
    this.ivLess = ivLess;
    this.numberLayout = numberLayout;
    this.toolbar = toolbar;
    this.tvAvailableNumber = tvAvailableNumber;
    this.tvSure = tvSure;
    this.useless = useless;
    this.useless1 = useless1;
    this.useless2 = useless2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, the same as calling the other entry point with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is passed to bind; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID; the toolbar step leaves it at R.id.toolbar until the
    // tvAvailableNumber lookup reassigns it.
    int id;
    missingId: {
      id = R.id.currentNumber;
      TextView currentNumber = rootView.findViewById(id);
      if (currentNumber == null) {
        break missingId;
      }

      id = R.id.groupView;
      GroupInforView groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivLess;
      ImageView ivLess = rootView.findViewById(id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      // Uses the AndroidX ConstraintLayout imported above, so a numberLayout of another layout
      // type fails the assignment cast.
      ConstraintLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout, then handed to
      // LayoutTitleBarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included layout
      // is raised from LayoutTitleBarBinding and not through this method's missing-ID message.
      LayoutTitleBarBinding binding_toolbar = LayoutTitleBarBinding.bind(toolbar);

      id = R.id.tvAvailableNumber;
      TextView tvAvailableNumber = rootView.findViewById(id);
      if (tvAvailableNumber == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.useless;
      TextView useless = rootView.findViewById(id);
      if (useless == null) {
        break missingId;
      }

      id = R.id.useless1;
      LinearLayout useless1 = rootView.findViewById(id);
      if (useless1 == null) {
        break missingId;
      }

      id = R.id.useless2;
      TextView useless2 = rootView.findViewById(id);
      if (useless2 == null) {
        break missingId;
      }

      // Passes binding_toolbar rather than the raw toolbar view, matching the constructor's
      // LayoutTitleBarBinding parameter; the root cast requires a ConstraintLayout.
      return new VerificationBinding((ConstraintLayout) rootView, currentNumber, groupView, ivAdd,
          ivLess, numberLayout, binding_toolbar, tvAvailableNumber, tvSure, useless, useless1,
          useless2);
    }
    // Reached only through a break, since the block ends in a return. For example, if all earlier
    // views are found but useless1 is missing, the message reports R.id.useless1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
