/*
 * Binds the dialog_manage_update_stock layout to four typed view references: a cancel text view, a
 * confirm text view, a stock EditText and a title text view. inflate builds the layout without
 * letting the inflater attach it, optionally adds it to a parent, and passes the root to bind.
 * bind fetches each view by ID in a fixed order and only then builds the object. The first ID that
 * findViewById cannot resolve is reported in a NullPointerException, so any later missing views
 * stay unreported until that one is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class DialogManageStockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText stockInput;

  @NonNull
  public final TextView titleText;

  public DialogManageStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull EditText stockInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.stockInput = stockInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manage_update_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageStockBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.manageGoodsUpdateStockCancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.manageGoodsUpdateStockConfirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.manageGoodsUpdateStockInput;
      EditText stockInput = rootView.findViewById(id);
      if (stockInput == null) {
        break missingId;
      }

      // The title ID is looked up last. If both it and the input are missing, the error names
      // manageGoodsUpdateStockInput.
      id = R.id.manage_goods_update_stock_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogManageStockBinding((LinearLayout) rootView, cancelButton, confirmButton,
          stockInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only manageGoodsUpdateStockConfirm absent, id holds that ID, and the message
    // ends with its full resource name in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
