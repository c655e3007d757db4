/*
 * Binds a loading layout whose root is a FrameLayout holding one progress bar. inflate creates the
 * layout and passes the root to bind, which finds the progress bar by id and returns a binding, or
 * throws a NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding5 implements ViewBinding {
  private final FrameLayout rootView;

  public final ProgressBar resourceIdProgressBar;

  private LoadingBinding5(FrameLayout rootView,
      ProgressBar resourceIdProgressBar) {
    this.rootView = rootView;
    this.resourceIdProgressBar = resourceIdProgressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoadingBinding5 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingBinding5 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingBinding5 bind(View rootView) {
    int id;
    // With a single lookup, the only id the error can report is loadingProgress.
    missingId: {
      id = R.id.loadingProgress;
      ProgressBar resourceIdProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdProgressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the progress bar is found.
      return new LoadingBinding5((FrameLayout) rootView, resourceIdProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
