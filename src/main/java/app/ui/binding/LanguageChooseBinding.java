/*
 * Binds the language_choose_activity layout. inflate builds the view tree, and bind looks up five
 * required children by ID, then wraps them with the LinearLayout root in an immutable holder. A
 * lookup that returns null stops binding and throws NullPointerException naming the missing ID, so
 * no partially filled instance is ever returned.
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

public final class LanguageChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseLanguageCa;

  @NonNull
  public final LinearLayout chooseLanguageCn;

  @NonNull
  public final LinearLayout chooseLanguageEn;

  @NonNull
  public final TextView chooseLanguageOk;

  @NonNull
  public final TextView chooseLanguageTitle;

  public LanguageChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseLanguageCa, @NonNull LinearLayout chooseLanguageCn,
      @NonNull LinearLayout chooseLanguageEn, @NonNull TextView chooseLanguageOk,
      @NonNull TextView chooseLanguageTitle) {
    this.rootView = rootView;
    this.chooseLanguageCa = chooseLanguageCa;
    this.chooseLanguageCn = chooseLanguageCn;
    this.chooseLanguageEn = chooseLanguageEn;
    this.chooseLanguageOk = chooseLanguageOk;
    this.chooseLanguageTitle = chooseLanguageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the inflated root itself; a true attachToParent
    // then adds it to parent, which must be non-null for addView.
    View root = inflater.inflate(R.layout.language_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view's ID. As a result, only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.chooseLanguageCa;
      // findViewById's generic result is cast to the declared type at this assignment, so a view
      // with this ID but of another type throws ClassCastException rather than reaching the break.
      LinearLayout chooseLanguageCa = rootView.findViewById(id);
      if (chooseLanguageCa == null) {
        break missingId;
      }

      id = R.id.chooseLanguageCn;
      LinearLayout chooseLanguageCn = rootView.findViewById(id);
      if (chooseLanguageCn == null) {
        break missingId;
      }

      id = R.id.chooseLanguageEn;
      LinearLayout chooseLanguageEn = rootView.findViewById(id);
      if (chooseLanguageEn == null) {
        break missingId;
      }

      id = R.id.chooseLanguageOk;
      TextView chooseLanguageOk = rootView.findViewById(id);
      if (chooseLanguageOk == null) {
        break missingId;
      }

      id = R.id.chooseLanguageTitle;
      TextView chooseLanguageTitle = rootView.findViewById(id);
      if (chooseLanguageTitle == null) {
        break missingId;
      }

      return new LanguageChooseBinding((LinearLayout) rootView, chooseLanguageCa, chooseLanguageCn,
          chooseLanguageEn, chooseLanguageOk, chooseLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
