package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import n0.a_2;
import n0.b_2;

/**
 * Binding for the item card layout. It holds a nested binding for an included row alongside three
 * direct children, all non-null after bind.
 */
public final class ItemCardBinding implements a_2 {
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
  public ConstraintLayout b() {
    return root;
  }

  public static ItemCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The root is attached separately below so that the
    // returned root is the card itself.
    View root = inflater.inflate(AppResources.Layout.itemCard, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the final cast throws.
   */
  public static ItemCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID in id.
    int id;
    missingId: {
      id = AppResources.Id.includedRowId;
      // The included row is found as a plain View first, so its absence is reported under
      // includedRowId rather than failing inside the nested bind.
      View includedRowView = b_2.a(rootView, id);
      if (includedRowView == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks to the included row's children and
      // may throw with that layout's missing ID.
      IncludedItemBinding includedRow = IncludedItemBinding.bind(includedRowView);

      id = AppResources.Id.imageViewId;
      ImageView imageView = (ImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The titleText field is filled from the view with headlineTextId, so the layout must carry
      // that ID.
      id = AppResources.Id.headlineTextId;
      MaterialTextView titleText = (MaterialTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is looked up by footnoteTwoId, so that ID must exist in this layout.
      id = AppResources.Id.footnoteTwoId;
      MaterialTextView subtitleText = (MaterialTextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, includedRow, imageView, titleText,
          subtitleText);
    }
    // Reports the first ID that came back null, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
