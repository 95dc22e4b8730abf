/*
 * Collects the text views of an address section: name and address, each in EN, KM and ZN variants,
 * plus contacts, location, region, sort and two tip labels. There is no inflate; bind works on a
 * tree the caller already has and finds all twelve TextViews by id. Lookups run in a fixed order
 * and stop at the first missing view, which is reported by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class AddressInfoBinding implements ViewBinding {

  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsAddress;

  @NonNull
  public final TextView tipsName;

  @NonNull
  public final TextView tvAddressEN;

  @NonNull
  public final TextView tvAddressKM;

  @NonNull
  public final TextView tvAddressZN;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameEN;

  @NonNull
  public final TextView tvNameKM;

  @NonNull
  public final TextView tvNameZN;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSort;

  /**
   * Takes thirteen views in the same order bind passes them. Swapping two TextView arguments
   * compiles but puts each view in the wrong field, so this order must stay in step with bind.
   */
  public AddressInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsAddress,
      @NonNull TextView tipsName, @NonNull TextView tvAddressEN, @NonNull TextView tvAddressKM,
      @NonNull TextView tvAddressZN, @NonNull TextView tvContacts, @NonNull TextView tvLocation,
      @NonNull TextView tvNameEN, @NonNull TextView tvNameKM, @NonNull TextView tvNameZN,
      @NonNull TextView tvRegion, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tipsAddress = tipsAddress;
    this.tipsName = tipsName;
    this.tvAddressEN = tvAddressEN;
    this.tvAddressKM = tvAddressKM;
    this.tvAddressZN = tvAddressZN;
    this.tvContacts = tvContacts;
    this.tvLocation = tvLocation;
    this.tvNameEN = tvNameEN;
    this.tvNameKM = tvNameKM;
    this.tvNameZN = tvNameZN;
    this.tvRegion = tvRegion;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and all its descendants, so the views may sit at any depth.
    // For example, if only tvNameKM is absent, the first eight checks pass and id is R.id.tvNameKM
    // on exit.
    missingId: {
      id = R.id.tipsAddress;
      TextView tipsAddress = rootView.findViewById(id);
      if (tipsAddress == null) {
        break missingId;
      }

      id = R.id.tipsName;
      TextView tipsName = rootView.findViewById(id);
      if (tipsName == null) {
        break missingId;
      }

      id = R.id.tvAddressEN;
      TextView tvAddressEN = rootView.findViewById(id);
      if (tvAddressEN == null) {
        break missingId;
      }

      id = R.id.tvAddressKM;
      TextView tvAddressKM = rootView.findViewById(id);
      if (tvAddressKM == null) {
        break missingId;
      }

      id = R.id.tvAddressZN;
      TextView tvAddressZN = rootView.findViewById(id);
      if (tvAddressZN == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNameEN;
      TextView tvNameEN = rootView.findViewById(id);
      if (tvNameEN == null) {
        break missingId;
      }

      id = R.id.tvNameKM;
      TextView tvNameKM = rootView.findViewById(id);
      if (tvNameKM == null) {
        break missingId;
      }

      id = R.id.tvNameZN;
      TextView tvNameZN = rootView.findViewById(id);
      if (tvNameZN == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Built only when all twelve lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new AddressInfoBinding((LinearLayout) rootView, tipsAddress, tipsName, tvAddressEN,
          tvAddressKM, tvAddressZN, tvContacts, tvLocation, tvNameEN, tvNameKM, tvNameZN, tvRegion,
          tvSort);
    }
    // Converts the failing id to a name such as package:id/tvNameKM for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
