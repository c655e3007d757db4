/*
 * Wraps the waiting-register item card layout, rooted at a ConstraintLayout, exposing an image,
 * two text views and a nested binding for an included row. inflate inflates the layout, optionally
 * attaches it, then calls bind. bind looks up each child in order, stopping at the first missing
 * ID. The included row is resolved as a plain view first and then bound through
 * IncludedItemBinding, so the card binding holds the nested binding rather than the raw view.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedItemBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final IncludedItemBinding includedRow;

  public final ImageView imageView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  private ItemCardBinding(ConstraintLayout rootView,
      IncludedItemBinding includedRow, ImageView imageView,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    this.root = rootView;
    this.includedRow = includedRow;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_waiting_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    missingId: {
      id = R.id.includedRowId;
      View includedRowView = ViewBindings.findChildViewById(rootView, id);
      if (includedRowView == null) {
        break missingId;
      }
      // Runs only after the include view was found. The nested binding is built from that view,
      // not from rootView, so its own lookups are confined to the included subtree.
      IncludedItemBinding includedRow = IncludedItemBinding.bind(includedRowView);

      id = R.id.imageViewId;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.headlineTextId;
      // The field name and the ID differ: titleText comes from headlineTextId and subtitleText
      // from footnoteTwoId. A layout change must be traced through these IDs, not through the
      // field names.
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footnoteTwoId;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the root to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new ItemCardBinding((ConstraintLayout) rootView, includedRow, imageView, titleText,
          subtitleText);
    }
    // Reached only via a break; id is the first missing ID in lookup order. Example: a layout
    // lacking both imageViewId and footnoteTwoId reports imageViewId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
