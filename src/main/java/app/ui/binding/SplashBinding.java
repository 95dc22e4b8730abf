/*
 * Holds the splash screen's ConstraintLayout root and its two images. Both inflate methods inflate
 * detached and add the root to the parent by hand only when asked. The binding's root is therefore
 * always the layout's own root, never the parent. bind finds the two image ids in order and throws
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashBrandingImage;

  @NonNull
  public final ImageView splashLogoImage;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splashBrandingImage,
      @NonNull ImageView splashLogoImage) {
    this.rootView = rootView;
    this.splashBrandingImage = splashBrandingImage;
    this.splashLogoImage = splashLogoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root that belongs to no view hierarchy until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false still lets a non-null parent supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.splashBrandingImage;
      ImageView splashBrandingImage = rootView.findViewById(id);
      if (splashBrandingImage == null) {
        break missingId;
      }

      id = R.id.splashLogoImage;
      ImageView splashLogoImage = rootView.findViewById(id);
      if (splashLogoImage == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, splashBrandingImage, splashLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
