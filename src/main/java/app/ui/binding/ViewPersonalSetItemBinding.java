/*
 * Wraps the views of one settings row: tvTitle and tvMust labels, two EditTexts, a
 * StoreInputTextView, a clear icon, a code label, a display TextView and two nested layouts. bind
 * locates these ten children under a ConstraintLayout root in declaration order. It throws with
 * the resource name of the first one it cannot find. The binding holds only final references to
 * the views it found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.login.view.StoreInputTextView;

/**
 * Holds the views of a personal settings row; with no inflate, callers bind an existing view
 * whose root must be a ConstraintLayout.
 */
public final class ViewPersonalSetItemBinding implements ViewBinding {

  /**
   * The row's root; it is distinct from mobileLayout, a nested ConstraintLayout found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * editContent and inputEdit are separate EditTexts with separate ids, and mixing them up in the
   * constructor call still compiles.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final StoreInputTextView inputTextView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextView showTextView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores eleven views unchecked; bind is what guarantees they are non-null.
   */
  public ViewPersonalSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText editContent,
      @NonNull EditText inputEdit, @NonNull StoreInputTextView inputTextView,
      @NonNull ImageView ivClear, @NonNull ConstraintLayout mobileLayout,
      @NonNull TextView showTextView, @NonNull TextView tvCode, @NonNull TextView tvMust,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.editContent = editContent;
    this.inputEdit = inputEdit;
    this.inputTextView = inputTextView;
    this.ivClear = ivClear;
    this.mobileLayout = mobileLayout;
    this.showTextView = showTextView;
    this.tvCode = tvCode;
    this.tvMust = tvMust;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalSetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups reach any depth under rootView. For example, with all views present except ivClear,
    // four checks pass and id is R.id.ivClear on exit.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      StoreInputTextView inputTextView = rootView.findViewById(id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      ConstraintLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.showTextView;
      TextView showTextView = rootView.findViewById(id);
      if (showTextView == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, after every lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ViewPersonalSetItemBinding((ConstraintLayout) rootView, contentLayout, editContent,
          inputEdit, inputTextView, ivClear, mobileLayout, showTextView, tvCode, tvMust, tvTitle);
    }
    // The name in the message, such as package:id/ivClear, points to the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
