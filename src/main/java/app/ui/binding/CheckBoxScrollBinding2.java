/*
 * Wraps an inflated check_box_scroll_2 view tree and exposes its seven required children: two
 * buttons, a content layout, a checkbox, an icon and two texts. bind resolves them one by one in a
 * fixed order, throws on the first absent id, casts the root to ScrollView and passes everything
 * to the private constructor. The inflate overloads only create the tree, optionally attach it to
 * a parent, and then call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


/**
 * View binding for the {@code check_box_scroll_2} layout.
 */
public final class CheckBoxScrollBinding2 implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private, so instances exist only after bind has checked all seven children for null.
   */
  private CheckBoxScrollBinding2(
      @NonNull ScrollView rootView,
      @NonNull MaterialButton primaryButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton secondaryButton,
      @NonNull MaterialCheckBox agreeCheckBox,
      @NonNull MaterialTextView labelText,
      @NonNull ImageView iconImage,
      @NonNull MaterialTextView footerText
  ) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.agreeCheckBox = agreeCheckBox;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxScrollBinding2 bind(@NonNull View rootView) {
    // The shared id variable always holds the id being checked, so the message built by missingId
    // matches the view that is absent.
    int id = R.id.checkBoxPrimaryButton;
    // findChildViewById searches the descendants of rootView, not rootView itself, returning null
    // when none matches.
    MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.checkBoxContentLayout;
    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.checkBoxSecondaryButton;
    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The checkbox id carries no checkBox prefix, unlike the other ids in this method.
    id = R.id.agreeCheckBox;
    MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (agreeCheckBox == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.checkBoxLabelText;
    MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.checkBoxIconImage;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.checkBoxFooterText;
    MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // The root is cast last; a root that is not a ScrollView throws ClassCastException even after
    // every child was found.
    return new CheckBoxScrollBinding2(
        (ScrollView) rootView,
        primaryButton,
        contentLayout,
        secondaryButton,
        agreeCheckBox,
        labelText,
        iconImage,
        footerText
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // The message carries the full package:type/entry name from getResourceName. That call throws
    // Resources.NotFoundException for an id the resources do not know.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static CheckBoxScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxScrollBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing parent but false for attachToRoot builds layout params from parent while leaving the
    // tree detached until the addView below.
    View root = inflater.inflate(R.layout.check_box_scroll_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Because attachment happens first, a failing bind leaves the root already inside parent.
    return bind(root);
  }
}
