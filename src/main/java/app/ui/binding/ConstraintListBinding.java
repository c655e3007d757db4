/*
 * Gives callers typed access to the views of a list item: an inner container, start and end icons,
 * a RecyclerView, and two text views. inflate builds the tree from the layout resource and hands
 * it to bind, which can also be called directly on an existing tree. bind makes six lookups in a
 * fixed order and builds the holder only when all of them succeed. If any lookup fails, it throws
 * naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the constraint list item layout.
 */
public final class ConstraintListBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is a separate view from container, which is found
   * among the root's children by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ConstraintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters, and attaching happens
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.constraint_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first child that was missing.
    missingId: {
      id = R.id.containerId;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconStartId;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEndId;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // titleText uses textViewId and subtitleText uses secondaryTextId. Both are typed as plain
      // TextView, so any TextView subclass in the layout at those ids is accepted.
      id = R.id.textViewId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondaryTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast after all six children are found. A root that is not a ConstraintLayout
      // throws ClassCastException only once every child lookup has passed.
      return new ConstraintListBinding((ConstraintLayout) rootView, container, iconStart, iconEnd,
          list, titleText, subtitleText);
    }
    // The message carries the resource name of the missing id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
