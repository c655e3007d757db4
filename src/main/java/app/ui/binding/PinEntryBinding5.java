/*
 * Gives typed access to a PIN-entry layout under a NestedScrollView root. The layout holds an
 * animation, a title, a submit button, a PIN field, a check box, two guidelines, an image and five
 * text views. inflate builds the tree and passes its root to bind. bind resolves all thirteen
 * children by id in declaration order and builds the holder only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.circle.CirclePinField;

public final class PinEntryBinding5 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * A custom view type, located by id and cast like any other child. bind does nothing else with
   * it.
   */
  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Guidelines are required here like any visible child, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The five text views are distinct lookups with their own ids. A missing one is reported by its
   * own id, not by its position among the five.
   */
  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView text5;

  /**
   * Private and reached only from bind, so all thirteen arguments are non-null on entry.
   */
  private PinEntryBinding5(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialTextView titleText,
      @NonNull MaterialButton submitButton, @NonNull CirclePinField pinField,
      @NonNull AppCompatCheckBox checkBox, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView text4,
      @NonNull MaterialTextView text5) {
    this.rootView = rootView;
    this.animation = animation;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.checkBox = checkBox;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding5 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinEntryBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build suitable layout params for the root, while attaching is
    // still done explicitly below.
    View root = inflater.inflate(R.layout.s9, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinEntryBinding5 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out here with id set to its own id. The constructor
    // runs only when all thirteen lookups succeed.
    missingId: {
      id = R.id.Hn;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Kv;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.Zx;
      CirclePinField pinField = ViewBindings.findChildViewById(rootView, id);
      if (pinField == null) {
        break missingId;
      }

      id = R.id.gz;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Example: if both guidelines are missing, only R.id.DL is reported, because the block is
      // left before R.id.EL is looked up.
      id = R.id.DL;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.EL;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.zR;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Ij0;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The lookups stay strictly in field order, so a layout lacking text2 and text4 reports only
      // R.id.WP0.
      id = R.id.WP0;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.ZP0;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.cQ0;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.kQ0;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only now, so a wrong root type throws
      // ClassCastException after every child has been found.
      return new PinEntryBinding5((NestedScrollView) rootView, animation, titleText, submitButton,
          pinField, checkBox, guidelineStart, guidelineEnd, image, text1, text2, text3, text4,
          text5);
    }
    // getResourceName maps the saved numeric id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is not caught here and reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
