/*
 * Binds a status screen that holds a status view and a mobile text under a LinearLayout root.
 * inflate creates the detached tree, attaches it if asked, and passes the root to bind. bind
 * checks both ids before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.login.view.SettleStatusView;

public final class SettleInStatusActivityBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final SettleStatusView statusView;

   @NonNull
   public final TextView tvMobile;

   public SettleInStatusActivityBinding(@NonNull LinearLayout rootView,
       @NonNull SettleStatusView statusView, @NonNull TextView tvMobile) {
      this.rootView = rootView;
      this.statusView = statusView;
      this.tvMobile = tvMobile;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettleInStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attach, so the caller must place the returned root itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettleInStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_settle_in_status, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SettleInStatusActivityBinding bind(@NonNull View rootView) {
      int id;
      // statusView is checked first, so if both views are absent, only statusView is reported.
      missingId: {
         id = R.id.statusView;
         SettleStatusView statusView = rootView.findViewById(id);
         if (statusView == null) {
            break missingId;
         }

         id = R.id.tvMobile;
         TextView tvMobile = rootView.findViewById(id);
         if (tvMobile == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
         // after both lookups have succeeded.
         return new SettleInStatusActivityBinding((LinearLayout) rootView, statusView, tvMobile);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
