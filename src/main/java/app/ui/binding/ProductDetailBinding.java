/*
 * Holds the views of a product detail layout: a NestedScrollView root around a LinearLayout
 * content container, six detail item views and one divider view. Only bind is offered, so callers
 * obtain the root and pass it in. bind resolves the eight children by id in field order and builds
 * the holder only once every one is found. Because construction comes after all the checks, each
 * field of a holder returned by bind refers to a real view in that tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.dorlalio.group.R;

public final class ProductDetailBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView rootView;

  @androidx.annotation.NonNull
  public final LinearLayout detailContentLayout;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemBannerView detailItemBanner;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemDescView detailItemDescView;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemImageView detailItemImage;

  /**
   * Typed as a plain View, so the lookup accepts any view with this id.
   */
  @androidx.annotation.NonNull
  public final View detailItemImageLine;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemNameView detailItemName;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemPriceView detailItemPrice;

  @androidx.annotation.NonNull
  public final com.dorlalio.group.module.detail.item.DetailItemRemarkView detailItemRemark;

  /**
   * Assigns the views as given with no checks; bind is the route that guarantees they exist.
   */
  public ProductDetailBinding(
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
      @androidx.annotation.NonNull LinearLayout detailContentLayout,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemBannerView detailItemBanner,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemDescView detailItemDescView,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemImageView detailItemImage,
      @androidx.annotation.NonNull View detailItemImageLine,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemNameView detailItemName,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemPriceView detailItemPrice,
      @androidx.annotation.NonNull
      com.dorlalio.group.module.detail.item.DetailItemRemarkView detailItemRemark) {
    this.rootView = rootView;
    this.detailContentLayout = detailContentLayout;
    this.detailItemBanner = detailItemBanner;
    this.detailItemDescView = detailItemDescView;
    this.detailItemImage = detailItemImage;
    this.detailItemImageLine = detailItemImageLine;
    this.detailItemName = detailItemName;
    this.detailItemPrice = detailItemPrice;
    this.detailItemRemark = detailItemRemark;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always leaves id at the id that just
      // failed.
      id = R.id.detailContentLayout;
      // findViewById covers the whole subtree, so the detail items may be nested inside
      // detailContentLayout or elsewhere under the root.
      LinearLayout detailContentLayout = rootView.findViewById(id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.detailItemBanner;
      com.dorlalio.group.module.detail.item.DetailItemBannerView detailItemBanner = rootView.findViewById(id);
      if (detailItemBanner == null) {
        break missingId;
      }

      id = R.id.detailItemDescView;
      com.dorlalio.group.module.detail.item.DetailItemDescView detailItemDescView = rootView.findViewById(id);
      if (detailItemDescView == null) {
        break missingId;
      }

      id = R.id.detailItemImage;
      com.dorlalio.group.module.detail.item.DetailItemImageView detailItemImage = rootView.findViewById(id);
      if (detailItemImage == null) {
        break missingId;
      }

      id = R.id.detailItemImageLine;
      View detailItemImageLine = rootView.findViewById(id);
      if (detailItemImageLine == null) {
        break missingId;
      }

      id = R.id.detailItemName;
      com.dorlalio.group.module.detail.item.DetailItemNameView detailItemName = rootView.findViewById(id);
      if (detailItemName == null) {
        break missingId;
      }

      id = R.id.detailItemPrice;
      com.dorlalio.group.module.detail.item.DetailItemPriceView detailItemPrice = rootView.findViewById(id);
      if (detailItemPrice == null) {
        break missingId;
      }

      id = R.id.detailItemRemark;
      com.dorlalio.group.module.detail.item.DetailItemRemarkView detailItemRemark = rootView.findViewById(id);
      if (detailItemRemark == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; another root type throws ClassCastException
      // even though all children were found.
      return new ProductDetailBinding((androidx.core.widget.NestedScrollView) rootView,
          detailContentLayout, detailItemBanner, detailItemDescView, detailItemImage,
          detailItemImageLine, detailItemName, detailItemPrice, detailItemRemark);
    }
    // Example: if detailItemBanner is absent, the search stops after detailContentLayout, id is
    // R.id.detailItemBanner, and the later items are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
