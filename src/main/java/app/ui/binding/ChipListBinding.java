/*
 * Binds the chip_list layout, whose root is a SwipeRefreshLayout with a button, a ChipGroup, a
 * HorizontalScrollView, a RecyclerView, a LinearLayout and a plain view among its descendants,
 * into public final fields. Both inflate overloads funnel into bind, which resolves each required
 * child by ID in field order and throws NullPointerException naming the first one not found.
 * refreshLayout and the private root are the same SwipeRefreshLayout object, so either can drive
 * the refresh indicator.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipListBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final MaterialButton button;

  public final ChipGroup chipGroup;

  /**
   * Typed only as View and found under dividerId, so any element class at that ID passes the
   * lookup and callers get only base View methods without a cast.
   */
  public final View contentView;

  public final HorizontalScrollView scrollView;

  public final RecyclerView recyclerView;

  /**
   * Alias of the root: bind fills it by casting rootView, since a child search would never match
   * the root itself.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final LinearLayout linearLayout;

  /**
   * Only bind calls this private constructor, after every child argument has been checked
   * non-null.
   */
  private ChipListBinding(SwipeRefreshLayout rootView, MaterialButton button, ChipGroup chipGroup,
      View contentView, HorizontalScrollView scrollView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.button = button;
    this.chipGroup = chipGroup;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.linearLayout = linearLayout;
  }

  /**
   * Each local's declared type is enforced by a cast at the call, so changing an element's class
   * in the layout without changing the field type throws ClassCastException. Lookup order decides
   * which missing ID is reported: with both chipGroupId and chipRecyclerViewId absent, the message
   * names only chipGroupId.
   */
  public static ChipListBinding bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.chipListButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chipListButtonId)));
    }

    ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chipGroupId);
    if (chipGroup == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chipGroupId)));
    }

    View contentView = ViewBindings.findChildViewById(rootView, R.id.dividerId);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dividerId)));
    }

    HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollViewId);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scrollViewId)));
    }

    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.chipRecyclerViewId);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chipRecyclerViewId)));
    }

    // A root that is not a SwipeRefreshLayout fails here, before the container lookup runs.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.chipListContainerId);
    if (linearLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chipListContainerId)));
    }

    return new ChipListBinding((SwipeRefreshLayout) rootView, button, chipGroup, contentView,
        scrollView, recyclerView, refreshLayout, linearLayout);
  }

  public static ChipListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the returned view the layout's own SwipeRefreshLayout; when
   * attachToRoot is true, root must be non-null because addView is called on it.
   */
  public static ChipListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.chip_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
