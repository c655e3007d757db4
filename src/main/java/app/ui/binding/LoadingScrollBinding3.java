/*
 * Binds a loading layout whose root is a ScrollView holding an animation, a submit button and two
 * texts. inflate produces the tree detached, optionally attaches it, then calls bind. bind finds
 * the children by id in order and throws on the first missing one. The root is exposed twice, once
 * as getRoot and once as the scrollView field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoadingScrollBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * This is the same object as root, not a separate child. bind passes one reference for both.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * submitButton comes before loadingAnimation in this list, the reverse of the field order. The
   * call in bind must follow the parameter order.
   */
  private LoadingScrollBinding3(@NonNull ScrollView root, @NonNull MaterialButton submitButton,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.root = root;
    this.scrollView = scrollView;
    this.loadingAnimation = loadingAnimation;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LoadingScrollBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScrollBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.loading_scroll3, parent, false);
    if (attachToParent) {
      // Attachment precedes bind, so if bind throws, the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScrollBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingSubmitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches rootView's children, not rootView itself, so the
      // root is cast directly instead of looked up. A non-ScrollView root throws
      // ClassCastException here, before the text views are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.loadingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // scrollView appears twice, once as the root and once as the scrollView field, so both refer
      // to the same view.
      return new LoadingScrollBinding3(scrollView, submitButton, loadingAnimation, scrollView,
          titleText, messageText);
    }
    // id still holds the last id assigned before the break. getResourceName turns it into a
    // readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
