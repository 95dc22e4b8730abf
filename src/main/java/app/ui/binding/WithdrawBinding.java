/*
 * Holds the views of the withdraw screen under a LinearLayout root: three LinearLayout sections,
 * the amount EditText and six text views. inflate builds the layout and passes its root to bind.
 * bind resolves the ten ids in field order and stops at the first missing one, so a holder it
 * returns has every field set to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlalio.group.R;

public final class WithdrawBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout clReply;

  /**
   * The only editable view in this holder; the holder exposes it but reads nothing from it.
   */
  @androidx.annotation.NonNull
  public final EditText etAmount;

  @androidx.annotation.NonNull
  public final LinearLayout freezeLayout;

  @androidx.annotation.NonNull
  public final LinearLayout llAccountInfo;

  @androidx.annotation.NonNull
  public final TextView tvAccount;

  @androidx.annotation.NonNull
  public final TextView tvAllAmount;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvFreezeAmount;

  @androidx.annotation.NonNull
  public final TextView tvMaxAmount;

  @androidx.annotation.NonNull
  public final TextView tvSymbol;

  /**
   * Stores the views without checks; build through bind to have each one verified.
   */
  public WithdrawBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout clReply,
      @androidx.annotation.NonNull EditText etAmount,
      @androidx.annotation.NonNull
      LinearLayout freezeLayout,
      @androidx.annotation.NonNull
      LinearLayout llAccountInfo,
      @androidx.annotation.NonNull
      TextView tvAccount,
      @androidx.annotation.NonNull
      TextView tvAllAmount,
      @androidx.annotation.NonNull TextView tvConfirm,
      @androidx.annotation.NonNull
      TextView tvFreezeAmount,
      @androidx.annotation.NonNull
      TextView tvMaxAmount,
      @androidx.annotation.NonNull
      TextView tvSymbol) {
    this.rootView = rootView;
    this.clReply = clReply;
    this.etAmount = etAmount;
    this.freezeLayout = freezeLayout;
    this.llAccountInfo = llAccountInfo;
    this.tvAccount = tvAccount;
    this.tvAllAmount = tvAllAmount;
    this.tvConfirm = tvConfirm;
    this.tvFreezeAmount = tvFreezeAmount;
    this.tvMaxAmount = tvMaxAmount;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WithdrawBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clReply;
      // The typed assignment casts the found view, so a view with this id but another type throws
      // ClassCastException here rather than breaking out.
      LinearLayout clReply = rootView.findViewById(id);
      if (clReply == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.freezeLayout;
      LinearLayout freezeLayout = rootView.findViewById(id);
      if (freezeLayout == null) {
        break missingId;
      }

      id = R.id.llAccountInfo;
      LinearLayout llAccountInfo = rootView.findViewById(id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAllAmount;
      TextView tvAllAmount = rootView.findViewById(id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFreezeAmount;
      TextView tvFreezeAmount = rootView.findViewById(id);
      if (tvFreezeAmount == null) {
        break missingId;
      }

      id = R.id.tvMaxAmount;
      TextView tvMaxAmount = rootView.findViewById(id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException in this cast.
      return new WithdrawBinding((LinearLayout) rootView, clReply,
          etAmount, freezeLayout, llAccountInfo, tvAccount, tvAllAmount, tvConfirm, tvFreezeAmount,
          tvMaxAmount, tvSymbol);
    }
    // Example: with the first six views present but no tvConfirm, id is R.id.tvConfirm and the
    // message names it; tvFreezeAmount and the later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
