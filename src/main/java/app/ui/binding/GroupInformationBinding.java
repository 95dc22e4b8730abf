/*
 * Holds the image, two price texts and the title of a group information layout. inflate creates
 * the view tree and hands its root to bind. bind resolves each child by id in a fixed order and
 * builds the instance only when all four are found. Any failed lookup leaves the block early, and
 * the method throws with the resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupInformationBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RoundedImageView ivPic;

   @NonNull
   public final TextView tvOldPrice;

   @NonNull
   public final TextView tvPrice;

   @NonNull
   public final TextView tvTitle;

   public GroupInformationBinding(@NonNull ConstraintLayout rootView,
       @NonNull RoundedImageView ivPic, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
       @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.ivPic = ivPic;
      this.tvOldPrice = tvOldPrice;
      this.tvPrice = tvPrice;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * The layout is inflated with attach set to false, so parent only supplies layout params and
    * the returned view is the layout's own root. Attaching happens through addView only when
    * attachToParent is true, which then requires a non-null parent.
    */
   @NonNull
   public static GroupInformationBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.group_information, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GroupInformationBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block replaces nested ifs: each null result breaks out with id still set to
      // the failing lookup. For example, if only tvPrice is absent, ivPic and tvOldPrice pass, id
      // equals R.id.tvPrice at the break, and the message ends with that resource name.
      missingId: {
         id = R.id.ivPic;
         RoundedImageView ivPic = rootView.findViewById(id);
         if (ivPic == null) {
            break missingId;
         }

         id = R.id.tvOldPrice;
         TextView tvOldPrice = rootView.findViewById(id);
         if (tvOldPrice == null) {
            break missingId;
         }

         id = R.id.tvPrice;
         TextView tvPrice = rootView.findViewById(id);
         if (tvPrice == null) {
            break missingId;
         }

         id = R.id.tvTitle;
         TextView tvTitle = rootView.findViewById(id);
         if (tvTitle == null) {
            break missingId;
         }

         return new GroupInformationBinding((ConstraintLayout) rootView, ivPic, tvOldPrice, tvPrice,
             tvTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
