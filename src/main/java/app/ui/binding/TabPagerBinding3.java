/*
 * Binds the fragment_tab_pager layout, a LinearLayout root holding a TabLayout and a ViewPager2;
 * bind finds both by ID and throws, naming the first one that is missing.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


public final class TabPagerBinding3 implements ViewBinding {
  private final LinearLayout root;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private TabPagerBinding3(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TabPagerBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that bind receives the layout root; it is added to parent
   * only when attachToParent is true.
   */
  public static TabPagerBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found here. The root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new TabPagerBinding3((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Example: if tab_layout is found but view_pager is not, id equals R.id.view_pager, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
