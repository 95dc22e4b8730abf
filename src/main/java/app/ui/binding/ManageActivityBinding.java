/*
 * Binds the activity_manage layout: a LinearLayout root holding a TabLayout and a ViewPager2.
 * Callers either go through the two inflate overloads, which both end in bind, or call bind on a
 * view they already have. Either path checks that both children exist before any field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlalio.group.R;
import com.google.android.material.tabs.TabLayout;

public final class ManageActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout manageTabsLayout;

  @NonNull
  public final ViewPager2 manageVpContent;

  public ManageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout manageTabsLayout, @NonNull ViewPager2 manageVpContent) {
    this.rootView = rootView;
    this.manageTabsLayout = manageTabsLayout;
    this.manageVpContent = manageVpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root from parent
    // without attaching it; attaching is done explicitly below. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageActivityBinding bind(@NonNull View rootView) {
    // id of the first required view that is missing
    int id;
    // The tab layout is looked up before the pager, so if both are absent the error names
    // manageTabsLayout.
    missingId: {
      id = R.id.manageTabsLayout;
      TabLayout manageTabsLayout = rootView.findViewById(id);
      if (manageTabsLayout == null) {
        break missingId;
      }

      id = R.id.manageVpContent;
      ViewPager2 manageVpContent = rootView.findViewById(id);
      if (manageVpContent == null) {
        break missingId;
      }

      return new ManageActivityBinding((LinearLayout) rootView, manageTabsLayout, manageVpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
