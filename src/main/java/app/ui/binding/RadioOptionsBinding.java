/*
 * Binds the radio_options layout, rooted in a ScrollView, to nine typed fields: a button, two
 * groups, two radio buttons and four text views. inflate creates the view and passes it to bind.
 * bind looks up each child by id in order, throws naming the first absent one, and otherwise
 * builds the binding through the private constructor. The resulting object only stores the
 * references.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RadioOptionsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ScrollView, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Groups are ConstraintLayout helpers; toggling their visibility affects every view they
   * reference, so callers can hide sections through these two fields.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The two radio buttons are bound as separate fields; this class does not link them, so any
   * mutual exclusion depends on the layout or the caller.
   */
  @NonNull
  public final AppCompatRadioButton optionOneRadio;

  @NonNull
  public final AppCompatRadioButton optionTwoRadio;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Private so that instances come only from bind, with every argument already checked for null.
   */
  private RadioOptionsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton primaryButton,
                              @NonNull Group contentGroup, @NonNull Group detailsGroup,
                              @NonNull MaterialTextView titleText,
                              @NonNull AppCompatRadioButton optionOneRadio,
                              @NonNull AppCompatRadioButton optionTwoRadio,
                              @NonNull MaterialTextView descriptionText,
                              @NonNull MaterialTextView subtitleText,
                              @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.detailsGroup = detailsGroup;
    this.titleText = titleText;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent; nothing is attached, and the caller places getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; attaching happens below
    // only when requested.
    View root = inflater.inflate(R.layout.radio_options, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if only radioOptionsOptionTwoRadio is absent, the first five lookups succeed,
    // the sixth breaks with id set to that radio's id, and the remaining text views are skipped.
    missingId: {
      id = R.id.radioOptionsPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.radioOptionsContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.radioOptionsDetailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.radioOptionsTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.radioOptionsOptionOneRadio;
      AppCompatRadioButton optionOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionOneRadio == null) {
        break missingId;
      }

      id = R.id.radioOptionsOptionTwoRadio;
      AppCompatRadioButton optionTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoRadio == null) {
        break missingId;
      }

      id = R.id.radioOptionsDescriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.radioOptionsSubtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.radioOptionsFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // ScrollView.
      return new RadioOptionsBinding((ScrollView) rootView, primaryButton, contentGroup,
          detailsGroup, titleText, optionOneRadio, optionTwoRadio, descriptionText, subtitleText,
          footerText);
    }
    // Turns the id left by the break into its resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
