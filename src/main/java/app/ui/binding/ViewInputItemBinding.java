/*
 * Binds the children of a LinearLayout-rooted view: an EditText, three ImageViews, a Space and two
 * text views. Only bind is provided, so the view must already be inflated, and bind resolves the
 * seven IDs in field order before building the object. The first ID that is not found ends bind
 * with a NullPointerException that names it, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class ViewInputItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.editContent, not under an ID matching the field name.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView plainTextIcon;

  /**
   * An android.widget.Space. The view under R.id.space must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView captchaText;

  @NonNull
  public final TextView codeText;

  public ViewInputItemBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
      @NonNull ImageView clearIcon, @NonNull ImageView leftIcon, @NonNull ImageView plainTextIcon,
      @NonNull Space space, @NonNull TextView captchaText, @NonNull TextView codeText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.clearIcon = clearIcon;
    this.leftIcon = leftIcon;
    this.plainTextIcon = plainTextIcon;
    this.space = space;
    this.captchaText = captchaText;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // First lookup, so a view missing both editContent and tvCode is reported as missing
      // editContent.
      id = R.id.editContent;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.plaintext;
      ImageView plainTextIcon = rootView.findViewById(id);
      if (plainTextIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCaptcha;
      TextView captchaText = rootView.findViewById(id);
      if (captchaText == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a LinearLayout passes every lookup and
      // still throws ClassCastException here.
      return new ViewInputItemBinding((LinearLayout) rootView, codeInput, clearIcon, leftIcon,
          plainTextIcon, space, captchaText, codeText);
    }
    // For example, with only tvCaptcha absent, id holds R.id.tvCaptcha and the message ends with
    // package:id/tvCaptcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
