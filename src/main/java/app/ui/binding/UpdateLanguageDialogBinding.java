/*
 * Binds the dialog_update_language layout: a LinearLayout root holding three LinearLayout children
 * and one ImageView. inflate creates the tree and optionally adds it to a parent. bind then finds
 * the four children by id and refuses to build a binding if any is absent. Because the three
 * LinearLayout children share one type, the id alone decides which field each lands in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class UpdateLanguageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout updateLanguageCa;

  @NonNull
  public final ImageView updateLanguageClose;

  @NonNull
  public final LinearLayout updateLanguageCn;

  @NonNull
  public final LinearLayout updateLanguageEn;

  public UpdateLanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout updateLanguageCa, @NonNull ImageView updateLanguageClose,
      @NonNull LinearLayout updateLanguageCn, @NonNull LinearLayout updateLanguageEn) {
    this.rootView = rootView;
    this.updateLanguageCa = updateLanguageCa;
    this.updateLanguageClose = updateLanguageClose;
    this.updateLanguageCn = updateLanguageCn;
    this.updateLanguageEn = updateLanguageEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; with no parent, the root gets no parent-generated layout params.
   */
  @NonNull
  public static UpdateLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_language, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. With a
    // parent, the root is added before bind runs, so a failed bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLanguageDialogBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // Checks run in the order Ca, Close, Cn, En. Only the first absent id is reported, even if
    // several are missing.
    missingId: {
      id = R.id.updateLanguageCa;
      LinearLayout updateLanguageCa = rootView.findViewById(id);
      if (updateLanguageCa == null) {
        break missingId;
      }

      id = R.id.updateLanguageClose;
      ImageView updateLanguageClose = rootView.findViewById(id);
      if (updateLanguageClose == null) {
        break missingId;
      }

      id = R.id.updateLanguageCn;
      LinearLayout updateLanguageCn = rootView.findViewById(id);
      if (updateLanguageCn == null) {
        break missingId;
      }

      id = R.id.updateLanguageEn;
      LinearLayout updateLanguageEn = rootView.findViewById(id);
      if (updateLanguageEn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects the top-level LinearLayout of the layout.
      return new UpdateLanguageDialogBinding((LinearLayout) rootView, updateLanguageCa,
          updateLanguageClose, updateLanguageCn, updateLanguageEn);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
