/*
 * Binds the location picking screen. The one-argument inflate delegates with a null parent, and
 * the three-argument inflate builds the tree and attaches it if asked. bind resolves ten ids under
 * a ConstraintLayout root. The title bar is found as a plain View and wrapped by a nested binding
 * before the remaining three lookups run. Field names follow roles rather than ids; for example,
 * confirmButton comes from btnConfirm and relocateButton from ivRelocation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.location.search.LocationSearchView;
import com.dorlalio.group.module.location.view.CustomMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of activity_select_location. The titleBar field is a nested
 * LayoutTitleBarBinding, not a plain view, so its own required views are checked too.
 */
public final class SelectLocationActivityBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView confirmButton;

   @NonNull
   public final ImageView indicator;

   @NonNull
   public final FloatingActionButton relocateButton;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final CustomMapView mapView;

   @NonNull
   public final LocationSearchView searchView;

   @NonNull
   public final LayoutTitleBarBinding titleBar;

   @NonNull
   public final TextView currentLocation;

   @NonNull
   public final TextView search;

   @NonNull
   public final View viewDot;

   public SelectLocationActivityBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView confirmButton, @NonNull ImageView indicator,
       @NonNull FloatingActionButton relocateButton, @NonNull LinearLayout headerLayout,
       @NonNull CustomMapView mapView, @NonNull LocationSearchView searchView,
       @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView currentLocation,
       @NonNull TextView search, @NonNull View viewDot) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.indicator = indicator;
      this.relocateButton = relocateButton;
      this.headerLayout = headerLayout;
      this.mapView = mapView;
      this.searchView = searchView;
      this.titleBar = titleBar;
      this.currentLocation = currentLocation;
      this.search = search;
      this.viewDot = viewDot;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SelectLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent and no attach leave the root detached and without parent layout params; the
      // caller places it in a hierarchy.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SelectLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so the returned root is the layout's root and not parent.
      // Attaching is done by addView only when asked, and that needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_select_location, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SelectLocationActivityBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in this order and stop at the first null. With both mapView and viewDot
      // absent, id is R.id.mapView at the break, and only mapView is named in the message.
      missingId: {
         id = R.id.btnConfirm;
         TextView confirmButton = rootView.findViewById(id);
         if (confirmButton == null) {
            break missingId;
         }

         id = R.id.ivIndicator;
         ImageView indicator = rootView.findViewById(id);
         if (indicator == null) {
            break missingId;
         }

         id = R.id.ivRelocation;
         FloatingActionButton relocateButton = rootView.findViewById(id);
         if (relocateButton == null) {
            break missingId;
         }

         id = R.id.llHeader;
         LinearLayout headerLayout = rootView.findViewById(id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.mapView;
         CustomMapView mapView = rootView.findViewById(id);
         if (mapView == null) {
            break missingId;
         }

         id = R.id.searchView;
         LocationSearchView searchView = rootView.findViewById(id);
         if (searchView == null) {
            break missingId;
         }

         id = R.id.titleBar;
         // Fetched as a plain View because only its presence is checked here; its children are
         // resolved by the nested binding in the next step.
         View titleBar = rootView.findViewById(id);
         if (titleBar == null) {
            break missingId;
         }
         // If a view is missing inside the included layout, LayoutTitleBarBinding.bind throws its
         // own error, so this method's message never names that view.
         LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

         // This lookup and the two after it run only once the title bar binding has returned. A
         // failure inside the included layout therefore hides any missing view further down.
         id = R.id.tvCurrentLocation;
         TextView currentLocation = rootView.findViewById(id);
         if (currentLocation == null) {
            break missingId;
         }

         id = R.id.tvSearch;
         TextView search = rootView.findViewById(id);
         if (search == null) {
            break missingId;
         }

         id = R.id.viewDot;
         View viewDot = rootView.findViewById(id);
         if (viewDot == null) {
            break missingId;
         }

         // The ConstraintLayout cast is the last check, so a different root type throws
         // ClassCastException only after all ten lookups and the nested bind have passed.
         return new SelectLocationActivityBinding((ConstraintLayout) rootView, confirmButton,
             indicator, relocateButton, headerLayout, mapView, searchView, binding_titleBar,
             currentLocation, search, viewDot);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
