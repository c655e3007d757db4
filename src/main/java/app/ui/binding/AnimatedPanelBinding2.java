/*
 * Holds typed references to the views of the animated_panel2 layout, whose root is a
 * NestedScrollView with a MaterialButton, a Lottie animation view and two TextViews among its
 * descendants. Callers either use one of the inflate overloads, which both end in bind, or call
 * bind directly on a root inflated elsewhere. bind resolves each child by resource ID and throws
 * on the first one it cannot find, so a returned binding has no null field. The fields are final
 * and set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedPanelBinding2 implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final LottieAnimationView animationView;

  /**
   * Same object as the root: bind fills it by casting rootView itself, not by a child lookup, so
   * this field and getRoot() return one reference.
   */
  public final NestedScrollView contentScrollView;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private AnimatedPanelBinding2(NestedScrollView rootView, MaterialButton button,
      LottieAnimationView animationView, NestedScrollView contentScrollView, TextView firstLabel,
      TextView secondLabel) {
    this.rootView = rootView;
    this.button = button;
    this.animationView = animationView;
    this.contentScrollView = contentScrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Looks children up in field order and stops at the first missing one, throwing
   * NullPointerException whose message carries the resource name resolved from the ID.
   * findChildViewById searches only below rootView, never rootView itself. Each local's declared
   * type becomes a cast at the call, so a layout element of another class throws
   * ClassCastException here.
   */
  public static AnimatedPanelBinding2 bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.panelButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.panelButtonId)));
    }

    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationViewId);
    if (animationView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.animationViewId)));
    }

    // The cast runs before the label lookups, so a root that is not a NestedScrollView throws
    // ClassCastException even when a label is also missing.
    NestedScrollView contentScrollView = (NestedScrollView) rootView;

    TextView firstLabel = ViewBindings.findChildViewById(rootView, R.id.firstLabelId);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstLabelId)));
    }

    TextView secondLabel = ViewBindings.findChildViewById(rootView, R.id.secondLabelId);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondLabelId)));
    }

    return new AnimatedPanelBinding2((NestedScrollView) rootView, button, animationView,
        contentScrollView, firstLabel, secondLabel);
  }

  /**
   * With a null parent the layout root's layout_* attributes have no parent to build LayoutParams
   * from, and the view comes back detached.
   */
  public static AnimatedPanelBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the return value is the new view rather than root, which is what
   * bind casts; root, when given, still supplies LayoutParams. When attachToRoot is true, root
   * must be non-null or addView throws.
   */
  public static AnimatedPanelBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.animated_panel2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
