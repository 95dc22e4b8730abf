/*
 * Binds the dialog_upload_select layout: a title and two choices, album selection and taking
 * photos, under a LinearLayout root. inflate creates the tree, and bind looks up the three
 * TextViews, throwing if any is missing.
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

public final class DialogUploadSelectBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectAlbum;

  @NonNull
  public final TextView tvTakePhotos;

  @NonNull
  public final TextView tvTitle;

  public DialogUploadSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectAlbum, @NonNull TextView tvTakePhotos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSelectAlbum = tvSelectAlbum;
    this.tvTakePhotos = tvTakePhotos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_upload_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is tvSelectAlbum, tvTakePhotos, tvTitle. For example, a tree lacking the title
    // passes two checks and exits with id set to R.id.tvTitle.
    missingId: {
      id = R.id.tvSelectAlbum;
      TextView tvSelectAlbum = rootView.findViewById(id);
      if (tvSelectAlbum == null) {
        break missingId;
      }

      id = R.id.tvTakePhotos;
      TextView tvTakePhotos = rootView.findViewById(id);
      if (tvTakePhotos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new DialogUploadSelectBinding((LinearLayout) rootView, tvSelectAlbum, tvTakePhotos,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
