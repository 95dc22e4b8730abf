/*
 * Holds the views of the balance record detail screen: a ConstraintLayout root with three
 * LinearLayout rows, six text views, a WithdrawProgressView and a nested title bar binding. The
 * inflate overloads inflate the detail layout and pass its root to bind. bind looks up the
 * children by id in a fixed order, checks each for null, and only then builds the holder. The
 * title bar is exposed as its own LayoutTitleBarBinding, so its inner views are reached through
 * titleBar rather than directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlalio.group.R;

public final class BalanceRecordDetailBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llAccount;

  @androidx.annotation.NonNull
  public final LinearLayout llProgress;

  @androidx.annotation.NonNull
  public final LinearLayout llType;

  @androidx.annotation.NonNull
  public final LayoutTitleBarBinding titleBar;

  @androidx.annotation.NonNull
  public final TextView tvAccount;

  @androidx.annotation.NonNull
  public final TextView tvAmount;

  @androidx.annotation.NonNull
  public final TextView tvAmountType;

  @androidx.annotation.NonNull
  public final TextView tvCreateTime;

  @androidx.annotation.NonNull
  public final TextView tvOrderNo;

  @androidx.annotation.NonNull
  public final TextView tvSymbol;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.funds.view.WithdrawProgressView wdProgress;

  /**
   * Takes the views already resolved by bind; no argument is checked here, so direct callers must
   * supply real views themselves.
   */
  public BalanceRecordDetailBinding(
      @androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout llAccount,
      @androidx.annotation.NonNull LinearLayout llProgress,
      @androidx.annotation.NonNull LinearLayout llType,
      @androidx.annotation.NonNull LayoutTitleBarBinding titleBar,
      @androidx.annotation.NonNull TextView tvAccount,
      @androidx.annotation.NonNull TextView tvAmount,
      @androidx.annotation.NonNull TextView tvAmountType,
      @androidx.annotation.NonNull TextView tvCreateTime,
      @androidx.annotation.NonNull TextView tvOrderNo,
      @androidx.annotation.NonNull TextView tvSymbol,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.funds.view.WithdrawProgressView wdProgress) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llProgress = llProgress;
    this.llType = llType;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvSymbol = tvSymbol;
    this.wdProgress = wdProgress;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BalanceRecordDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BalanceRecordDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_balance_record_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups walk the same view tree either way.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BalanceRecordDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the whole subtree from rootView, including rootView itself, so these
      // ids can sit at any depth; a duplicated id resolves to the first match found.
      id = R.id.llAccount;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is looked up as a plain View because only its presence is checked here; its
      // children are resolved by the nested bind just below.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // If a view inside the title bar is missing, the exception comes from
      // LayoutTitleBarBinding.bind, not from this method. In that case the lookups after it never
      // run.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountType;
      TextView tvAmountType = rootView.findViewById(id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = rootView.findViewById(id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.wdProgress;
      com.dorlalio.group.module.funds.view.WithdrawProgressView wdProgress = rootView.findViewById(id);
      if (wdProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, even after all lookups have passed.
      return new BalanceRecordDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          llAccount, llProgress, llType, binding_titleBar, tvAccount, tvAmount, tvAmountType,
          tvCreateTime, tvOrderNo, tvSymbol, wdProgress);
    }
    // Example: with the rows and the title bar present but no tvOrderNo, id is R.id.tvOrderNo
    // here, and the thrown message names that entry; tvSymbol and wdProgress were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
