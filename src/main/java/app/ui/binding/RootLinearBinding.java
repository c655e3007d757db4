/*
 * Binds root_linear, whose only exposed view is its LinearLayout root; there are no child lookups,
 * so bind only checks for null and casts.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;


public final class RootLinearBinding implements ViewBinding {
  private final LinearLayout rootView;

  private RootLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RootLinearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootLinearBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootLinearBinding bind(View rootView) {
    // Without this check, casting null would succeed and getRoot would return null; the check
    // throws early with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearBinding((LinearLayout) rootView);
  }
}
