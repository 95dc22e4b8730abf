/*
 * Binds the item_order_layout layout, exposing its LinearLayout root and 23 descendant views as
 * final fields. The three-argument inflate creates the view tree and hands its root to bind. bind
 * finds every child by ID in a set order and builds the holder only when all 23 are present. If
 * any lookup fails, bind throws NullPointerException naming that ID instead of returning a partial
 * binding. No single-argument inflate exists, so callers always pass a parent (possibly null) and
 * an attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class OrderItemBinding implements ViewBinding {
  /**
   * Root of item_order_layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final LinearLayout expectLayout;

  @NonNull
  public final LinearLayout llGroupInfo;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final LinearLayout orderOpenInfo;

  @NonNull
  public final LinearLayout redPackLayout;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this ID without a cast
   * failure.
   */
  @NonNull
  public final View redPackLine;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvCreateAt1;

  @NonNull
  public final TextView tvExpTime;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayedAmount;

  @NonNull
  public final TextView tvRedPack;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Receives the 24 views in the same order bind resolves them. Because most parameters share the
   * type TextView, swapping two arguments still compiles and binds the wrong views without any
   * error.
   */
  public OrderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeLayout,
      @NonNull LinearLayout expectLayout, @NonNull LinearLayout llGroupInfo,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout openLayout,
      @NonNull LinearLayout orderOpenInfo, @NonNull LinearLayout redPackLayout,
      @NonNull View redPackLine, @NonNull TextView tvClose, @NonNull TextView tvCreateAt,
      @NonNull TextView tvCreateAt1, @NonNull TextView tvExpTime, @NonNull TextView tvExpect,
      @NonNull TextView tvExpectTime, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayedAmount, @NonNull TextView tvRedPack,
      @NonNull TextView tvRefundNum, @NonNull TextView tvStatus, @NonNull TextView tvStatusTime,
      @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.expectLayout = expectLayout;
    this.llGroupInfo = llGroupInfo;
    this.nameLayout = nameLayout;
    this.openLayout = openLayout;
    this.orderOpenInfo = orderOpenInfo;
    this.redPackLayout = redPackLayout;
    this.redPackLine = redPackLine;
    this.tvClose = tvClose;
    this.tvCreateAt = tvCreateAt;
    this.tvCreateAt1 = tvCreateAt1;
    this.tvExpTime = tvExpTime;
    this.tvExpect = tvExpect;
    this.tvExpectTime = tvExpectTime;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvOrderNo = tvOrderNo;
    this.tvPayedAmount = tvPayedAmount;
    this.tvRedPack = tvRedPack;
    this.tvRefundNum = tvRefundNum;
    this.tvStatus = tvStatus;
    this.tvStatusTime = tvStatusTime;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent, if any, supply layout parameters while inflate
    // still returns this layout's root. A true attachToParent then adds the root via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so inflate shares the same missing-view and wrong-type failures.
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path can name it after a break.
    int id;
    // A labeled block lets each of the 23 checks jump straight to the throw below without nested
    // ifs. The code after the block is reached only through a break, because the block ends in a
    // return.
    missingId: {
      id = R.id.closeLayout;
      LinearLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.expectLayout;
      LinearLayout expectLayout = rootView.findViewById(id);
      if (expectLayout == null) {
        break missingId;
      }

      id = R.id.llGroupInfo;
      LinearLayout llGroupInfo = rootView.findViewById(id);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.openLayout;
      LinearLayout openLayout = rootView.findViewById(id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.orderOpenInfo;
      LinearLayout orderOpenInfo = rootView.findViewById(id);
      if (orderOpenInfo == null) {
        break missingId;
      }

      id = R.id.redPackLayout;
      LinearLayout redPackLayout = rootView.findViewById(id);
      if (redPackLayout == null) {
        break missingId;
      }

      id = R.id.redPackLine;
      // Retrieved as View, so the only failure here is absence, not type.
      View redPackLine = rootView.findViewById(id);
      if (redPackLine == null) {
        break missingId;
      }

      id = R.id.tvClose;
      // From here every lookup is a TextView. The assignment casts the generic findViewById
      // result, so a non-TextView with this ID throws ClassCastException instead of reaching the
      // missing-ID path.
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCreateAt;
      TextView tvCreateAt = rootView.findViewById(id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tvCreateAt1;
      TextView tvCreateAt1 = rootView.findViewById(id);
      if (tvCreateAt1 == null) {
        break missingId;
      }

      id = R.id.tvExpTime;
      TextView tvExpTime = rootView.findViewById(id);
      if (tvExpTime == null) {
        break missingId;
      }

      id = R.id.tvExpect;
      TextView tvExpect = rootView.findViewById(id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tvExpectTime;
      TextView tvExpectTime = rootView.findViewById(id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPayedAmount;
      TextView tvPayedAmount = rootView.findViewById(id);
      if (tvPayedAmount == null) {
        break missingId;
      }

      id = R.id.tvRedPack;
      TextView tvRedPack = rootView.findViewById(id);
      if (tvRedPack == null) {
        break missingId;
      }

      id = R.id.tvRefundNum;
      TextView tvRefundNum = rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = rootView.findViewById(id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.tvUseNum;
      // Last lookup: only when it succeeds are all 23 views known to be non-null.
      TextView tvUseNum = rootView.findViewById(id);
      if (tvUseNum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new OrderItemBinding((LinearLayout) rootView, closeLayout, expectLayout, llGroupInfo,
          nameLayout, openLayout, orderOpenInfo, redPackLayout, redPackLine, tvClose, tvCreateAt,
          tvCreateAt1, tvExpTime, tvExpect, tvExpectTime, tvName, tvOpen, tvOrderNo, tvPayedAmount,
          tvRedPack, tvRefundNum, tvStatus, tvStatusTime, tvUseNum);
    }
    // For example, if every view through tvStatus is found but tvStatusTime is missing, id holds
    // R.id.tvStatusTime here. The message then ends with that resource's full package:type/entry
    // name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
