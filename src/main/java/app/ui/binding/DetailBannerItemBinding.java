/*
 * Binds a banner item layout to typed fields. bind looks up a banner, a title text and a divider
 * view under a given root and fails fast if any of them is absent. inflate adds the layout
 * straight into the parent and then binds against that parent. An instance holds only these
 * references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.youth.banner.Banner;

import java.util.Objects;

public final class DetailBannerItemBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final Banner detailItemBannerImages;

   @NonNull
   public final TextView detailItemBannerTitle;

   @NonNull
   public final View line;

   public DetailBannerItemBinding(@NonNull View rootView,
       @NonNull Banner detailItemBannerImages, @NonNull TextView detailItemBannerTitle,
       @NonNull View line) {
      this.rootView = rootView;
      this.detailItemBannerImages = detailItemBannerImages;
      this.detailItemBannerTitle = detailItemBannerTitle;
      this.line = line;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * The inflater is given a non-null parent and no attach flag, so the inflated views are added
    * to parent at once. There is no separate root to return, and getRoot later yields parent
    * itself.
    */
   @NonNull
   public static DetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      // Fails here with a message naming the argument; without this check a null parent would
      // reach bind and fail on findViewById with no such message.
      Objects.requireNonNull(parent, "parent");
      inflater.inflate(R.layout.item_detail_banner, parent);
      return bind(parent);
   }

   @NonNull
   public static DetailBannerItemBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
      // the missing view's id. The code after the block turns that id into a resource name for the
      // message.
      int id;
      missingId: {
         id = R.id.detailItemBannerImages;
         Banner detailItemBannerImages = rootView.findViewById(id);
         if (detailItemBannerImages == null) {
            break missingId;
         }

         id = R.id.detailItemBannerTitle;
         TextView detailItemBannerTitle = rootView.findViewById(id);
         if (detailItemBannerTitle == null) {
            break missingId;
         }

         id = R.id.line;
         View line = rootView.findViewById(id);
         if (line == null) {
            break missingId;
         }

         return new DetailBannerItemBinding(rootView, detailItemBannerImages,
             detailItemBannerTitle, line);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
