/*
 * Binds a settle status panel: a store image, a line container, a reject layout with its remark
 * text, and name, status, detail and time texts. Only bind exists, taking a root the caller has
 * already inflated. It resolves eight ids in order and hands the views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a settle status layout. bind casts the root to ConstraintLayout, so any other
 * root type throws ClassCastException after every lookup succeeds.
 */
public final class ViewSettleStatusBinding implements ViewBinding {
    @NonNull
   public final ConstraintLayout rootView;

    @NonNull
   public final LinearLayout line;

    @NonNull
   public final LinearLayout rejectLayout;

    @NonNull
   public final TextView details;

    @NonNull
   public final TextView name;

    @NonNull
   public final TextView rejectRemake;

    @NonNull
   public final TextView status;

    @NonNull
   public final TextView time;

    @NonNull
   public final RoundedImageView storeImage;

   /**
    * The constructor takes storeImage second, before line, even though that field is declared
    * last. Callers must follow this parameter order, not the field order.
    */
   public ViewSettleStatusBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView storeImage, @NonNull LinearLayout line,
                             @NonNull LinearLayout rejectLayout, @NonNull TextView details, @NonNull TextView name,
                             @NonNull TextView rejectRemake, @NonNull TextView status, @NonNull TextView time) {
      this.rootView = rootView;
      this.storeImage = storeImage;
      this.line = line;
      this.rejectLayout = rejectLayout;
      this.details = details;
      this.name = name;
      this.rejectRemake = rejectRemake;
      this.status = status;
      this.time = time;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ViewSettleStatusBinding bind(@NonNull View rootView) {
      int id;
      // The labelled block holds all eight lookups, and a null result jumps past the constructor
      // with id set to that lookup. For example, a missing tvTime leaves id as R.id.tvTime after
      // seven passes, and the message names it.
      missingId: {
         id = R.id.ivStore;
         RoundedImageView storeImage = rootView.findViewById(id);
         if (storeImage == null) {
            break missingId;
         }

         id = R.id.line;
         // This lookup is typed as LinearLayout, so a view with id line that is some other class
         // throws ClassCastException at this assignment instead of the missing-view error.
         LinearLayout line = rootView.findViewById(id);
         if (line == null) {
            break missingId;
         }

         id = R.id.rejectLayout;
         LinearLayout rejectLayout = rootView.findViewById(id);
         if (rejectLayout == null) {
            break missingId;
         }

         id = R.id.tvDetails;
         TextView details = rootView.findViewById(id);
         if (details == null) {
            break missingId;
         }

         id = R.id.tvName;
         TextView name = rootView.findViewById(id);
         if (name == null) {
            break missingId;
         }

         id = R.id.tvRejectRemake;
         TextView rejectRemake = rootView.findViewById(id);
         if (rejectRemake == null) {
            break missingId;
         }

         id = R.id.tvStatus;
         TextView status = rootView.findViewById(id);
         if (status == null) {
            break missingId;
         }

         id = R.id.tvTime;
         TextView time = rootView.findViewById(id);
         if (time == null) {
            break missingId;
         }

         return new ViewSettleStatusBinding((ConstraintLayout) rootView, storeImage, line, rejectLayout, details,
             name, rejectRemake, status, time);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
