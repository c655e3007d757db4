/*
 * Binds the recycler_button layout, giving typed access to a button, a RecyclerView and a title
 * text under a ConstraintLayout root. Both inflate methods hand the inflated root to bind. bind
 * requires all three children and otherwise throws with the name of the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use ConstraintLayout methods
   * without a cast.
   */
  private final ConstraintLayout root;

  public final MaterialButton button;

  public final RecyclerView recyclerView;

  public final MaterialTextView titleText;

  private RecyclerButtonBinding(ConstraintLayout root, MaterialButton button,
      RecyclerView recyclerView, MaterialTextView titleText) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerButtonBinding inflate(LayoutInflater inflater) {
    // Same as inflateInto with no parent and no attach; the root's layout params are left to
    // whoever adds it.
    return inflateInto(inflater, null, false);
  }

  public static RecyclerButtonBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerButtonBinding bind(View rootView) {
    int id;
    // The lookup order is button, list, title. A layout lacking both the list and the title
    // reports only the list, because the first break ends the search.
    missingId: {
      id = R.id.recycler_button_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.recycler_button_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.recycler_button_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new RecyclerButtonBinding((ConstraintLayout) rootView, button, recyclerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
