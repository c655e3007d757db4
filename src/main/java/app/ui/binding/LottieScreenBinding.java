/*
 * Wraps the lottie_screen layout. Its NestedScrollView root holds a LottieAnimationView, a
 * FrameLayout, a MaterialTextView and two sub-views, each wrapped by RelativeRowBinding. bind
 * resolves these in order, creates each nested binding as soon as its section view is found, and
 * throws NullPointerException naming the first missing id. The inflate overloads create the view
 * tree and defer to bind.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class LottieScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Both sections use the same nested binding type, so the same inner layout is expected under two
   * different ids.
   */
  @NonNull
  public final RelativeRowBinding sectionOne;

  @NonNull
  public final RelativeRowBinding sectionTwo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MaterialTextView messageText;

  private LottieScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeRowBinding sectionOne,
      @NonNull RelativeRowBinding sectionTwo, @NonNull FrameLayout frameContainer,
      @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.frameContainer = frameContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the layout's own root view; attaching to parent, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.lottie_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.lottie_screen_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottie_screen_section_one;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception from it propagates
      // ahead of any check on section two, the frame or the message text.
      RelativeRowBinding binding_sectionOne = RelativeRowBinding.bind(sectionOne);

      id = R.id.lottie_screen_section_two;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      RelativeRowBinding binding_sectionTwo = RelativeRowBinding.bind(sectionTwo);

      id = R.id.lottie_screen_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.lottie_screen_message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw section views; the cast requires a
      // NestedScrollView root.
      return new LottieScreenBinding((NestedScrollView) rootView, animationView, binding_sectionOne,
          binding_sectionTwo, frameContainer, messageText);
    }
    // For example, a missing frame container leaves id at R.id.lottie_screen_frame_container, and
    // the message ends with id/lottie_screen_frame_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
