/*
 * Binds a two-line text layout: a separator view, a heading and a subtitle inside a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind, which finds the
 * three children in order and constructs the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLineTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as a View, so its lookup needs no cast.
   */
  public final View resourceIdSeparator;

  public final TextView resourceIdHeading;

  /**
   * Found by the shared subtitleText id, also used by other bindings in this package.
   */
  public final TextView resourceIdSubtitle;

  private TwoLineTextBinding(ConstraintLayout rootView, View resourceIdSeparator,
      TextView resourceIdHeading, TextView resourceIdSubtitle) {
    this.rootView = rootView;
    this.resourceIdSeparator = resourceIdSeparator;
    this.resourceIdHeading = resourceIdHeading;
    this.resourceIdSubtitle = resourceIdSubtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TwoLineTextBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static TwoLineTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_two_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoLineTextBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If the separator and heading are found but subtitleText is not, id holds R.id.subtitleText
    // when the block is left.
    missingId: {
      id = R.id.twoLineSeparator;
      View resourceIdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSeparator == null) {
        break missingId;
      }

      id = R.id.twoLineHeading;
      TextView resourceIdHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdHeading == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView resourceIdSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new TwoLineTextBinding((ConstraintLayout) rootView, resourceIdSeparator,
          resourceIdHeading, resourceIdSubtitle);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
