/*
 * Binds layout_radio_options. inflate builds the ScrollView tree and passes it to bind, which
 * looks up eight required children by id in a fixed order. It wraps them, with the root, in one
 * holder whose public final fields callers use to set text and listeners, while getRoot gives the
 * tree to attach. If any child is absent, bind throws a NullPointerException that names the first
 * id not found, and no partly filled holder is created.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A ConstraintLayout Group is a helper view: its visibility is applied to the views it
   * references, so hiding it hides that set together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final MaterialTextView firstLabel;

  @NonNull
  public final MaterialTextView secondLabel;

  /**
   * Private, so instances come only from bind, after every child has been checked to be non-null.
   */
  private RadioOptionsBinding2(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull MaterialTextView titleText, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio,
      @NonNull MaterialTextView firstLabel, @NonNull MaterialTextView secondLabel) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller then adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, layout params still come from parent but the view is not
    // added. The addView below adds it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding2 bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves its id in id for the error message.
    int id;
    // Each lookup runs only if every one before it succeeded, and a break skips the return and
    // lands on the throw. For example, if submitButton and titleText exist but firstGroup does
    // not, id holds resourceIdFirstGroup when the block exits, and that name is reported even if
    // later views are missing too.
    missingId: {
      id = R.id.resourceIdSubmitButton;
      // findChildViewById searches inside rootView, so the root itself never matches. If rootView
      // is not a ViewGroup, the result is null and bind stops at this first id.
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.resourceIdTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstRadio;
      AppCompatRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondRadio;
      AppCompatRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstLabel;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondLabel;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a ScrollView.
      return new RadioOptionsBinding2((ScrollView) rootView, submitButton, titleText, firstGroup,
          secondGroup, firstRadio, secondRadio, firstLabel, secondLabel);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead, and the NullPointerException is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
