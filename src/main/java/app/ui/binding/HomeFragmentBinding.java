/*
 * Binds the home screen layout. The one-argument inflate delegates with a null parent and no
 * attach, and the three-argument inflate creates the tree. bind then resolves six children
 * (company image and name, menu list, tool bar item, user info item and version text) before
 * building the instance. Field names differ from the layout ids; for example companyName is found
 * under homeCompanyName, so renaming an id means changing the lookup, not the field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.home.item.HomeToolBarItem;
import com.dorlalio.group.module.home.item.HomeUserInfoItem;

public final class HomeFragmentBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView companyImage;

   @NonNull
   public final TextView companyName;

   @NonNull
   public final RecyclerView menuRecycler;

   @NonNull
   public final HomeToolBarItem toolBar;

   @NonNull
   public final HomeUserInfoItem userInfo;

   @NonNull
   public final TextView versionName;

   public HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyImage,
         @NonNull TextView companyName, @NonNull RecyclerView menuRecycler,
         @NonNull HomeToolBarItem toolBar, @NonNull HomeUserInfoItem userInfo,
         @NonNull TextView versionName) {
      this.rootView = rootView;
      this.companyImage = companyImage;
      this.companyName = companyName;
      this.menuRecycler = menuRecycler;
      this.toolBar = toolBar;
      this.userInfo = userInfo;
      this.versionName = versionName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Passing null and false leaves the root detached and without parent layout params; the
      // caller must add it to a hierarchy itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false here, even when attachToParent is true. This makes the inflater
      // return the layout's own root rather than parent, which bind needs for its lookups and its
      // LinearLayout cast.
      View root = inflater.inflate(R.layout.fragment_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HomeFragmentBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in declaration order, so when several views are missing, only the first one in
      // this order is reported.
      missingId: {
         id = R.id.homeCompanyImage;
         ImageView companyImage = rootView.findViewById(id);
         if (companyImage == null) {
            break missingId;
         }

         id = R.id.homeCompanyName;
         TextView companyName = rootView.findViewById(id);
         if (companyName == null) {
            break missingId;
         }

         id = R.id.homeRvMenu;
         RecyclerView menuRecycler = rootView.findViewById(id);
         if (menuRecycler == null) {
            break missingId;
         }

         id = R.id.homeToolBarItem;
         // The lookup's generic return type is inferred from the variable, so a view with this id
         // that is not a HomeToolBarItem fails with ClassCastException instead of the missing-view
         // error.
         HomeToolBarItem toolBar = rootView.findViewById(id);
         if (toolBar == null) {
            break missingId;
         }

         id = R.id.homeUserInfoItem;
         HomeUserInfoItem userInfo = rootView.findViewById(id);
         if (userInfo == null) {
            break missingId;
         }

         id = R.id.homeVersionName;
         TextView versionName = rootView.findViewById(id);
         if (versionName == null) {
            break missingId;
         }

         return new HomeFragmentBinding((LinearLayout) rootView, companyImage, companyName,
             menuRecycler, toolBar, userInfo, versionName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
