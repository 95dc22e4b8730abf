/*
 * Holds typed references to the seventeen views of the activity_funds_manage layout that sit below
 * its LinearLayout root. These are a blocked tip icon and row, a price row and three total rows,
 * the balance, balance-title, blocked-balance and details texts, four CustomAutoSizeTextView
 * figures, the verify-all and withdraw texts, and a divider. inflate produces the view tree, bind
 * resolves every ID in field order, and the constructor stores the results in final public fields.
 * bind stops at the first unresolved ID and throws a NullPointerException with its resource name,
 * so it never returns a partly filled binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.widget.CustomAutoSizeTextView;

public final class FundsManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView blockedTip;

  @NonNull
  public final LinearLayout blockedLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout totalExpendLayout;

  @NonNull
  public final LinearLayout totalIncomeLayout;

  @NonNull
  public final LinearLayout totalRevenueLayout;

  /**
   * Typed as AppCompatTextView, so the view under tvBalance must be that class or a subclass. A
   * plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView blockedBalance;

  @NonNull
  public final TextView details;

  /**
   * The four figures use CustomAutoSizeTextView. The layout must declare that type for each of
   * tvPerPrice, tvTotalExpend, tvTotalIncome and tvTotalRevenue, or the lookup's assignment fails
   * with ClassCastException.
   */
  @NonNull
  public final CustomAutoSizeTextView perPrice;

  @NonNull
  public final CustomAutoSizeTextView totalExpend;

  @NonNull
  public final CustomAutoSizeTextView totalIncome;

  @NonNull
  public final CustomAutoSizeTextView totalRevenue;

  @NonNull
  public final TextView verifyAll;

  @NonNull
  public final TextView withdraw;

  /**
   * Kept as a plain View, so viewDivider may be any view type without failing the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping two LinearLayouts or two
   * TextViews in a call still compiles, so the argument order must be kept in step with the field
   * list by hand.
   */
  public FundsManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView blockedTip,
      @NonNull LinearLayout blockedLayout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout totalExpendLayout, @NonNull LinearLayout totalIncomeLayout,
      @NonNull LinearLayout totalRevenueLayout, @NonNull AppCompatTextView balance,
      @NonNull TextView balanceTitle, @NonNull TextView blockedBalance, @NonNull TextView details,
      @NonNull CustomAutoSizeTextView perPrice, @NonNull CustomAutoSizeTextView totalExpend,
      @NonNull CustomAutoSizeTextView totalIncome, @NonNull CustomAutoSizeTextView totalRevenue,
      @NonNull TextView verifyAll, @NonNull TextView withdraw, @NonNull View divider) {
    this.rootView = rootView;
    this.blockedTip = blockedTip;
    this.blockedLayout = blockedLayout;
    this.priceLayout = priceLayout;
    this.totalExpendLayout = totalExpendLayout;
    this.totalIncomeLayout = totalIncomeLayout;
    this.totalRevenueLayout = totalRevenueLayout;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.blockedBalance = blockedBalance;
    this.details = details;
    this.perPrice = perPrice;
    this.totalExpend = totalExpend;
    this.totalIncome = totalIncome;
    this.totalRevenue = totalRevenue;
    this.verifyAll = verifyAll;
    this.withdraw = withdraw;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for the
    // root from the parent's type. The inflater still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_funds_manage, parent, false);
    // addView runs only on request. A true flag with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsManageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported. With both ivBlockedTip and tvWithdraw absent,
      // bind throws for ivBlockedTip and never reaches the later checks.
      id = R.id.ivBlockedTip;
      ImageView blockedTip = rootView.findViewById(id);
      if (blockedTip == null) {
        break missingId;
      }

      id = R.id.llBlocked;
      LinearLayout blockedLayout = rootView.findViewById(id);
      if (blockedLayout == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.llTotalExpend;
      LinearLayout totalExpendLayout = rootView.findViewById(id);
      if (totalExpendLayout == null) {
        break missingId;
      }

      id = R.id.llTotalIncome;
      LinearLayout totalIncomeLayout = rootView.findViewById(id);
      if (totalIncomeLayout == null) {
        break missingId;
      }

      id = R.id.llTotalRevenue;
      LinearLayout totalRevenueLayout = rootView.findViewById(id);
      if (totalRevenueLayout == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView balanceTitle = rootView.findViewById(id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBlockedBalance;
      TextView blockedBalance = rootView.findViewById(id);
      if (blockedBalance == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tvPerPrice;
      CustomAutoSizeTextView perPrice = rootView.findViewById(id);
      if (perPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalExpend;
      CustomAutoSizeTextView totalExpend = rootView.findViewById(id);
      if (totalExpend == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      CustomAutoSizeTextView totalIncome = rootView.findViewById(id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalRevenue;
      CustomAutoSizeTextView totalRevenue = rootView.findViewById(id);
      if (totalRevenue == null) {
        break missingId;
      }

      id = R.id.tvVerifyAll;
      TextView verifyAll = rootView.findViewById(id);
      if (verifyAll == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below proves all seventeen views were found.
      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all checks. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FundsManageBinding((LinearLayout) rootView, blockedTip, blockedLayout, priceLayout,
          totalExpendLayout, totalIncomeLayout, totalRevenueLayout, balance, balanceTitle,
          blockedBalance, details, perPrice, totalExpend, totalIncome, totalRevenue, verifyAll,
          withdraw, divider);
    }
    // getResourceName turns the integer ID into its full name, for example package:id/tvDetails
    // when tvDetails is absent. The message then points at the layout entry rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
