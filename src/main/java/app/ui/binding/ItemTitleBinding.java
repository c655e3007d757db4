/*
 * Binds the two text views of the item_title layout to fields of one object. inflate builds the
 * tree and calls bind. bind finds the first and then the second text view by id, throwing a
 * NullPointerException that names the first id it cannot find. Otherwise it casts the root to
 * ConstraintLayout and stores all three.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class ItemTitleBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  private ItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, if asked for, happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.title_text_primary;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_secondary;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only when both views exist.
      return new ItemTitleBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
