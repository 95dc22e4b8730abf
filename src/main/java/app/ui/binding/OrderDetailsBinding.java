/*
 * Binds the activity_order_details layout, exposing eleven OrderDetailsItemView rows and three
 * TextViews under a LinearLayout root as final fields. Inflation funnels through the
 * three-argument inflate into bind. bind looks up all fourteen children by id and constructs the
 * binding only when every one is present. A single absent child aborts the whole bind with an
 * exception, so there is never a partially filled binding. The constructor itself does no checks,
 * so code calling it directly must supply non-null views.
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
import com.dorlalio.group.module.funds.reconciliation.view.OrderDetailsItemView;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All eleven OrderDetailsItemView fields share one type. Swapping two ids in the layout would
   * still compile and bind without error; only the id decides which row a field refers to.
   */
  @NonNull
  public final OrderDetailsItemView amountView;

  @NonNull
  public final OrderDetailsItemView codeItemView;

  @NonNull
  public final OrderDetailsItemView createTimeView;

  @NonNull
  public final OrderDetailsItemView entryNowView;

  @NonNull
  public final OrderDetailsItemView entryView;

  @NonNull
  public final OrderDetailsItemView numberView;

  @NonNull
  public final OrderDetailsItemView orderNoView;

  @NonNull
  public final OrderDetailsItemView payView;

  @NonNull
  public final OrderDetailsItemView redView;

  @NonNull
  public final OrderDetailsItemView refundTimeView;

  @NonNull
  public final OrderDetailsItemView refundView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  @NonNull
  public final TextView tvGroupPrice;

  /**
   * Arguments are stored in the order given. Because most share the same type, passing them out of
   * order is not caught here.
   */
  public OrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailsItemView amountView, @NonNull OrderDetailsItemView codeItemView,
      @NonNull OrderDetailsItemView createTimeView, @NonNull OrderDetailsItemView entryNowView,
      @NonNull OrderDetailsItemView entryView, @NonNull OrderDetailsItemView numberView,
      @NonNull OrderDetailsItemView orderNoView, @NonNull OrderDetailsItemView payView,
      @NonNull OrderDetailsItemView redView, @NonNull OrderDetailsItemView refundTimeView,
      @NonNull OrderDetailsItemView refundView, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupNum, @NonNull TextView tvGroupPrice) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.codeItemView = codeItemView;
    this.createTimeView = createTimeView;
    this.entryNowView = entryNowView;
    this.entryView = entryView;
    this.numberView = numberView;
    this.orderNoView = orderNoView;
    this.payView = payView;
    this.redView = redView;
    this.refundTimeView = refundTimeView;
    this.refundView = refundView;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
    this.tvGroupPrice = tvGroupPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the inflater returns the new
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // addView runs before bind. If a child is absent, the exception from bind propagates while the
    // root is already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // id is overwritten just before every lookup, so at any break it holds the id that failed.
    // With all fourteen views present, control reaches the return, and the trailing throw is
    // skipped.
    missingId: {
      id = R.id.amountView;
      OrderDetailsItemView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.codeItemView;
      OrderDetailsItemView codeItemView = rootView.findViewById(id);
      if (codeItemView == null) {
        break missingId;
      }

      id = R.id.createTimeView;
      OrderDetailsItemView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.entryNowView;
      OrderDetailsItemView entryNowView = rootView.findViewById(id);
      if (entryNowView == null) {
        break missingId;
      }

      id = R.id.entryView;
      OrderDetailsItemView entryView = rootView.findViewById(id);
      if (entryView == null) {
        break missingId;
      }

      id = R.id.numberView;
      OrderDetailsItemView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.orderNoView;
      OrderDetailsItemView orderNoView = rootView.findViewById(id);
      if (orderNoView == null) {
        break missingId;
      }

      id = R.id.payView;
      OrderDetailsItemView payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.redView;
      OrderDetailsItemView redView = rootView.findViewById(id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.refundTimeView;
      OrderDetailsItemView refundTimeView = rootView.findViewById(id);
      if (refundTimeView == null) {
        break missingId;
      }

      id = R.id.refundView;
      OrderDetailsItemView refundView = rootView.findViewById(id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupNum;
      TextView tvGroupNum = rootView.findViewById(id);
      if (tvGroupNum == null) {
        break missingId;
      }

      id = R.id.tvGroupPrice;
      TextView tvGroupPrice = rootView.findViewById(id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a view of another class throws ClassCastException before
      // any binding is created.
      return new OrderDetailsBinding((LinearLayout) rootView, amountView, codeItemView,
          createTimeView, entryNowView, entryView, numberView, orderNoView, payView, redView,
          refundTimeView, refundView, tvGroupName, tvGroupNum, tvGroupPrice);
    }
    // Builds the message from the id's resource name; for example, a failure at tvGroupNum names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
