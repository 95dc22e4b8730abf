/*
 * Holds the views of the verification record screen: a status view, a list named recycler, a
 * refresh layout and two text views, all under a LinearLayout root. The inflate overloads build
 * the layout and pass its root to bind. bind resolves the five ids in order and constructs the
 * holder only if each one is found, so a returned holder has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlalio.group.R;

public final class VerificationRecordBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.classic.common.MultipleStatusView multipleStatusView;

  /**
   * Found by R.id.recycler; the field name follows that id.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @androidx.annotation.NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final TextView tvAllAmount;

  @androidx.annotation.NonNull
  public final TextView tvCalendar;

  /**
   * Stores the arguments unchecked; only bind verifies that the views exist.
   */
  public VerificationRecordBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull com.classic.common.MultipleStatusView multipleStatusView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recycler,
      @androidx.annotation.NonNull
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull
      TextView tvAllAmount,
      @androidx.annotation.NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.multipleStatusView = multipleStatusView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvAllAmount = tvAllAmount;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VerificationRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VerificationRecordBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the attach, if any, is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_verification_record, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent, as this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VerificationRecordBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.multipleStatusView;
      com.classic.common.MultipleStatusView multipleStatusView = rootView.findViewById(id);
      if (multipleStatusView == null) {
        break missingId;
      }

      // Each null check breaks out at once, so views after a missing one are never searched.
      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAllAmount;
      TextView tvAllAmount = rootView.findViewById(id);
      if (tvAllAmount == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VerificationRecordBinding((LinearLayout) rootView,
          multipleStatusView, recycler, refreshLayout, tvAllAmount, tvCalendar);
    }
    // If, say, only tvCalendar is missing, id holds R.id.tvCalendar and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
