/*
 * Binds the layout_constraint_root layout, whose ConstraintLayout root exposes no child views, so
 * the binding holds only that root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


public final class ConstraintRootBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  private ConstraintRootBinding2(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ConstraintRootBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConstraintRootBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_constraint_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintRootBinding2 bind(View rootView) {
    // There are no children to look up, so this explicit null test is the only guard; a non-null
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintRootBinding2((ConstraintLayout) rootView);
  }
}
