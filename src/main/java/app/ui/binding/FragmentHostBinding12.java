/*
 * Inflates the fragment_host layout, or wraps an already inflated one, and exposes its fragment
 * container as a typed field. Both inflate overloads end in bind, which looks the container up
 * under the root and throws NullPointerException naming the id if it is absent, so every instance
 * holds a non-null container.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentHostBinding12 implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding12(ConstraintLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static FragmentHostBinding12 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHostBinding12 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params for the root; attaching
    // happens afterwards, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHostBinding12 bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHostBinding12((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
