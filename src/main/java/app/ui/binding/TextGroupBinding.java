/*
 * Binds text_group, a LinearLayout root holding six TextViews, a Group and two dividers, exposed
 * as public fields. inflate creates the tree and forwards it to bind. bind resolves the nine
 * children in a fixed order and throws naming the first that is missing, so a returned binding has
 * every reference set.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout Group; its visibility is applied to the views it references, so toggling it
   * shows or hides several views at once.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  private TextGroupBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Group detailsGroup, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView captionText, @NonNull TextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsGroup = detailsGroup;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself is returned; attaching is done below
    // with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.text_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw can read the last id attempted.
    int id;
    missingId: {
      id = R.id.text_group_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_group_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_group_details_group;
      // Assigned as Group; a view with this id but of another class fails with ClassCastException.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.text_group_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.text_group_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.text_group_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.text_group_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_group_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Example: if the first eight lookups succeed and this one returns null, id remains
      // text_group_footer_text and the exception names it.
      id = R.id.text_group_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new TextGroupBinding((LinearLayout) rootView, titleText, subtitleText, detailsGroup,
          topDivider, bottomDivider, valueText, labelText, captionText, footerText);
    }
    // Reached only through a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
