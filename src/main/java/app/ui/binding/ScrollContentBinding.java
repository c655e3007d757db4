/*
 * Binds a scrolling content layout whose root is a NestedScrollView. Its fields are one included
 * panel with its own nested binding, a button, three plain views, an icon and three text views.
 * bind checks each ID in sequence and binds the included panel as soon as its container is found.
 * It throws on the first missing outer ID, or lets the panel's bind throw for a missing inner
 * view. The inflate overloads create the layout and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {

  private final NestedScrollView rootView;

  public final DetailCardBinding includedPanel;

  public final MaterialButton actionButton;

  public final View viewOne;

  public final View viewTwo;

  public final View viewThree;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  private ScrollContentBinding(NestedScrollView rootView, DetailCardBinding includedPanel,
      MaterialButton actionButton, View viewOne, View viewTwo, View viewThree, ImageView iconImage,
      TextView titleText, TextView subtitleText, TextView footerText) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.actionButton = actionButton;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollContentBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // The included panel is looked up first, so its nested check runs before any other child of
    // this layout is searched.
    missingId: {
      id = R.id.includedPanelId;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // DetailCardBinding.bind validates the panel's own children. Its exception propagates out of
      // this method unchanged.
      DetailCardBinding binding_includedPanel = DetailCardBinding.bind(includedPanel);

      id = R.id.actionButtonId;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The three plain views are held as bare View fields; binding only checks that they exist.
      id = R.id.viewOneId;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewTwoId;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.viewThreeId;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleText is resolved from headingTextId, so that is the ID named in the exception if it
      // is absent.
      id = R.id.headingTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitleText is resolved from tertiaryTextId, so a missing tertiaryTextId is reported at
      // this step.
      id = R.id.tertiaryTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerTextId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, the type getRoot returns; any other root type fails
      // this cast.
      return new ScrollContentBinding((NestedScrollView) rootView, binding_includedPanel,
          actionButton, viewOne, viewTwo, viewThree, iconImage, titleText, subtitleText, footerText);
    }
    // id holds the outer ID whose lookup returned null. For example, if everything through
    // iconImageId resolves but headingTextId does not, the message names headingTextId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the NestedScrollView root itself for bind. It is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
