/*
 * Binds a header layout's icon and three text views to typed fields under a ConstraintLayout root.
 * bind checks the four IDs in order, throws NullPointerException naming the first one not found,
 * and otherwise returns a binding holding them. Both inflate overloads create the layout and then
 * run it through bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  private ItemHeaderBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHeaderBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // Every lookup shares this labeled block. A null result breaks to the throw with id still set
    // to that lookup's ID.
    missingId: {
      id = R.id.headerIconId;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.headerTitleId;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerSubtitleId;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailTextId;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ItemHeaderBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText,
          detailText);
    }
    // For example, if the icon and title are found but headerSubtitleId is not, id equals
    // headerSubtitleId here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so bind sees the header's own root. Attachment happens
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
