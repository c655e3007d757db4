/*
 * Gives typed access to the scroll_form layout: a ScrollView root and sixteen public fields
 * covering containers, a submit button, a check box, text views, three image views, a
 * CustomLoading view and a TitleRowBinding for an included sub-layout. The inflate overloads only
 * build the tree and delegate to bind. bind resolves the children one at a time in declaration
 * order and bails out at the first absent id, so each failure names exactly one view. The private
 * constructor only stores what bind found, and all fields are final.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

/**
 * An instance always reflects the tree that was handed to bind; nothing can replace a field
 * afterwards.
 */
public final class ScrollFormBinding5 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final ConstraintLayout constraintBody;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconAction;

  @NonNull
  public final CustomLoading loadingIndicator;

  /**
   * Holds the binding object that TitleRowBinding.bind built from the view with id includedLayout,
   * rather than that view itself.
   */
  @NonNull
  public final TitleRowBinding includedLayout;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  private ScrollFormBinding5(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintHeader, @NonNull RelativeLayout relativeContent,
      @NonNull ConstraintLayout constraintBody, @NonNull MaterialButton submitButton,
      @NonNull MaterialCheckBox agreeCheckBox, @NonNull LinearLayout linearFooter,
      @NonNull MaterialTextView titleText, @NonNull CardView cardContainer,
      @NonNull MaterialTextView subtitleText, @NonNull AppCompatImageView iconStart,
      @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconAction,
      @NonNull CustomLoading loadingIndicator, @NonNull TitleRowBinding includedLayout,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText) {
    this.rootView = rootView;
    this.constraintHeader = constraintHeader;
    this.relativeContent = relativeContent;
    this.constraintBody = constraintBody;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.linearFooter = linearFooter;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.subtitleText = subtitleText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconAction = iconAction;
    this.loadingIndicator = loadingIndicator;
    this.includedLayout = includedLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The view is added manually
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding5 bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.relativeContent;
      RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.constraintBody;
      ConstraintLayout constraintBody = ViewBindings.findChildViewById(rootView, id);
      if (constraintBody == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      // The LinearLayout kept as linearFooter is looked up under R.id.linearContainer, not an id
      // named after the field. Other bindings in this package use the same id name, but each
      // lookup is scoped to the rootView it is given.
      id = R.id.linearContainer;
      LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
      if (linearFooter == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconStart;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.iconAction;
      AppCompatImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CustomLoading loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here. It is typed as View because it is
      // passed on to another binding class instead of being stored directly.
      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // TitleRowBinding.bind runs before primaryText and secondaryText are checked. Any exception
      // it throws for its own contents escapes directly, not through the missingId path below, and
      // the two trailing lookups are skipped.
      TitleRowBinding binding_includedLayout = TitleRowBinding.bind(includedLayout);

      id = R.id.primaryText;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast to ScrollView comes after every lookup, so a wrong root type raises
      // ClassCastException rather than the missing-view message.
      return new ScrollFormBinding5((ScrollView) rootView, constraintHeader, relativeContent,
          constraintBody, submitButton, agreeCheckBox, linearFooter, titleText, cardContainer,
          subtitleText, iconStart, iconEnd, iconAction, loadingIndicator, binding_includedLayout,
          primaryText, secondaryText);
    }
    // Example: if iconEnd is absent, id was last set to R.id.iconEnd, so the message names
    // iconEnd. The iconAction, loading, included-layout and two trailing text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
