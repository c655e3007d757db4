/*
 * Binds the search_field layout: a ConstraintLayout root that doubles as the container field, an
 * edit text and two image views. bind casts the root before any lookup and then checks the three
 * children in order, throwing NullPointerException with the first missing ID's name. The inflate
 * overloads create the layout and call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFieldBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and container are interchangeable; no separate container
   * view is looked up.
   */
  public final ConstraintLayout container;

  public final AppCompatEditText input;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  private SearchFieldBinding(ConstraintLayout rootView,
      ConstraintLayout container, AppCompatEditText input, ImageView firstIcon,
      ImageView secondIcon) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because the cast comes first, a root of the wrong type throws ClassCastException even when
   * children are also missing. The other bindings here cast last instead.
   */
  public static SearchFieldBinding bind(View rootView) {
    // The root layout is also exposed as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.search_field_input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.search_field_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.search_field_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      return new SearchFieldBinding(container, container, input, firstIcon, secondIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchFieldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. attachToParent true then
    // attaches the root through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
