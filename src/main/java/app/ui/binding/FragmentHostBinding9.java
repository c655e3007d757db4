/*
 * Wraps the fragment_host9 layout, whose LinearLayout root must contain one FragmentContainerView.
 * inflate and inflateInto inflate the layout and then call bind, which throws naming the
 * container's id if it is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding9 implements ViewBinding {
  private final LinearLayout root;

  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding9(LinearLayout root, FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentHostBinding9 inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static FragmentHostBinding9 inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Only layout params come from parent here; the addView below does the attaching. So parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_host9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHostBinding9 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_host_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // With a single required child, reaching this line means the container was found. The root
      // must be a LinearLayout or the cast fails.
      return new FragmentHostBinding9((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
