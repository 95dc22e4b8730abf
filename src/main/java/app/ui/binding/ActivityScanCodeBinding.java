/*
 * Binds the activity_scan_code layout, whose ConstraintLayout root holds a ZXingView and an
 * enterCode TextView. inflate creates the tree, and bind resolves both children, throwing if
 * either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public final class ActivityScanCodeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView enterCode;

  /**
   * Looked up by R.id.zxingview, which differs in case from this field name; renaming one does not
   * change the other.
   */
  @NonNull
  public final ZXingView zxingView;

  public ActivityScanCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enterCode,
      @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.enterCode = enterCode;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.enterCode;
      TextView enterCode = rootView.findViewById(id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityScanCodeBinding((ConstraintLayout) rootView, enterCode, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
