/*
 * Binds the list_screen layout, a NestedScrollView root with buttons, images, texts, two
 * RecyclerViews, an empty-state container, a floating add button and a SwipeRefreshLayout. Both
 * inflate overloads end in bind, which runs twelve ID lookups in a fixed order and casts the root
 * partway through so it can also be stored as scrollView. A missing child ends binding with a
 * NullPointerException that names it, and nothing is returned in that case.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ListScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public scrollView field refers to the same object.
   */
  private final NestedScrollView rootView;

  public final AppCompatImageView imageView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * Same view as the root, assigned by a cast in bind rather than an ID lookup.
   */
  public final NestedScrollView scrollView;

  /**
   * Two RecyclerViews are bound: this one from list_recycler_view and itemList from list_items,
   * found under different IDs.
   */
  public final RecyclerView recyclerView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  /**
   * emptyIcon and emptyLayout come from list_empty_icon and list_empty_layout; the binding only
   * holds them and does not set their visibility.
   */
  public final AppCompatImageView emptyIcon;

  public final ConstraintLayout emptyLayout;

  public final FloatingActionButton addButton;

  public final RecyclerView itemList;

  /**
   * Found by the ID list_refresh like any other child; no refresh listener is attached here.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final MaterialTextView countText;

  /**
   * Parameter order follows the lookup order in bind; the two RecyclerView and two MaterialButton
   * parameters share types, so swapping them would compile but bind the wrong views.
   */
  private ListScreenBinding(final NestedScrollView rootView,
      final AppCompatImageView imageView, final MaterialButton primaryButton,
      final MaterialButton secondaryButton, final NestedScrollView scrollView,
      final RecyclerView recyclerView, final MaterialTextView titleText,
      final MaterialTextView subtitleText, final AppCompatImageView emptyIcon,
      final ConstraintLayout emptyLayout, final FloatingActionButton addButton,
      final RecyclerView itemList, final SwipeRefreshLayout refreshLayout,
      final MaterialTextView countText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.addButton = addButton;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.countText = countText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static ListScreenBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Always inflated with attachToRoot false so the root itself reaches bind; with attachToParent
    // true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(final View rootView) {
    int id;
    // Each step records the ID before the lookup so that a break leaves id pointing at the first
    // child not found. Example: if image_view, primary_button and secondary_button exist but
    // list_recycler_view does not, the root cast has already run and id names list_recycler_view.
    missingId: {
      id = R.id.image_view;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Cast happens after the first three lookups, so a root of another type that has those three
      // children throws ClassCastException here before the rest are checked.
      final NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.list_recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_empty_icon;
      final AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.list_empty_layout;
      final ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_add_button;
      final FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.list_items;
      final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_count;
      final MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; it is the same instance as scrollView.
      return new ListScreenBinding((NestedScrollView) rootView, imageView, primaryButton,
          secondaryButton, scrollView, recyclerView, titleText, subtitleText, emptyIcon,
          emptyLayout, addButton, itemList, refreshLayout, countText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
