/*
 * Binds the item_radio_text layout: a radio button with title and subtitle text views under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which finds
 * the three children in order and throws on the first one that is absent.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;


public final class RadioTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialRadioButton radioButton;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  private RadioTextBinding(ConstraintLayout root, MaterialRadioButton radioButton,
      MaterialTextView titleView, MaterialTextView subtitleView) {
    this.root = root;
    this.radioButton = radioButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RadioTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; the root joins it
   * through addView, and only when attachToParent is true.
   */
  public static RadioTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new RadioTextBinding((ConstraintLayout) rootView, radioButton, titleView, subtitleView
          );
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
