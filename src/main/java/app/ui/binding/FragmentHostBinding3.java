/*
 * Binds the fragment_host layout to its ConstraintLayout root and the single FragmentContainerView
 * inside it. Both inflate overloads end in bind, which finds that one child or throws naming its
 * id, then casts the root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held; any other view in the layout has to be reached through getRoot.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHostBinding3(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attach false with a parent gives the root layout params from it without adding it; adding
    // happens only below.
    final View root = inflater.inflate(R.layout.fragment_host, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding3 bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentHostBinding3((ConstraintLayout) rootView, fragmentContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
