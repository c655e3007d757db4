/*
 * Binds a LinearLayout holding two MaterialTextViews. inflate creates the layout and passes the
 * root to bind, which looks up the first and then the second text by id, and only then casts the
 * root and builds the binding; a missing text ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding4 implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialTextView resourceIdFirstText;

  public final MaterialTextView resourceIdSecondText;

  private TextPairBinding4(LinearLayout rootView, MaterialTextView resourceIdFirstText,
      MaterialTextView resourceIdSecondText) {
    this.rootView = rootView;
    this.resourceIdFirstText = resourceIdFirstText;
    this.resourceIdSecondText = resourceIdSecondText;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  public static TextPairBinding4 inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static TextPairBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextPairBinding4 bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // If textPairFirst is absent, id is R.id.textPairFirst and the second lookup never runs; if
    // only the second is absent, the message names textPairSecond.
    missingId: {
      id = R.id.textPairFirst;
      MaterialTextView resourceIdFirstText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFirstText == null) {
        break missingId;
      }

      id = R.id.textPairSecond;
      MaterialTextView resourceIdSecondText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSecondText == null) {
        break missingId;
      }

      return new TextPairBinding4((LinearLayout) rootView, resourceIdFirstText,
          resourceIdSecondText);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
