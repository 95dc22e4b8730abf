/*
 * Wraps the views of the activity_personal_set layout in typed final fields, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds the seven PersonalSetItemView rows and the submit TextView by id
 * and fails at once if any is absent. A binding holds these references and nothing else, and
 * getRoot returns the same LinearLayout that bind received.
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
import com.dorlalio.group.module.login.view.PersonalSetItemView;

public final class ActivityPersonalSetBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts whatever view it is given to LinearLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonalSetItemView setAddress;

  @NonNull
  public final PersonalSetItemView setContacts;

  @NonNull
  public final PersonalSetItemView setLocation;

  @NonNull
  public final PersonalSetItemView setMobile;

  @NonNull
  public final PersonalSetItemView setRegion;

  @NonNull
  public final PersonalSetItemView setSort;

  @NonNull
  public final PersonalSetItemView setStoreName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public ActivityPersonalSetBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalSetItemView setAddress, @NonNull PersonalSetItemView setContacts,
      @NonNull PersonalSetItemView setLocation, @NonNull PersonalSetItemView setMobile,
      @NonNull PersonalSetItemView setRegion, @NonNull PersonalSetItemView setSort,
      @NonNull PersonalSetItemView setStoreName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.setAddress = setAddress;
    this.setContacts = setContacts;
    this.setLocation = setLocation;
    this.setMobile = setMobile;
    this.setRegion = setRegion;
    this.setSort = setSort;
    this.setStoreName = setStoreName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout params and the layout root is returned; with true the inflater would return parent
    // instead. The attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_personal_set, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in declaration order. For example, when setAddress and setContacts are
    // found but setLocation is not, id still holds R.id.setLocation on exit and the later views
    // are never looked up.
    missingId: {
      id = R.id.setAddress;
      PersonalSetItemView setAddress = rootView.findViewById(id);
      if (setAddress == null) {
        break missingId;
      }

      id = R.id.setContacts;
      PersonalSetItemView setContacts = rootView.findViewById(id);
      if (setContacts == null) {
        break missingId;
      }

      id = R.id.setLocation;
      PersonalSetItemView setLocation = rootView.findViewById(id);
      if (setLocation == null) {
        break missingId;
      }

      id = R.id.setMobile;
      PersonalSetItemView setMobile = rootView.findViewById(id);
      if (setMobile == null) {
        break missingId;
      }

      id = R.id.setRegion;
      PersonalSetItemView setRegion = rootView.findViewById(id);
      if (setRegion == null) {
        break missingId;
      }

      id = R.id.setSort;
      PersonalSetItemView setSort = rootView.findViewById(id);
      if (setSort == null) {
        break missingId;
      }

      id = R.id.setStoreName;
      PersonalSetItemView setStoreName = rootView.findViewById(id);
      if (setStoreName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPersonalSetBinding((LinearLayout) rootView, setAddress, setContacts,
          setLocation, setMobile, setRegion, setSort, setStoreName, tvSubmit);
    }
    // Turns the numeric id into its resource name, of the form package:id/setLocation, so the
    // exception names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
