/*
 * Binds the otp_screen layout: a LinearLayout root with a NestedScrollView, an inner LinearLayout,
 * a custom OTP input view, an action button and three text views found beneath it. inflate and
 * inflateAttached inflate the layout and pass its root to bind. bind resolves the seven children
 * in order and throws with the resource name of the first one absent. The binding only holds
 * references; no listeners or input handling are set up here.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.MukeshOtpView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * A second LinearLayout, distinct from the root; it is found by content_container, not taken
   * from the root itself.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The OTP entry widget, cast to its custom type; a view of another type under otp_view causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final MukeshOtpView otpView;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView footerText;

  private OtpScreenBinding(@NonNull final LinearLayout root,
      @NonNull final MaterialButton actionButton,
      @NonNull final MaterialTextView messageText,
      @NonNull final LinearLayout contentContainer,
      @NonNull final NestedScrollView scrollContainer, @NonNull final MukeshOtpView otpView,
      @NonNull final MaterialTextView hintText, @NonNull final MaterialTextView footerText) {
    this.root = root;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.contentContainer = contentContainer;
    this.scrollContainer = scrollContainer;
    this.otpView = otpView;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtpScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static OtpScreenBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent. The optional addView below requires a non-null parent.
    final View root = inflater.inflate(R.layout.otp_screen, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpScreenBinding bind(@NonNull final View rootView) {
    // Set before every lookup, so on a break it names the missing view for the message.
    int id;
    missingId: {
      // The order is action_button, message_text, content_container, scroll_container, otp_view,
      // otp_hint_text, otp_footer_text. If only otp_view is absent, the first four lookups succeed
      // and the error names otp_view.
      id = R.id.action_button;
      final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if(actionButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      final MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(messageText == null) {
        break missingId;
      }

      id = R.id.content_container;
      final LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if(contentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if(scrollContainer == null) {
        break missingId;
      }

      id = R.id.otp_view;
      final MukeshOtpView otpView = (MukeshOtpView) ViewBindings.findChildViewById(rootView, id);
      if(otpView == null) {
        break missingId;
      }

      id = R.id.otp_hint_text;
      final MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(hintText == null) {
        break missingId;
      }

      id = R.id.otp_footer_text;
      final MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if(footerText == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the root cast needs a LinearLayout root.
      return new OtpScreenBinding((LinearLayout) rootView, actionButton, messageText, contentContainer, scrollContainer, otpView, hintText, footerText);
    }

    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
