/*
 * Binds the dialog_region_select layout: a LinearLayout root with four CityNameView fields, a
 * RecyclerView and three TextViews. Both inflate overloads lead to bind, which resolves every
 * child by id in a fixed order and throws on the first one not found. On success it wraps the root
 * with all eight children. Fields are final and set once, so a binding stays tied to the view tree
 * it was built from, and inflating again yields a new binding with new views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.login.view.CityNameView;

public final class RegionSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four CityNameView fields are told apart only by id. bind looks them up in the order city,
   * country, district, province, which is also the order in which absences are reported.
   */
  @NonNull
  public final CityNameView cityView;

  @NonNull
  public final CityNameView countryView;

  @NonNull
  public final CityNameView districtView;

  @NonNull
  public final CityNameView provinceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public RegionSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CityNameView cityView, @NonNull CityNameView countryView,
      @NonNull CityNameView districtView, @NonNull CityNameView provinceView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTips,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.countryView = countryView;
    this.districtView = districtView;
    this.provinceView = provinceView;
    this.recyclerView = recyclerView;
    this.selectTips = selectTips;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is created detached and without parent layout params.
   */
  @NonNull
  public static RegionSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attachment is left to the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_region_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionSelectDialogBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // On a break, id still holds the id just searched. For example, if only recyclerView is
    // absent, the four CityNameView lookups pass, and the exception names recyclerView.
    missingId: {
      id = R.id.cityView;
      CityNameView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.countryView;
      CityNameView countryView = rootView.findViewById(id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.districtView;
      CityNameView districtView = rootView.findViewById(id);
      if (districtView == null) {
        break missingId;
      }

      id = R.id.provinceView;
      CityNameView provinceView = rootView.findViewById(id);
      if (provinceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTips;
      TextView selectTips = rootView.findViewById(id);
      if (selectTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different class throws ClassCastException.
      return new RegionSelectDialogBinding((LinearLayout) rootView, cityView, countryView,
          districtView, provinceView, recyclerView, selectTips, tvCancel, tvConfirm);
    }
    // getResourceName converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
