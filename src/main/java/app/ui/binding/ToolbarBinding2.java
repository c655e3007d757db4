/*
 * Binds the toolbar layout, whose root is an AppCompat Toolbar with title and subtitle text, three
 * icons, a logo, a guideline, a divider and a nested ConstraintLayout below it. inflate creates
 * the tree, and bind resolves nine children by id, stopping at the first missing one and throwing
 * with its resource name. The toolbar field is the root itself, not a looked-up child.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ToolbarBinding2 implements ViewBinding {
  private final Toolbar root;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is an invisible positioning view, but it still has an id and is required like the
   * others.
   */
  public final Guideline guideline;

  public final AppCompatImageView startIcon;

  public final TextView subtitleText;

  public final AppCompatImageView leadingIcon;

  public final AppCompatImageView trailingIcon;

  /**
   * Same object as root; bind assigns the cast rootView to both.
   */
  public final Toolbar toolbar;

  public final ImageView logoImage;

  public final View divider;

  private ToolbarBinding2(Toolbar rootView, TextView titleText,
      ConstraintLayout contentLayout, Guideline guideline,
      AppCompatImageView startIcon, TextView subtitleText,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      Toolbar toolbar, ImageView logoImage, View divider) {
    this.root = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.divider = divider;
  }

  @Override
  public Toolbar getRoot() {
    return root;
  }

  public static ToolbarBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order matters for the error message. With both toolbarStartIcon and toolbarDivider absent,
   * the message names toolbarStartIcon, the first lookup to fail.
   */
  public static ToolbarBinding2 bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.toolbarTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbarContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbarGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.toolbarStartIcon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarLeadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTrailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a Toolbar throws
      // ClassCastException here, after seven lookups succeeded and before logoImage and divider
      // are checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is cast again for the root
      // field.
      return new ToolbarBinding2((Toolbar) rootView, titleText, contentLayout, guideline, startIcon,
          subtitleText, leadingIcon, trailingIcon, toolbar, logoImage, divider);
    }
    // id holds the lookup that broke out, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
