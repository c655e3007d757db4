/*
 * Binds a form layout under a ScrollView root to typed fields: a submit button, a text input and
 * its layout, an animation, a content container and a message text. inflate creates the tree from
 * its layout resource and hands the root to bind. bind resolves the six children by id in order
 * and throws a NullPointerException naming the first id that is absent. The root is cast only
 * after every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class TextInputFormBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * The edit field and its TextInputLayout are bound on separate ids. bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Private and called only from bind once all six children are found, so none of the stored
   * references is null.
   */
  private TextInputFormBinding3(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText inputField, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout contentLayout, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.animation = animation;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding3 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping the
    // constructor call.
    missingId: {
      id = R.id.us;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.OG;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // If the button and the input field are found but this lookup fails, the message names
      // R.id.sO, and the remaining three ids are not checked.
      id = R.id.sO;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.Ta0;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Qf0;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.Jg0;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, so a root of another type fails with
      // ClassCastException after every child was found.
      return new TextInputFormBinding3((ScrollView) rootView, submitButton, inputField, animation,
          contentLayout, inputLayout, messageText);
    }
    // getResourceName turns the saved id into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
