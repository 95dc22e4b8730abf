/*
 * Binds a city name row with an indicator column. bind resolves the name text, the indicator
 * container and three indicator views under a ConstraintLayout root, then builds the instance. The
 * instance only stores references, so changing the state of these views is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

/**
 * Holds the views of a region picker step. There is no inflate method, so callers inflate the
 * layout and pass its root.
 */
public final class ViewShowCityNameBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView cityName;

   @NonNull
   public final LinearLayout indicatorLayout;

   /**
    * This field and the next two are typed as plain View, so any view class may carry these ids
    * and their lookups cannot fail on type.
    */
   @NonNull
   public final View orderProgressItemIndicator;

   @NonNull
   public final View orderProgressItemIndicatorLin1;

   @NonNull
   public final View orderProgressItemIndicatorLin2;

   public ViewShowCityNameBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView cityName, @NonNull LinearLayout indicatorLayout,
       @NonNull View orderProgressItemIndicator, @NonNull View orderProgressItemIndicatorLin1,
       @NonNull View orderProgressItemIndicatorLin2) {
      this.rootView = rootView;
      this.cityName = cityName;
      this.indicatorLayout = indicatorLayout;
      this.orderProgressItemIndicator = orderProgressItemIndicator;
      this.orderProgressItemIndicatorLin1 = orderProgressItemIndicatorLin1;
      this.orderProgressItemIndicatorLin2 = orderProgressItemIndicatorLin2;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewShowCityNameBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in field order and stop at the first null. For example, if only
      // orderProgressItemIndicatorLin2 is absent, the four earlier checks pass and the message
      // names that id.
      missingId: {
         id = R.id.cityName;
         TextView cityName = rootView.findViewById(id);
         if (cityName == null) {
            break missingId;
         }

         id = R.id.indicatorLayout;
         LinearLayout indicatorLayout = rootView.findViewById(id);
         if (indicatorLayout == null) {
            break missingId;
         }

         id = R.id.orderProgressItemIndicator;
         View orderProgressItemIndicator = rootView.findViewById(id);
         if (orderProgressItemIndicator == null) {
            break missingId;
         }

         id = R.id.orderProgressItemIndicatorLin1;
         View orderProgressItemIndicatorLin1 = rootView.findViewById(id);
         if (orderProgressItemIndicatorLin1 == null) {
            break missingId;
         }

         id = R.id.orderProgressItemIndicatorLin2;
         View orderProgressItemIndicatorLin2 = rootView.findViewById(id);
         if (orderProgressItemIndicatorLin2 == null) {
            break missingId;
         }

         // The ConstraintLayout cast runs after all five lookups, so a root of another type throws
         // ClassCastException even though every child was found.
         return new ViewShowCityNameBinding((ConstraintLayout) rootView, cityName, indicatorLayout,
             orderProgressItemIndicator, orderProgressItemIndicatorLin1,
             orderProgressItemIndicatorLin2);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
