/*
 * Binds a form layout with four input item views, a policy check view and a submit text under a
 * LinearLayout root. inflate produces the tree, and bind fetches the six children in a fixed
 * order. The resulting instance exposes them as final fields for the caller to wire up.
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
import com.dorlalio.group.module.location.view.PolicyCheckView;
import com.dorlalio.group.module.login.view.InputItemView;

public final class SettleInActivityBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final InputItemView captchaInput;

   @NonNull
   public final InputItemView mobileInput;

   @NonNull
   public final InputItemView newInput;

   @NonNull
   public final InputItemView sureInput;

   @NonNull
   public final PolicyCheckView policyView;

   @NonNull
   public final TextView submitButton;

   public SettleInActivityBinding(@NonNull LinearLayout rootView,
       @NonNull InputItemView captchaInput, @NonNull InputItemView mobileInput,
       @NonNull InputItemView newInput, @NonNull InputItemView sureInput,
       @NonNull PolicyCheckView policyView, @NonNull TextView submitButton) {
      this.rootView = rootView;
      this.captchaInput = captchaInput;
      this.mobileInput = mobileInput;
      this.newInput = newInput;
      this.sureInput = sureInput;
      this.policyView = policyView;
      this.submitButton = submitButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettleInActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attach, so the returned root is detached and the caller
      // must place it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettleInActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach stays false, so the result is the layout's own root. addView attaches it only on
      // request, and that requires parent to be non-null.
      View root = inflater.inflate(R.layout.activity_settle_in, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SettleInActivityBinding bind(@NonNull View rootView) {
      int id;
      // Each of the six checks sets id first, so a null result breaks out with that id intact. For
      // example, a layout lacking inputSure passes the three earlier checks, and the message names
      // the inputSure resource.
      missingId: {
         id = R.id.inputCaptcha;
         // Four lookups share the InputItemView type, so two swapped ids in the layout still bind
         // without error. The mistake only shows up as fields holding the wrong inputs.
         InputItemView captchaInput = rootView.findViewById(id);
         if (captchaInput == null) {
            break missingId;
         }

         id = R.id.inputMobile;
         InputItemView mobileInput = rootView.findViewById(id);
         if (mobileInput == null) {
            break missingId;
         }

         id = R.id.inputNew;
         InputItemView newInput = rootView.findViewById(id);
         if (newInput == null) {
            break missingId;
         }

         id = R.id.inputSure;
         InputItemView sureInput = rootView.findViewById(id);
         if (sureInput == null) {
            break missingId;
         }

         id = R.id.policyView;
         PolicyCheckView policyView = rootView.findViewById(id);
         if (policyView == null) {
            break missingId;
         }

         id = R.id.tvSubmit;
         TextView submitButton = rootView.findViewById(id);
         if (submitButton == null) {
            break missingId;
         }

         return new SettleInActivityBinding((LinearLayout) rootView, captchaInput, mobileInput,
             newInput, sureInput, policyView, submitButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
