/*
 * Holds the views of the scroll_form layout: a ScrollView root containing a submit button, a code
 * input with its TextInputLayout, a loading animation, an actions LinearLayout and a title.
 * inflate produces the tree, and bind resolves all six children by id, in the order the
 * constructor takes them, before storing them in final fields. A missing child stops binding with
 * an exception naming its id. The root has no field other than the private one behind getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.CopyPasteDisableTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding6 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Typed as CopyPasteDisableTextInputEditText, so the view under R.id.codeInput must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CopyPasteDisableTextInputEditText codeInput;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  private ScrollFormBinding6(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull CopyPasteDisableTextInputEditText codeInput,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout actionsLayout,
      @NonNull TextInputLayout codeInputLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.codeInput = codeInput;
    this.loadingAnimation = loadingAnimation;
    this.actionsLayout = actionsLayout;
    this.codeInputLayout = codeInputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding6 inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so getRoot must be added to a container afterwards for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ScrollView root. parent, when given, still
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding6 bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.codeInput;
      // Found among rootView's descendants separately from codeInputLayout, which is looked up
      // later; both must exist.
      CopyPasteDisableTextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.codeInputLayout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, after all six children
      // have already been found.
      return new ScrollFormBinding6((ScrollView) rootView, submitButton, codeInput,
          loadingAnimation, actionsLayout, codeInputLayout, titleText);
    }
    // For example, if only titleText is absent, the five earlier lookups succeed and id is
    // R.id.titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
