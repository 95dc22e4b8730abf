/*
 * Holds the root and ten child views of the manage-goods item layout: eight text views, one
 * RoundedImageView and one plain View. inflate attaches the item layout to a given parent and
 * binds from that parent, so the root is the parent. bind looks up the ten ids in alphabetical
 * order and stops at the first absent one, throwing a NullPointerException that names it.
 * Otherwise it passes every view to the constructor in that same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ManageGoodsItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView manageGoodsItemBtn1;

  @NonNull
  public final TextView manageGoodsItemBtn2;

  @NonNull
  public final TextView manageGoodsItemBtn3;

  @NonNull
  public final TextView manageGoodsItemBtn4;

  @NonNull
  public final TextView manageGoodsItemData;

  @NonNull
  public final RoundedImageView manageGoodsItemImage;

  /**
   * Declared as a plain View, so the lookup for this id succeeds whatever view type the layout
   * uses for it.
   */
  @NonNull
  public final View manageGoodsItemLine;

  @NonNull
  public final TextView manageGoodsItemOldPrice;

  @NonNull
  public final TextView manageGoodsItemPrice;

  @NonNull
  public final TextView manageGoodsItemTitle;

  public ManageGoodsItemBinding(@NonNull View rootView, @NonNull TextView manageGoodsItemBtn1,
      @NonNull TextView manageGoodsItemBtn2, @NonNull TextView manageGoodsItemBtn3,
      @NonNull TextView manageGoodsItemBtn4, @NonNull TextView manageGoodsItemData,
      @NonNull RoundedImageView manageGoodsItemImage, @NonNull View manageGoodsItemLine,
      @NonNull TextView manageGoodsItemOldPrice, @NonNull TextView manageGoodsItemPrice,
      @NonNull TextView manageGoodsItemTitle) {
    this.rootView = rootView;
    this.manageGoodsItemBtn1 = manageGoodsItemBtn1;
    this.manageGoodsItemBtn2 = manageGoodsItemBtn2;
    this.manageGoodsItemBtn3 = manageGoodsItemBtn3;
    this.manageGoodsItemBtn4 = manageGoodsItemBtn4;
    this.manageGoodsItemData = manageGoodsItemData;
    this.manageGoodsItemImage = manageGoodsItemImage;
    this.manageGoodsItemLine = manageGoodsItemLine;
    this.manageGoodsItemOldPrice = manageGoodsItemOldPrice;
    this.manageGoodsItemPrice = manageGoodsItemPrice;
    this.manageGoodsItemTitle = manageGoodsItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check throws before inflation, so a null parent never reaches the inflater; the message
    // is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_manage_goods, parent);
    return bind(parent);
  }

  @NonNull
  public static ManageGoodsItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the shared error
    // path below, with id still set to the id just searched.
    missingId: {
      id = R.id.manageGoodsItemBtn1;
      TextView manageGoodsItemBtn1 = rootView.findViewById(id);
      if (manageGoodsItemBtn1 == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemBtn2;
      TextView manageGoodsItemBtn2 = rootView.findViewById(id);
      if (manageGoodsItemBtn2 == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemBtn3;
      TextView manageGoodsItemBtn3 = rootView.findViewById(id);
      if (manageGoodsItemBtn3 == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemBtn4;
      TextView manageGoodsItemBtn4 = rootView.findViewById(id);
      if (manageGoodsItemBtn4 == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemData;
      TextView manageGoodsItemData = rootView.findViewById(id);
      if (manageGoodsItemData == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemImage;
      // findViewById casts to the declared type at this assignment. A view with this id that is
      // not a RoundedImageView therefore throws ClassCastException here rather than the
      // missing-view error.
      RoundedImageView manageGoodsItemImage = rootView.findViewById(id);
      if (manageGoodsItemImage == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemLine;
      View manageGoodsItemLine = rootView.findViewById(id);
      if (manageGoodsItemLine == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemOldPrice;
      TextView manageGoodsItemOldPrice = rootView.findViewById(id);
      if (manageGoodsItemOldPrice == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemPrice;
      TextView manageGoodsItemPrice = rootView.findViewById(id);
      if (manageGoodsItemPrice == null) {
        break missingId;
      }

      id = R.id.manageGoodsItemTitle;
      TextView manageGoodsItemTitle = rootView.findViewById(id);
      if (manageGoodsItemTitle == null) {
        break missingId;
      }

      // Arguments follow the same alphabetical order as the lookups above, which also matches the
      // constructor's parameter order.
      return new ManageGoodsItemBinding(rootView, manageGoodsItemBtn1, manageGoodsItemBtn2,
          manageGoodsItemBtn3, manageGoodsItemBtn4, manageGoodsItemData, manageGoodsItemImage,
          manageGoodsItemLine, manageGoodsItemOldPrice, manageGoodsItemPrice, manageGoodsItemTitle);
    }
    // For example, if Btn1 through Data are all found but Image is not, id is still
    // manageGoodsItemImage and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
