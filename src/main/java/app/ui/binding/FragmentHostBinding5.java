/*
 * Binds the fragment_host5 layout, a LinearLayout root holding one FragmentContainerView, into a
 * holder whose only public field is that container. inflate creates the tree and delegates to
 * bind. bind requires the container to exist and otherwise throws, naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentHostBinding5 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind checks; without it no holder is built.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding5(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the LinearLayout root. Attaching is done
    // separately, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_host5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding5 bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after the container was found.
      return new FragmentHostBinding5((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
