/*
 * Binds the simple_linear layout, which has no child views referenced by id, so the binding only
 * wraps and returns its LinearLayout root.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class SimpleLinearBinding3 implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  private SimpleLinearBinding3(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLinearBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLinearBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root itself comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLinearBinding3 bind(@NonNull View rootView) {
    // bind performs no child lookups. It only rejects a null view, with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new SimpleLinearBinding3((LinearLayout) rootView);
  }
}
