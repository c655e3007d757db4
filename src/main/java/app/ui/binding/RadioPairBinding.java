/*
 * Binds layout_radio_pair. It checks ten required children and holds them with the ScrollView
 * root: a button, a title, two MaterialRadioButtons, two Groups and four more text views. inflate
 * creates the tree and then defers to bind, which runs the lookups one after another inside a
 * labelled block. The first lookup that comes back null leaves the block and throws, naming that
 * id. Otherwise bind calls the private constructor with every view, so each public field is set
 * exactly once and is never null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioPairBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialRadioButton firstRadio;

  @NonNull
  public final MaterialRadioButton secondRadio;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final MaterialTextView secondLabel;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView footnoteText;

  /**
   * Parameters arrive in the same order bind passes them. Swapping two of the same type, such as
   * two MaterialTextViews, would compile but store views in the wrong fields.
   */
  private RadioPairBinding(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialRadioButton firstRadio,
      @NonNull MaterialRadioButton secondRadio, @NonNull Group firstGroup,
      @NonNull MaterialTextView firstLabel, @NonNull Group secondGroup,
      @NonNull MaterialTextView secondLabel, @NonNull MaterialTextView summaryText,
      @NonNull MaterialTextView footnoteText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.firstGroup = firstGroup;
    this.firstLabel = firstLabel;
    this.secondGroup = secondGroup;
    this.secondLabel = secondLabel;
    this.summaryText = summaryText;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result has no parent until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching afterwards gives the same result as
    // attaching during inflation, but needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_radio_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPairBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves its id in id for the error message.
    int id;
    // Lookups stop at the first null. For example, if the first six views are found but
    // resourceIdPairSecondGroup is not, id still holds that value when the block ends. That name
    // is reported, and the later three ids are never tried.
    missingId: {
      id = R.id.resourceIdPairSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.resourceIdPairTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resourceIdPairFirstRadio;
      // The generic result is cast to MaterialRadioButton at this assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      MaterialRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.resourceIdPairSecondRadio;
      MaterialRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.resourceIdPairFirstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdPairFirstLabel;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.resourceIdPairSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdHintText;
      // The view under resourceIdHintText is stored as secondLabel. Later code reaches it through
      // that field, whatever the id is called.
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.resourceIdSummaryText;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondLabel;
      // The view under resourceIdSecondLabel ends up in footnoteText, not in the field named
      // secondLabel.
      MaterialTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // All ten local variables are non-null here, because any null would already have broken out
      // of the block.
      return new RadioPairBinding((ScrollView) rootView, submitButton, titleText, firstRadio,
          secondRadio, firstGroup, firstLabel, secondGroup, secondLabel, summaryText, footnoteText);
    }
    // The message is the fixed prefix followed by the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
