/*
 * Collects the views of the activity_login layout under a LinearLayout root. These are a Toolbar,
 * mobile and password InputItemView fields, a logo, a LanguageBottomView, a PolicyCheckView, an
 * included toolbar section wrapped in a ToolbarTitleBinding, an empty toolbar layout and four text
 * views. inflate builds the tree, and bind resolves each ID in order, building the nested binding
 * as soon as its view is found. Any missing view stops bind with a NullPointerException naming its
 * resource, so a LoginBinding only exists with every reference set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.group.R;
import com.dorlalio.group.module.location.view.PolicyCheckView;
import com.dorlalio.group.module.login.view.InputItemView;
import com.dorlalio.group.module.login.view.LanguageBottomView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar baseToolbar;

  @NonNull
  public final InputItemView mobileInput;

  @NonNull
  public final InputItemView passwordInput;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LanguageBottomView languageView;

  @NonNull
  public final PolicyCheckView policyView;

  /**
   * A nested binding built from the view under R.id.toolbar, rather than a view itself.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarInclude;

  @NonNull
  public final LinearLayout toolbarEmpty;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView settleInText;

  /**
   * Takes the nested binding already built, so the constructor does no lookups of its own.
   */
  public LoginBinding(@NonNull LinearLayout rootView, @NonNull Toolbar baseToolbar,
      @NonNull InputItemView mobileInput, @NonNull InputItemView passwordInput,
      @NonNull ImageView logo, @NonNull LanguageBottomView languageView,
      @NonNull PolicyCheckView policyView, @NonNull ToolbarTitleBinding toolbarInclude,
      @NonNull LinearLayout toolbarEmpty, @NonNull TextView forgetText, @NonNull TextView loginText,
      @NonNull TextView nameText, @NonNull TextView settleInText) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.mobileInput = mobileInput;
    this.passwordInput = passwordInput;
    this.logo = logo;
    this.languageView = languageView;
    this.policyView = policyView;
    this.toolbarInclude = toolbarInclude;
    this.toolbarEmpty = toolbarEmpty;
    this.forgetText = forgetText;
    this.loginText = loginText;
    this.nameText = nameText;
    this.settleInText = settleInText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false in the inflater so the layout root is returned for bind. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // base_toolbar and toolbar are separate IDs. The view under this one must be a Toolbar,
      // while the one under toolbar is fetched as a plain View.
      id = R.id.base_toolbar;
      Toolbar baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }

      id = R.id.inputMobile;
      InputItemView mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      InputItemView passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.languageBottomView;
      LanguageBottomView languageView = rootView.findViewById(id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.policyView;
      PolicyCheckView policyView = rootView.findViewById(id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only ToolbarTitleBinding.bind, below, works with it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Anything thrown inside ToolbarTitleBinding.bind is
      // not caught here and escapes in place of the missing-ID error, and toolbarEmpty and the
      // later IDs are then never checked.
      ToolbarTitleBinding toolbarInclude = ToolbarTitleBinding.bind(toolbar);

      id = R.id.toolbarEmpty;
      LinearLayout toolbarEmpty = rootView.findViewById(id);
      if (toolbarEmpty == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSettleIn;
      TextView settleInText = rootView.findViewById(id);
      if (settleInText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new LoginBinding((LinearLayout) rootView, baseToolbar, mobileInput, passwordInput,
          logo, languageView, policyView, toolbarInclude, toolbarEmpty, forgetText, loginText,
          nameText, settleInText);
    }
    // For example, with tvName absent, id holds R.id.tvName and the message ends with the full
    // name package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
