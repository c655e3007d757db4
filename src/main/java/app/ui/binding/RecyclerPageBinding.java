/*
 * Binds recycler_page_layout, whose root is a NestedScrollView holding a container, a button, a
 * list, a title, a divider and a description. bind looks up five children by id, casts the root
 * itself for the scrollView field, then looks up the description. It throws a NullPointerException
 * naming the first missing id. Both inflate overloads inflate the layout and defer to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView: bind fills both from the passed view, so getRoot() and scrollView
   * return one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView descriptionText;

  private RecyclerPageBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout container,
      @NonNull MaterialButton button, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText, @NonNull View divider,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View view) {
    // id is set before each lookup. If the first four children are found but the divider is not,
    // id is R.id.dividerView when the block is left.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.recyclerPageContainer;
      LinearLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerPageButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerPageList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerPageTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      // No id lookup is done here; the root itself is cast. A root that is not a NestedScrollView
      // throws ClassCastException at this point, before the description is searched.
      NestedScrollView scrollView = (NestedScrollView) view;

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView, giving the same object as scrollView.
      // Title and description share a type, so their order must match the constructor's.
      return new RecyclerPageBinding((NestedScrollView) view, container, button, recyclerView,
          titleText, divider, scrollView, descriptionText);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent supplies layout parameters.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.recycler_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
