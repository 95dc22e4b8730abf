/*
 * Wraps the dialog_goods_sort layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up the edNum input and the tvDialogCancel and tvDialogOk text views,
 * then stores them with the root in final public fields that callers read directly. A missing view
 * ends bind with a NullPointerException that names that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

public final class DialogGoodsSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  public DialogGoodsSortBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView cancelButton, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.input = input;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent type to build LayoutParams from, so the
    // root's XML layout attributes are not applied as LayoutParams. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs. Attaching is done by hand below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.edNum;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvDialogOk;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogGoodsSortBinding((LinearLayout) rootView, input, cancelButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
