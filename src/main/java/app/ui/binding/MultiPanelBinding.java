/*
 * Resolves the eleven required children of the multi_panel layout: three images, a nested
 * ConstraintLayout, three untyped views and four text views. inflate builds the tree, optionally
 * adds it to a parent and passes the root to bind, which looks up each child by id in a fixed
 * order. bind either returns an instance with every field set or throws a NullPointerException
 * whose message names the first id not found.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout inside the root, separate from the root itself, which stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Typed as ImageView rather than AppCompatImageView, so any ImageView subclass carrying this id
   * satisfies bind.
   */
  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final MaterialTextView textFour;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  /**
   * Plain View fields accept any view type with the matching id; only a missing id makes their
   * lookups fail.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Parameters are positional and follow the lookup order in bind, not the field declaration
   * order; the four text views share one type, so a swapped argument would compile and put the
   * wrong view in a field.
   */
  private MultiPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ConstraintLayout contentLayout, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
      @NonNull MaterialTextView textFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.contentLayout = contentLayout;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.multi_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPanelBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported.
    int id;
    // Each break exits with id still holding the id just tried, which the lines after the block
    // report.
    missingId: {
      id = R.id.multiPanelImageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.multiPanelImageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.multiPanelImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.multiPanelContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.multiPanelViewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.multiPanelViewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.multiPanelViewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.multiPanelTextOne;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // textTwo is bound to the id titleText and textFour below to bottomText; other bindings here
      // use both ids too, so an error naming them does not alone identify this layout.
      id = R.id.titleText;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.multiPanelTextThree;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.bottomText;
      MaterialTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new MultiPanelBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          contentLayout, viewOne, viewTwo, viewThree, textOne, textTwo, textThree, textFour);
    }
    // Example: if all three images are found but multiPanelContent is missing, the break leaves id
    // at R.id.multiPanelContent and the message names that resource; the seven later ids are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
