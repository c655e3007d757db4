/*
 * Binds the list_detail layout, rooted in a NestedScrollView, which holds a button, two recycler
 * views, three text views, an image and three plain views. bind checks the ten child IDs one by
 * one in field order and stops at the first one that is absent, throwing NullPointerException with
 * that ID's resource name. Only when all ten exist does it cast the root and build the binding.
 * Both inflate overloads inflate the layout and hand the result to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ListDetailBinding2 implements ViewBinding {

  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final View firstView;

  /**
   * Looked up by divider_view, an ID without the list_detail prefix that ProfileDetailBinding2
   * also uses, so renaming that ID touches both bindings.
   */
  public final View dividerView;

  public final TextView firstTextView;

  public final View secondView;

  public final ImageView imageView;

  /**
   * Both lists are held as plain RecyclerView references; this binding sets no adapter or layout
   * manager on them.
   */
  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  private ListDetailBinding2(NestedScrollView rootView, MaterialButton button,
      View firstView, View dividerView, TextView firstTextView, View secondView,
      ImageView imageView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
      TextView secondTextView, TextView thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstView = firstView;
    this.dividerView = dividerView;
    this.firstTextView = firstTextView;
    this.secondView = secondView;
    this.imageView = imageView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ListDetailBinding2 bind(View rootView) {
    // Example: if list_detail_first_list is missing, id equals that ID when the break runs. The
    // message then ends with id/list_detail_first_list, and the two remaining text lookups are
    // never tried.
    int id;
    missingId: {
      id = R.id.list_detail_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_detail_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.list_detail_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.list_detail_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.list_detail_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_detail_first_list;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_detail_second_list;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_detail_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.list_detail_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // NestedScrollView cast: a root of any other type throws ClassCastException here, after
      // every child check has passed.
      return new ListDetailBinding2((NestedScrollView) rootView, button, firstView, dividerView,
          firstTextView, secondView, imageView, firstRecyclerView, secondRecyclerView,
          secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListDetailBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListDetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given. The root is attached by addView below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
