/*
 * Binds the activity_group_order layout, whose LinearLayout root holds a TabLayout and a
 * ViewPager2 found under orderTabsLayout and orderVpContent. inflate builds the tree, and bind
 * checks the tab layout first, then the pager, before storing both. Nothing here links the tabs to
 * the pager.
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

public final class GroupOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager2 pager;

  public GroupOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names orderTabsLayout.
      id = R.id.orderTabsLayout;
      TabLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.orderVpContent;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new GroupOrderBinding((LinearLayout) rootView, tabsLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
