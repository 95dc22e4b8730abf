/*
 * Holds direct references to the views of the about_activity layout, so callers can reach them
 * without repeated lookups. Either inflate method builds the layout and passes its root to bind.
 * bind resolves each required child by ID in a fixed order, then either returns a fully populated
 * instance or throws. All fields are final and set once in the constructor, so an instance never
 * changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.widget.MineItemView;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind requires it to be a LinearLayout because
   * it casts the root to one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MineItemView aboutUs;

  @NonNull
  public final ImageView aboutVersionIcon;

  @NonNull
  public final TextView aboutVersionName;

  @NonNull
  public final LinearLayout destory;

  @NonNull
  public final MineItemView privacy;

  @NonNull
  public final MineItemView testConfig;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final MineItemView update;

  @NonNull
  public final MineItemView userAgreement;

  /**
   * Does no lookups or checks of its own, so the non-null guarantee on every field rests on bind
   * having resolved each view first.
   */
  public AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull MineItemView aboutUs,
      @NonNull ImageView aboutVersionIcon, @NonNull TextView aboutVersionName,
      @NonNull LinearLayout destory, @NonNull MineItemView privacy,
      @NonNull MineItemView testConfig, @NonNull LinearLayout testLayout,
      @NonNull TextView tvVersionDesc, @NonNull MineItemView update,
      @NonNull MineItemView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.aboutVersionIcon = aboutVersionIcon;
    this.aboutVersionName = aboutVersionName;
    this.destory = destory;
    this.privacy = privacy;
    this.testConfig = testConfig;
    this.testLayout = testLayout;
    this.tvVersionDesc = tvVersionDesc;
    this.update = update;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent, which bind needs; attaching happens separately below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Any missing view breaks out of this block to the error path below, and only reaching the end
    // builds the binding. For example, if aboutUs and aboutVersionIcon are found but
    // aboutVersionName is not, id is R.id.aboutVersionName when the break fires, and the message
    // names that resource.
    missingId: {
      id = R.id.aboutUs;
      MineItemView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.aboutVersionIcon;
      ImageView aboutVersionIcon = rootView.findViewById(id);
      if (aboutVersionIcon == null) {
        break missingId;
      }

      id = R.id.aboutVersionName;
      TextView aboutVersionName = rootView.findViewById(id);
      if (aboutVersionName == null) {
        break missingId;
      }

      id = R.id.destory;
      LinearLayout destory = rootView.findViewById(id);
      if (destory == null) {
        break missingId;
      }

      id = R.id.privacy;
      MineItemView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.testConfig;
      MineItemView testConfig = rootView.findViewById(id);
      if (testConfig == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = rootView.findViewById(id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.tvVersionDesc;
      TextView tvVersionDesc = rootView.findViewById(id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.update;
      MineItemView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      MineItemView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AboutActivityBinding((LinearLayout) rootView, aboutUs, aboutVersionIcon,
          aboutVersionName, destory, privacy, testConfig, testLayout, tvVersionDesc, update,
          userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
