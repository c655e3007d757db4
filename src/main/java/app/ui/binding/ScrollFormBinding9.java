/*
 * Binds a scrolling form layout containing a button, an inner ConstraintLayout, a TextInputLayout,
 * an edit text, a RecyclerView and a text view. inflate builds it from R.layout.layout_scroll_form
 * and passes the root to bind. bind resolves the six children by ID and wraps them together with
 * the NestedScrollView root. A missing child stops binding with an exception naming the first
 * absent ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class ScrollFormBinding9 implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  /**
   * This is a child of the scroll view found by ID, distinct from the root.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Found directly by ID rather than through inputLayout, so the layout must give it
   * resourceIdEditText.
   */
  public final TextInputEditText editText;

  public final RecyclerView recyclerView;

  public final TextInputLayout inputLayout;

  public final TextView textView;

  private ScrollFormBinding9(NestedScrollView rootView, MaterialButton button,
      ConstraintLayout constraintLayout, TextInputEditText editText, RecyclerView recyclerView,
      TextInputLayout inputLayout, TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding9 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but false for attaching, so layout parameters come from parent
   * while addView below controls attachment.
   */
  public static ScrollFormBinding9 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding9 bind(View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    // The lookup order is button, layout, edit text, recycler, input layout, text, and the error
    // names the first failure in that order.
    missingId: {
      id = R.id.resourceIdFormButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.resourceIdFormLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdEditText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.resourceIdRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The TextInputLayout is checked after the edit text and the recycler, so if both the edit
      // text and this layout are missing, the message names the edit text.
      id = R.id.resourceIdInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.resourceIdFormText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a NestedScrollView.
      return new ScrollFormBinding9((NestedScrollView) rootView, button, constraintLayout, editText,
          recyclerView, inputLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
