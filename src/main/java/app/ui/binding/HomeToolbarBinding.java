/*
 * Holds the two text views of the home toolbar layout so callers reach them without repeated
 * lookups. inflate attaches that layout to a caller-given parent and then passes the parent itself
 * to bind, so getRoot returns the parent, not a new child. bind finds each view by id in a fixed
 * order and builds the binding when all exist. Otherwise it throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView homeChangeLanguage;

  @NonNull
  public final TextView homeShopName;

  public HomeToolbarBinding(@NonNull View rootView, @NonNull TextView homeChangeLanguage,
      @NonNull TextView homeShopName) {
    this.rootView = rootView;
    this.homeChangeLanguage = homeChangeLanguage;
    this.homeShopName = homeShopName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_home_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.homeChangeLanguage;
      TextView homeChangeLanguage = rootView.findViewById(id);
      if (homeChangeLanguage == null) {
        break missingId;
      }

      id = R.id.homeShopName;
      TextView homeShopName = rootView.findViewById(id);
      if (homeShopName == null) {
        break missingId;
      }

      return new HomeToolbarBinding(rootView, homeChangeLanguage, homeShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
