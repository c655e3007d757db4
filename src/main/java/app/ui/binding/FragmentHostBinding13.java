/*
 * Binds the fragment_host13 layout, a LinearLayout root holding one FragmentContainerView, so a
 * caller can reach the container through a final field.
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

public final class FragmentHostBinding13 implements ViewBinding {

  @NonNull private final LinearLayout root;

  @NonNull public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding13(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHostBinding13 inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding13 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView instead
    // of by the inflater.
    View root = inflater.inflate(R.layout.fragment_host13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view no labeled block is needed. A failed lookup throws at once, naming
   * fragment_container; otherwise the root is cast to LinearLayout.
   */
  @NonNull
  public static FragmentHostBinding13 bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentHostBinding13((LinearLayout) rootView, fragmentContainer);
  }
}
