/*
 * Holds typed references to the privacy dialog's root layout and its three text views, each looked
 * up once when the layout is inflated. inflate is the only way to build one. It inflates
 * dialog_privacy, casts the root to LinearLayout and finds each child by id, so a layout whose
 * root is not a LinearLayout fails right here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

/**
 * Binding for the dialog_privacy layout, whose root must be a LinearLayout.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView privacyContent;

  @NonNull
  public final TextView privacyAgree;

  @NonNull
  public final TextView privacyDisagree;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyContent,
      @NonNull TextView privacyAgree, @NonNull TextView privacyDisagree) {
    this.rootView = rootView;
    this.privacyContent = privacyContent;
    this.privacyAgree = privacyAgree;
    this.privacyDisagree = privacyDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root comes back unattached, and whoever shows the dialog
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_privacy, null, false);
    return new DialogPrivacyBinding((LinearLayout) root, root.findViewById(R.id.privacyContent),
        root.findViewById(R.id.privacyAgree), root.findViewById(R.id.privacyDisagree));
  }
}
