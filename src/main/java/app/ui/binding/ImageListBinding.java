/*
 * Gives typed access to the fragment_image_list layout: a button, an image and a list under a
 * NestedScrollView root. The inflate overloads build the tree and hand it to bind. bind checks the
 * three IDs in order and either returns a complete binding or throws, naming the first ID it could
 * not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class ImageListBinding implements ViewBinding {
  private final NestedScrollView root;

  /**
   * Looked up by R.id.primary_button, not by an ID named after the field, so renaming one leaves
   * the other unchanged.
   */
  public final MaterialButton actionButton;

  public final AppCompatImageView iconImage;

  public final RecyclerView itemList;

  private ImageListBinding(NestedScrollView root, MaterialButton actionButton,
      AppCompatImageView iconImage, RecyclerView itemList) {
    this.root = root;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.itemList = itemList;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ImageListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // The view under R.id.avatar_image must be an AppCompatImageView. findChildViewById is
      // generic and the cast happens at this assignment, so a view of another type throws
      // ClassCastException here instead of breaking out.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new ImageListBinding((NestedScrollView) rootView, actionButton, iconImage, itemList);
    }
    // id holds the last ID tried, so the message names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
