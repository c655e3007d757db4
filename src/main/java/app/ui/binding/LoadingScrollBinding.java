/*
 * Maps the loading_scroll layout, rooted in a NestedScrollView, onto twenty-seven typed fields
 * covering buttons, groups, icons, a list, a loading indicator and text views. Every entry point
 * ends in bind. bind looks up each child by id in a fixed order, stops at the first one that is
 * absent, and throws with that id's resource name. Only when all are present does it call the
 * private constructor, so a built binding never holds a null view. The object then just stores the
 * references, and getRoot returns the scroll container.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class LoadingScrollBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the NestedScrollView type so callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * A ConstraintLayout Group is itself a View, found by id like the others; setting its visibility
   * applies to all the views it references. The same holds for the other four group fields.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * The loading indicator comes from the app's core components and is bound like any other child;
   * this class does not show or hide it.
   */
  @NonNull
  public final CustomLoading loadingView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final View spacerView;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView badgeIconView;

  @NonNull
  public final AppCompatImageView arrowIconView;

  @NonNull
  public final View topView;

  @NonNull
  public final Group itemsGroup;

  @NonNull
  public final Group emptyGroup;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager, so
   * callers must do that before items appear.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Unlike the other text fields it is typed MaterialTextView. Because the lookup's result is cast
   * to the variable type, a view of another class under this id would throw ClassCastException in
   * bind.
   */
  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private LoadingScrollBinding(@NonNull NestedScrollView rootView, @NonNull View bottomView,
                               @NonNull MaterialButton primaryButton,
                               @NonNull MaterialButton secondaryButton, @NonNull Group contentGroup,
                               @NonNull CustomLoading loadingView, @NonNull View dividerView,
                               @NonNull View separatorView, @NonNull Group detailsGroup,
                               @NonNull View spacerView, @NonNull Group footerGroup,
                               @NonNull AppCompatImageView iconView,
                               @NonNull AppCompatImageView badgeIconView,
                               @NonNull AppCompatImageView arrowIconView, @NonNull View topView,
                               @NonNull Group itemsGroup, @NonNull Group emptyGroup,
                               @NonNull RecyclerView listView, @NonNull TextView titleText,
                               @NonNull TextView subtitleText, @NonNull TextView amountText,
                               @NonNull TextView dateText, @NonNull MaterialTextView statusText,
                               @NonNull TextView labelText, @NonNull TextView valueText,
                               @NonNull TextView hintText, @NonNull TextView noteText,
                               @NonNull TextView footerText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentGroup = contentGroup;
    this.loadingView = loadingView;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.detailsGroup = detailsGroup;
    this.spacerView = spacerView;
    this.footerGroup = footerGroup;
    this.iconView = iconView;
    this.badgeIconView = badgeIconView;
    this.arrowIconView = arrowIconView;
    this.topView = topView;
    this.itemsGroup = itemsGroup;
    this.emptyGroup = emptyGroup;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the caller must add getRoot to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // is false so the returned view is this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.loading_scroll, parent, false);
    // Attaching is done by hand here, so a true attachToParent with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: children are searched beneath it, and it is finally cast
   * to NestedScrollView.
   */
  @NonNull
  public static LoadingScrollBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. If both the primary button and the
    // list are absent, the break happens at loadingScrollPrimaryButton, and the list is never
    // searched.
    missingId: {
      id = R.id.loadingScrollBottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.loadingScrollPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.loadingScrollSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.loadingScrollContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loadingScrollLoadingView;
      CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loadingScrollDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.loadingScrollSeparatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.loadingScrollDetailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.loadingScrollSpacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.loadingScrollFooterGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.loadingScrollIconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loadingScrollBadgeIconView;
      AppCompatImageView badgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconView == null) {
        break missingId;
      }

      id = R.id.loadingScrollArrowIconView;
      AppCompatImageView arrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconView == null) {
        break missingId;
      }

      id = R.id.loadingScrollTopView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.loadingScrollItemsGroup;
      Group itemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroup == null) {
        break missingId;
      }

      id = R.id.loadingScrollEmptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.loadingScrollListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingScrollTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingScrollSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.loadingScrollAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.loadingScrollDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.loadingScrollStatusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.loadingScrollLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.loadingScrollValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.loadingScrollHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loadingScrollNoteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.loadingScrollFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new LoadingScrollBinding((NestedScrollView) rootView, bottomView, primaryButton,
          secondaryButton, contentGroup, loadingView, dividerView, separatorView, detailsGroup,
          spacerView, footerGroup, iconView, badgeIconView, arrowIconView, topView, itemsGroup,
          emptyGroup, listView, titleText, subtitleText, amountText, dateText, statusText,
          labelText, valueText, hintText, noteText, footerText);
    }
    // getResourceName converts the id left by the break into its full name, so the message
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any absent view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
