/*
 * Binds the frame_content layout: a FrameLayout root holding a details ConstraintLayout, a divider
 * and eight text views, exposed as public fields. inflate creates the tree and passes it to bind.
 * bind checks each child by id in declaration order and throws naming the first one missing, so a
 * binding only exists when all of its views are present.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as the private root; the root gets its own field, so content and getRoot return
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView footerText;

  private FrameContentBinding(@NonNull FrameLayout root, @NonNull FrameLayout content,
      @NonNull ConstraintLayout detailsLayout, @NonNull View divider,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView valueText, @NonNull MaterialTextView labelText,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView statusText, @NonNull MaterialTextView footerText) {
    this.root = root;
    this.content = content;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.badgeText = badgeText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create LayoutParams for the root; attaching happens below through
    // addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the last id tried.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child exists.
      FrameLayout content = (FrameLayout) rootView;

      // From here on, each lookup sets id first; a break leaves the block with id naming the child
      // that was not found.
      id = R.id.frame_content_details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.frame_content_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_content_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frame_content_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.frame_content_value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.frame_content_label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.frame_content_caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.frame_content_badge_text;
      MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.frame_content_status_text;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Last required child; if the nine views before it are present and this one is not, the
      // exception message names frame_content_footer_text.
      id = R.id.frame_content_footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FrameContentBinding((FrameLayout) rootView, content, detailsLayout, divider,
          titleText, subtitleText, valueText, labelText, captionText, badgeText, statusText,
          footerText);
    }
    // Reached only through a break; the NullPointerException carries the resource name in
    // package:type/entry form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
