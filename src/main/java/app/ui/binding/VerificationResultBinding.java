/*
 * Holds the views of the verification result screen under a ConstraintLayout root: two text views
 * used as buttons, a GroupInforView, a nested title bar binding named toolbar, two more text
 * views, an ImageView and a LinearLayout. inflate builds the layout and passes the root to bind.
 * bind checks each id in field order and, for toolbar, binds the nested title bar views before
 * going on. The holder is created only after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlalio.group.R;

public final class VerificationResultBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView BackToCon;

  @androidx.annotation.NonNull
  public final TextView BackToMain;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.verification.view.GroupInforView groupView;

  /**
   * A binding rather than a view, so the toolbar's own children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final LayoutTitleBarBinding toolbar;

  @androidx.annotation.NonNull
  public final TextView tvCountTimer;

  @androidx.annotation.NonNull
  public final TextView tvNumber;

  /**
   * Although named useless, this view is still required by bind, so removing it from the layout
   * makes binding throw.
   */
  @androidx.annotation.NonNull
  public final ImageView useless;

  @androidx.annotation.NonNull
  public final LinearLayout useless1;

  /**
   * Assigns the arguments as given; only bind verifies that they exist.
   */
  public VerificationResultBinding(
      @androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull
      TextView BackToCon,
      @androidx.annotation.NonNull TextView BackToMain,
      @androidx.annotation.NonNull com.dorlalio.group.module.verification.view.GroupInforView groupView,
      @androidx.annotation.NonNull LayoutTitleBarBinding toolbar,
      @androidx.annotation.NonNull TextView tvCountTimer,
      @androidx.annotation.NonNull TextView tvNumber,
      @androidx.annotation.NonNull ImageView useless,
      @androidx.annotation.NonNull
      LinearLayout useless1) {
    this.rootView = rootView;
    this.BackToCon = BackToCon;
    this.BackToMain = BackToMain;
    this.groupView = groupView;
    this.toolbar = toolbar;
    this.tvCountTimer = tvCountTimer;
    this.tvNumber = tvNumber;
    this.useless = useless;
    this.useless1 = useless1;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VerificationResultBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VerificationResultBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if any, gives the root its layout params; attachment is left to the check below.
    View root = inflater.inflate(R.layout.activity_verrfication_result, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VerificationResultBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up anywhere under rootView, including rootView itself.
      id = R.id.BackToCon;
      TextView BackToCon = rootView.findViewById(id);
      if (BackToCon == null) {
        break missingId;
      }

      id = R.id.BackToMain;
      TextView BackToMain = rootView.findViewById(id);
      if (BackToMain == null) {
        break missingId;
      }

      id = R.id.groupView;
      com.dorlalio.group.module.verification.view.GroupInforView groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View so only its presence is checked here; the nested bind resolves what
      // is inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing view inside the toolbar fails in LayoutTitleBarBinding.bind, before any later
      // id is checked.
      LayoutTitleBarBinding binding_toolbar = LayoutTitleBarBinding.bind(toolbar);

      id = R.id.tvCountTimer;
      TextView tvCountTimer = rootView.findViewById(id);
      if (tvCountTimer == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.useless;
      ImageView useless = rootView.findViewById(id);
      if (useless == null) {
        break missingId;
      }

      id = R.id.useless1;
      LinearLayout useless1 = rootView.findViewById(id);
      if (useless1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new VerificationResultBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          BackToCon, BackToMain, groupView, binding_toolbar, tvCountTimer, tvNumber, useless,
          useless1);
    }
    // Example: with the toolbar bound but tvNumber absent, id is R.id.tvNumber and the message
    // reports that entry, so useless and useless1 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
