/*
 * Gives typed access to the fragment_host layout, a ConstraintLayout root and the
 * FragmentContainerView that fragments are placed into. inflate creates the view tree and hands it
 * to bind, which throws when the container is absent.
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


/**
 * A view binding class for the fragment host.
 */
public final class FragmentHostBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding2(ConstraintLayout __root,
      FragmentContainerView fragmentContainer) {
    this.root = __root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentHostBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHostBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the root is attached through addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHostBinding2 bind(View rootView) {
    int id;
    // If the container lookup returns null, control leaves the block and reaches the throw with id
    // still set to R.id.fragmentContainer.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast fails.
      return new FragmentHostBinding2((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
