/*
 * Binds the text_pair2 layout, exposing its ConstraintLayout root and two TextViews. bind looks up
 * both by id and throws with the first missing id's resource name rather than returning nulls.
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


public final class TextPairBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView firstText;

  public final TextView secondText;

  private TextPairBinding2(ConstraintLayout rootView, TextView firstText,
      TextView secondText) {
    this.root = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextPairBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextPairBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind runs on the root alone. parent still provides
    // layout params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.text_pair2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only secondText is missing, id holds textPairSecondText at the break, and that is what the
   * message reports.
   */
  public static TextPairBinding2 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textPairFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textPairSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still requires the root to be a ConstraintLayout.
      return new TextPairBinding2((ConstraintLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
