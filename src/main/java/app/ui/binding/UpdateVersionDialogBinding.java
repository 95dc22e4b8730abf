/*
 * Binds the dialog_update_version layout: a LinearLayout root with four TextViews and two plain
 * Views. The inflate overloads inflate the layout, optionally add it to a parent, then call bind.
 * bind looks up the six children by id in field order and throws on the first absent one.
 * Otherwise it returns a binding whose final fields point at those exact views.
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

public final class UpdateVersionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView updateVersionConfirm;

  /**
   * This field and updateVersionLine2 are typed View, so any widget with these ids passes the
   * check.
   */
  @NonNull
  public final View updateVersionLine;

  @NonNull
  public final View updateVersionLine2;

  @NonNull
  public final TextView updateVersionMsg;

  @NonNull
  public final TextView updateVersionSkip;

  /**
   * No checks happen here; the non-null guarantee for these fields comes only from bind.
   */
  public UpdateVersionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView updateVersionConfirm, @NonNull View updateVersionLine,
      @NonNull View updateVersionLine2, @NonNull TextView updateVersionMsg,
      @NonNull TextView updateVersionSkip) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.updateVersionConfirm = updateVersionConfirm;
    this.updateVersionLine = updateVersionLine;
    this.updateVersionLine2 = updateVersionLine2;
    this.updateVersionMsg = updateVersionMsg;
    this.updateVersionSkip = updateVersionSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment.
   */
  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the new root itself. Attaching,
    // when requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateVersionDialogBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // For example, if updateVersionLine2 is absent, the first three lookups pass and id is set to
    // updateVersionLine2. The null check then breaks out, and the exception names that id; later
    // views are never searched.
    missingId: {
      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.updateVersionConfirm;
      TextView updateVersionConfirm = rootView.findViewById(id);
      if (updateVersionConfirm == null) {
        break missingId;
      }

      id = R.id.updateVersionLine;
      View updateVersionLine = rootView.findViewById(id);
      if (updateVersionLine == null) {
        break missingId;
      }

      id = R.id.updateVersionLine2;
      View updateVersionLine2 = rootView.findViewById(id);
      if (updateVersionLine2 == null) {
        break missingId;
      }

      id = R.id.updateVersionMsg;
      TextView updateVersionMsg = rootView.findViewById(id);
      if (updateVersionMsg == null) {
        break missingId;
      }

      id = R.id.updateVersionSkip;
      TextView updateVersionSkip = rootView.findViewById(id);
      if (updateVersionSkip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new UpdateVersionDialogBinding((LinearLayout) rootView, tvVersion, updateVersionConfirm,
          updateVersionLine, updateVersionLine2, updateVersionMsg, updateVersionSkip);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
