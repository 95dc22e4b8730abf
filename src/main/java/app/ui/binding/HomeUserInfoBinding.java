/*
 * Gathers the avatar image and the three text views of the home user-info layout into one object.
 * inflate attaches that layout to the given parent and binds from the parent, so getRoot returns
 * the parent and every lookup searches the parent's whole subtree. bind checks four ids in order.
 * The first one that findViewById cannot find ends the search and is reported by resource name in
 * a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeUserInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundedImageView homeUserInfoAvatar;

  @NonNull
  public final TextView homeUserInfoLoginOut;

  @NonNull
  public final TextView homeUserInfoNick;

  @NonNull
  public final TextView homeUserInfoNickDesc;

  public HomeUserInfoBinding(@NonNull View rootView,
      @NonNull RoundedImageView homeUserInfoAvatar, @NonNull TextView homeUserInfoLoginOut,
      @NonNull TextView homeUserInfoNick, @NonNull TextView homeUserInfoNickDesc) {
    this.rootView = rootView;
    this.homeUserInfoAvatar = homeUserInfoAvatar;
    this.homeUserInfoLoginOut = homeUserInfoLoginOut;
    this.homeUserInfoNick = homeUserInfoNick;
    this.homeUserInfoNickDesc = homeUserInfoNickDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since bind starts at parent, a child that parent already held and that carries one of these
    // ids is reached before the views just added.
    inflater.inflate(R.layout.item_home_user_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeUserInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.homeUserInfoAvatar;
      RoundedImageView homeUserInfoAvatar = rootView.findViewById(id);
      if (homeUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.homeUserInfoLoginOut;
      TextView homeUserInfoLoginOut = rootView.findViewById(id);
      if (homeUserInfoLoginOut == null) {
        break missingId;
      }

      id = R.id.homeUserInfoNick;
      TextView homeUserInfoNick = rootView.findViewById(id);
      if (homeUserInfoNick == null) {
        break missingId;
      }

      id = R.id.homeUserInfoNickDesc;
      TextView homeUserInfoNickDesc = rootView.findViewById(id);
      if (homeUserInfoNickDesc == null) {
        break missingId;
      }

      return new HomeUserInfoBinding(rootView, homeUserInfoAvatar, homeUserInfoLoginOut,
          homeUserInfoNick, homeUserInfoNickDesc);
    }
    // Only a break reaches here, so id is the lookup that returned null. If the avatar and
    // login-out views exist but the nick view does not, the message names homeUserInfoNick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
