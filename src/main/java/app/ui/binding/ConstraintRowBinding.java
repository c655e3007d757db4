/*
 * Binds the constraint_row layout to typed fields under a ConstraintLayout root: a leading view,
 * an image, title and subtitle text, a divider and a badge. inflate builds the tree and delegates
 * to bind, which resolves each child by id in a fixed order. bind throws a NullPointerException
 * naming the first id it cannot find. The root also fills the container field, so container and
 * getRoot refer to one view.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View leadingView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View badgeView;

  private ConstraintRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View leadingView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull View dividerView,
      @NonNull View badgeView) {
    this.rootView = rootView;
    this.container = container;
    this.leadingView = leadingView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though inflation does not attach; addView runs
    // only for a true attachToParent, which then needs a parent.
    View root = inflater.inflate(R.layout.constraint_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it holds the id that came back null; a
      // missing leading view is therefore reported ahead of any later missing view.
      id = R.id.constraint_row_leading_view;
      View leadingView = ViewBindings.findChildViewById(rootView, id);
      if (leadingView == null) {
        break missingId;
      }

      id = R.id.constraint_row_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.constraint_row_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.constraint_row_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.constraint_row_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.constraint_row_badge;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      return new ConstraintRowBinding((ConstraintLayout) rootView, container, leadingView,
          imageView, titleText, subtitleText, dividerView, badgeView);
    }
    // The message carries the full resource name rather than the raw integer, which makes the
    // missing entry easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
