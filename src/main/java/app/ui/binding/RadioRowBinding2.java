/*
 * Binds the radio_row layout: a ConstraintLayout root with an icon, a radio button and three text
 * views. inflate builds the view tree and passes its root to bind. bind resolves the five children
 * by id in declaration order and constructs the binding, or throws with the name of the first id
 * it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView rowLabel;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowSubtitle;

  private RadioRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView rowIcon,
      @NonNull RadioButton radioButton, @NonNull TextView rowLabel,
      @NonNull TextView rowTitle, @NonNull TextView rowSubtitle) {
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.radioButton = radioButton;
    this.rowLabel = rowLabel;
    this.rowTitle = rowTitle;
    this.rowSubtitle = rowSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind; in this binding no separate container field
    // exposes it.
    return rootView;
  }

  @NonNull
  public static RadioRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The view is added manually below, so
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.radio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding2 bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      // The lookups run in this order, and that order decides which id is reported when several
      // are missing: with rowIcon and rowTitle both absent, only rowIcon is named.
      id = R.id.rowIcon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rowLabel;
      TextView rowLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowLabel == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.rowSubtitle;
      TextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new RadioRowBinding2((ConstraintLayout) rootView, rowIcon, radioButton,
          rowLabel, rowTitle, rowSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
