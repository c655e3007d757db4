/*
 * Binds the vamino_step layout: a ConstraintLayout root holding a MaterialTextView title and a
 * VaminoStepView. inflate builds the tree, and bind requires both children, throwing with the
 * missing id's resource name if either is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


import digital.neobank.features.loans.vamino.VaminoStepView;

public final class VaminoStepBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialTextView titleText;

  public final VaminoStepView stepView;

  private VaminoStepBinding(ConstraintLayout rootView,
      MaterialTextView titleText, VaminoStepView stepView) {
    this.root = rootView;
    this.titleText = titleText;
    this.stepView = stepView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static VaminoStepBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VaminoStepBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vamino_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VaminoStepBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.vaminoStepTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The title lookup has already passed here, so a null result reports vaminoStepView as the
      // missing id.
      id = R.id.vaminoStepView;
      VaminoStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new VaminoStepBinding((ConstraintLayout) rootView, titleText, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
