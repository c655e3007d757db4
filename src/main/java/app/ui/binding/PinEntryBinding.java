/*
 * Binds the pin_entry layout, whose root is a ConstraintLayout holding a submit button, a
 * CirclePinField, two guidelines, an icon and three text views. inflate creates the tree and
 * passes it to bind. bind finds each of the eight children by id in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it failed to find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;


public final class PinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CirclePinField pinField;

  /**
   * The guidelines are looked up and required like every other view, so removing one from
   * pin_entry makes bind throw, even though guidelines only serve as anchors for positioning other
   * views.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView helperText;

  /**
   * Argument order must match the call in bind. Several parameters share a type in runs, such as
   * two Guidelines and three MaterialTextViews, so swapping two of them still compiles but binds
   * the wrong views.
   */
  private PinEntryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull CirclePinField pinField, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView helperText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its id before searching. A break therefore leaves id equal to the failed
    // lookup, and the code after the block can name that view without tracking it separately.
    missingId: {
      id = R.id.pinSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.pinField;
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.pinStartGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.pinEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.pinIcon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pinTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pinSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pinHelper;
      MaterialTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another class fails with
      // ClassCastException only after all eight lookups succeed.
      return new PinEntryBinding((ConstraintLayout) rootView, submitButton, pinField, startGuideline,
          endGuideline, iconImage, titleText, subtitleText, helperText);
    }
    // Example: with pinSubmitButton and pinField present but pinStartGuideline absent, the third
    // lookup breaks. The exception then names pinStartGuideline's resource, while later ids such
    // as pinIcon are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
