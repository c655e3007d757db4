/*
 * Wraps an inflated card_scroll_2 view tree whose ScrollView root holds a button, a content
 * layout, two cards with their images, and two included sections. bind first finds six plain child
 * views, then finds each section's root view and wraps it in its own TitleRowBinding. All lookups
 * stop at the first missing id. The inflate overloads create the tree, optionally attach it, and
 * then call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


/**
 * View binding for the {@code card_scroll_2} layout.
 */
public final class CardScrollBinding2 implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * A nested binding for an included section; the section's own child views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final TitleRowBinding topSection;

  @NonNull
  public final TitleRowBinding bottomSection;

  /**
   * Private; bind is the only caller, so the two nested bindings are always built before this
   * constructor runs.
   */
  private CardScrollBinding2(
      @NonNull ScrollView rootView,
      @NonNull MaterialButton actionButton,
      @NonNull LinearLayout contentLayout,
      @NonNull CardView leftCard,
      @NonNull CardView rightCard,
      @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage,
      @NonNull TitleRowBinding topSection,
      @NonNull TitleRowBinding bottomSection
  ) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topSection = topSection;
    this.bottomSection = bottomSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScrollBinding2 bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the exception message names the id that failed.
    // Checks stop at the first missing view.
    int id = R.id.cardActionButton;
    // findChildViewById searches beneath rootView only and returns null when no descendant has
    // this id.
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.cardContentLayout;
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.leftCard;
    CardView leftCard = ViewBindings.findChildViewById(rootView, id);
    if (leftCard == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.rightCard;
    CardView rightCard = ViewBindings.findChildViewById(rootView, id);
    if (rightCard == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.leftCardImage;
    AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
    if (leftImage == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    id = R.id.rightCardImage;
    AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
    if (rightImage == null) {
      throw new NullPointerException(missingId(rootView, id));
    }

    // Each included section is first found as a plain View, so a missing section root is reported
    // with this layout's id before any nested binding is attempted.
    id = R.id.topSection;
    TitleRowBinding topSection;
    View existingTopSection = ViewBindings.findChildViewById(rootView, id);
    if (existingTopSection == null) {
      throw new NullPointerException(missingId(rootView, id));
    }
    // Checks on the section's own children are left to TitleRowBinding.bind, which receives the
    // section view as its root.
    topSection = TitleRowBinding.bind(existingTopSection);

    id = R.id.bottomSection;
    TitleRowBinding bottomSection;
    View existingBottomSection = ViewBindings.findChildViewById(rootView, id);
    if (existingBottomSection == null) {
      throw new NullPointerException(missingId(rootView, id));
    }
    // Both sections use the same TitleRowBinding type but are bound from separate root views, so
    // topSection and bottomSection are distinct instances.
    bottomSection = TitleRowBinding.bind(existingBottomSection);

    // The cast requires a ScrollView root; any other root type throws ClassCastException after all
    // lookups have passed.
    return new CardScrollBinding2(
        (ScrollView) rootView,
        actionButton,
        contentLayout,
        leftCard,
        rightCard,
        leftImage,
        rightImage,
        topSection,
        bottomSection
    );
  }

  /** Builds the message for a required child view that was not found. */
  private static String missingId(View rootView, int id) {
    // Produces the full package:type/entry resource name for the message. An unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String resourceName = rootView.getResources().getResourceName(id);
    return "Missing required view with ID: ".concat(resourceName);
  }

  @NonNull
  public static CardScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScrollBinding2 inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating against parent without attaching lets layout params come from parent. The explicit
    // addView handles attachment.
    View root = inflater.inflate(R.layout.card_scroll_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
