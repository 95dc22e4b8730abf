/*
 * Binds the activity_personal_details layout: a LinearLayout root with a PersonalBaseView child
 * and a StorePhotoView child. inflate creates the views and passes the root to bind. bind finds
 * both children by id and throws if either is absent, so a returned binding always has both fields
 * filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.login.view.PersonalBaseView;
import com.dorlalio.group.module.login.view.StorePhotoView;

public final class PersonalDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonalBaseView baseView;

  @NonNull
  public final StorePhotoView storePhotoView;

  public PersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalBaseView baseView, @NonNull StorePhotoView storePhotoView) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.storePhotoView = storePhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root stays detached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the value handed to bind as the
    // inflated root in both cases. Had the inflater attached it, it would have returned the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // baseView is checked first, so when both children are absent the message names baseView.
    missingId: {
      id = R.id.baseView;
      PersonalBaseView baseView = rootView.findViewById(id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.storePhotoView;
      StorePhotoView storePhotoView = rootView.findViewById(id);
      if (storePhotoView == null) {
        break missingId;
      }

      return new PersonalDetailsBinding((LinearLayout) rootView, baseView, storePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
