/*
 * Gives typed access to the views of the bottom_action_layout resource. Either inflate overload
 * builds the view tree and hands it to bind, which looks up each required child by id, wraps the
 * included row in CheckboxRowBinding and builds the instance through the private constructor.
 * Calling bind directly does the same for a tree that is already inflated. Every field is final,
 * so an instance keeps the views of the one tree it was bound to.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;

public final class BottomActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonId;

  @NonNull
  public final Guideline endGuideId;

  @NonNull
  public final FrameLayout frameId;

  /**
   * Holds the binding of the included row rather than its raw view, so the row's children are
   * reached through this object.
   */
  @NonNull
  public final CheckboxRowBinding includedId;

  @NonNull
  public final LinearLayout panelId;

  @NonNull
  public final BottomFadingEdgeScrollView scrollViewId;

  @NonNull
  public final Guideline startGuideId;

  @NonNull
  public final AppCompatTextView textId;

  /**
   * Arguments are positional and the two Guideline parameters share a type, so swapping endGuideId
   * and startGuideId in a call still compiles but binds the wrong guides.
   */
  private BottomActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonId, @NonNull FrameLayout frameId,
      @NonNull CheckboxRowBinding includedId, @NonNull Guideline endGuideId,
      @NonNull LinearLayout panelId, @NonNull BottomFadingEdgeScrollView scrollViewId,
      @NonNull Guideline startGuideId, @NonNull AppCompatTextView textId) {
    this.rootView = rootView;
    this.buttonId = buttonId;
    this.frameId = frameId;
    this.includedId = includedId;
    this.endGuideId = endGuideId;
    this.panelId = panelId;
    this.scrollViewId = scrollViewId;
    this.startGuideId = startGuideId;
    this.textId = textId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root stays detached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a parent, when given, only supplies layout params. Attaching
    // happens through addView below, so bind sees the same root either way, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomActionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonId;
      MaterialButton buttonId = ViewBindings.findChildViewById(rootView, id);
      if (buttonId == null) {
        break missingId;
      }

      id = R.id.frameId;
      FrameLayout frameId = ViewBindings.findChildViewById(rootView, id);
      if (frameId == null) {
        break missingId;
      }

      id = R.id.includedId;
      View includedId = ViewBindings.findChildViewById(rootView, id);
      if (includedId == null) {
        break missingId;
      }
      // Binds the included row as soon as it is found; any exception from that call propagates
      // before the remaining lookups run.
      CheckboxRowBinding binding_includedId = CheckboxRowBinding.bind(includedId);

      id = R.id.endGuideId;
      Guideline endGuideId = ViewBindings.findChildViewById(rootView, id);
      if (endGuideId == null) {
        break missingId;
      }

      id = R.id.startGuideId;
      Guideline startGuideId = ViewBindings.findChildViewById(rootView, id);
      if (startGuideId == null) {
        break missingId;
      }

      id = R.id.panelId;
      LinearLayout panelId = ViewBindings.findChildViewById(rootView, id);
      if (panelId == null) {
        break missingId;
      }

      id = R.id.scrollViewId;
      BottomFadingEdgeScrollView scrollViewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewId == null) {
        break missingId;
      }

      id = R.id.textId;
      AppCompatTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomActionLayoutBinding((ConstraintLayout) rootView, buttonId, frameId,
          binding_includedId, endGuideId, panelId, scrollViewId, startGuideId, textId);
    }
    // Turns the id of the first missing view into its resource name, so a missing buttonId yields
    // a message ending in id/buttonId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
