/*
 * Binds an image panel layout with a logo, a main image, a picture and a list. Only bind is
 * offered, so the caller inflates the layout or reuses an existing view and passes its root. bind
 * checks the four ids in order and builds the instance once all of them resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ImagePanelBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RoundedImageView ivLOGO;

   @NonNull
   public final RoundedImageView ivMain;

   @NonNull
   public final RoundedImageView ivPicture;

   @NonNull
   public final RecyclerView recyclerView;

   public ImagePanelBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivLOGO,
       @NonNull RoundedImageView ivMain, @NonNull RoundedImageView ivPicture,
       @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.ivLOGO = ivLOGO;
      this.ivMain = ivMain;
      this.ivPicture = ivPicture;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ImagePanelBinding bind(@NonNull View rootView) {
      int id;
      // On a null lookup the break skips the constructor call, and id still names that view, so
      // the thrown message identifies it. getResourceName itself throws
      // Resources.NotFoundException if the id has no resource entry.
      missingId: {
         id = R.id.ivLOGO;
         RoundedImageView ivLOGO = rootView.findViewById(id);
         if (ivLOGO == null) {
            break missingId;
         }

         id = R.id.ivMain;
         RoundedImageView ivMain = rootView.findViewById(id);
         if (ivMain == null) {
            break missingId;
         }

         id = R.id.ivPicture;
         RoundedImageView ivPicture = rootView.findViewById(id);
         if (ivPicture == null) {
            break missingId;
         }

         id = R.id.recyclerView;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }

         // The root cast comes after all lookups, so a root that is not a LinearLayout throws
         // ClassCastException even though every child was found.
         return new ImagePanelBinding((LinearLayout) rootView, ivLOGO, ivMain, ivPicture,
             recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
