/*
 * Binds the recycler_list3 layout, rooted in a NestedScrollView, to typed fields for an icon, two
 * RecyclerViews, a divider and six text views. Each inflate overload inflates the layout and
 * passes its root to bind. bind checks ten children by id in a set order and stops at the first
 * missing one, throwing with its resource name. Otherwise it builds the binding through the
 * private constructor. Fields are final and set once, so a binding always reflects the view tree
 * it was bound to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Bound from list_recycler; gridRecycler is a separate RecyclerView from grid_recycler, so each
   * one is configured on its own.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialTextView footerText;

  private RecyclerListBinding3(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView listRecycler,
      @NonNull RecyclerView gridRecycler, @NonNull View divider,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView actionText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.listRecycler = listRecycler;
    this.gridRecycler = gridRecycler;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root comes back, not the parent. With attachToParent
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.recycler_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before each lookup so the failure path can name the exact view that was
    // missing.
    missingId: {
      id = R.id.list_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.grid_recycler;
      RecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.list_caption;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Like the other text fields, the price view must be a MaterialTextView, or the assignment
      // from the generic findChildViewById result fails with ClassCastException.
      id = R.id.list_price;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.list_action;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.list_footer;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new RecyclerListBinding3((NestedScrollView) rootView, iconImage, listRecycler,
          gridRecycler, divider, titleText, subtitleText, captionText, priceText, actionText,
          footerText);
    }
    // Example: if list_divider is missing, the lookups for list_icon, list_recycler and
    // grid_recycler have passed, id equals list_divider, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
