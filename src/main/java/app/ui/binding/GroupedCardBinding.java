/*
 * Holds the views of the grouped_card layout, whose root is a ConstraintLayout, as final fields:
 * one Group, four image views, ten text views and two plain divider views. inflate builds the tree
 * and passes it to bind. bind resolves those seventeen children in a fixed order and constructs
 * the binding only when every one is present, otherwise throwing for the first absent id. The
 * content field and getRoot both refer to the root view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;


public final class GroupedCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as content, because both are taken from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast at the start of bind. A root of the wrong type therefore fails with
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Group references other views of the layout so that their visibility can be
   * changed together through this one field.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final MaterialTextView text5;

  @NonNull
  public final MaterialTextView text6;

  @NonNull
  public final MaterialTextView text7;

  @NonNull
  public final MaterialTextView text8;

  @NonNull
  public final MaterialTextView text9;

  @NonNull
  public final MaterialTextView text10;

  /**
   * Typed only as View, so the two dividers accept whatever view class the layout declares for
   * them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share the
   * MaterialTextView type, so swapping two arguments in the call below would still compile but
   * bind the wrong views.
   */
  private GroupedCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull Group group, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull MaterialTextView text1,
      @NonNull AppCompatImageView image3, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView text4,
      @NonNull AppCompatImageView image4, @NonNull MaterialTextView text5,
      @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
      @NonNull MaterialTextView text8, @NonNull MaterialTextView text9,
      @NonNull MaterialTextView text10, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.content = content;
    this.group = group;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.image3 = image3;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.image4 = image4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching is always left
    // to the next line so the returned view is the layout root.
    final View view = inflater.inflate(R.layout.grouped_card, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static GroupedCardBinding bind(@NonNull View rootView) {
    // Done outside the labeled block, so a wrong root type surfaces as ClassCastException instead
    // of the missing-view error.
    ConstraintLayout content = (ConstraintLayout) rootView;
    // Each lookup leaves the block at the first missing view so that its id can be reported.
    int id;
    // The order of lookups runs group, then images and texts interleaved as declared, then the two
    // dividers. This order decides which id is reported when several views are missing.
    missingId: {
      id = R.id.grouped_card_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.grouped_card_image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.grouped_card_image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.grouped_card_image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text4;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.grouped_card_image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text5;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text6;
      MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text7;
      MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text8;
      MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text9;
      MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.grouped_card_text10;
      MaterialTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.grouped_card_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.grouped_card_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root is cast again for the root field, so the root field and content hold the same
      // object.
      return new GroupedCardBinding((ConstraintLayout) rootView, content, group, image1, image2,
          text1, image3, text2, text3, text4, image4, text5, text6, text7, text8, text9, text10,
          divider1, divider2);
    }
    // Only a break reaches here, with id set to the failing lookup. For example, if image4 and
    // divider2 are both missing, the eight lookups before image4 succeed and the message names the
    // image4 id.
    String resourceName = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so every public field of a returned
    // instance is non-null. getResourceName turns the numeric id into its full resource name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
