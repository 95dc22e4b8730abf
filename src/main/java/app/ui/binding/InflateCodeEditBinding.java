/*
 * Binds a code edit layout: an edit field, a divider line and an add container under a FrameLayout
 * root. inflate builds the tree detached and adds it to the parent when asked. bind then resolves
 * the three children in order and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class InflateCodeEditBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final EditText editCodeViw;

   @NonNull
   public final View itemLine1;

   @NonNull
   public final LinearLayout layoutAdd;

   public InflateCodeEditBinding(@NonNull FrameLayout rootView, @NonNull EditText editCodeViw,
       @NonNull View itemLine1, @NonNull LinearLayout layoutAdd) {
      this.rootView = rootView;
      this.editCodeViw = editCodeViw;
      this.itemLine1 = itemLine1;
      this.layoutAdd = layoutAdd;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static InflateCodeEditBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false and then calling addView keeps the returned view as the layout's own
      // root, which bind casts to FrameLayout. Passing attachToParent as true with a null parent
      // fails at addView.
      View root = inflater.inflate(R.layout.inflate_code_edit, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static InflateCodeEditBinding bind(@NonNull View rootView) {
      int id;
      // Each id is assigned before its lookup, so a break leaves the failing id in place. For
      // example, a layout without layoutAdd passes the first two checks and reports layoutAdd.
      missingId: {
         id = R.id.editCodeViw;
         EditText editCodeViw = rootView.findViewById(id);
         if (editCodeViw == null) {
            break missingId;
         }

         id = R.id.itemLine1;
         View itemLine1 = rootView.findViewById(id);
         if (itemLine1 == null) {
            break missingId;
         }

         id = R.id.layoutAdd;
         LinearLayout layoutAdd = rootView.findViewById(id);
         if (layoutAdd == null) {
            break missingId;
         }

         return new InflateCodeEditBinding((FrameLayout) rootView, editCodeViw, itemLine1,
             layoutAdd);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
