/*
 * Binds the scroll_buttons layout, a ScrollView root holding a button, a Lottie animation, a
 * LinearLayout and three texts, into typed final fields. inflate builds the tree and passes it to
 * bind, which finds the six views in order. The binding is returned only when all of them exist;
 * otherwise bind throws with the resource name of the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollButtonsBinding implements ViewBinding {
  /**
   * A plain ScrollView rather than a NestedScrollView, and the cast in bind requires the layout
   * root to be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Typed as TextView while the other two texts are MaterialTextView, so either class under this
   * id binds, MaterialTextView being a TextView subclass.
   */
  @NonNull
  public final TextView detailText;

  private ScrollButtonsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull LottieAnimationView animationView,
      @NonNull LinearLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and addView attaches afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scroll_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollButtonsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break lands at the throw below with id naming the first
    // absent view in this order.
    missingId: {
      id = R.id.scroll_buttons_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.scroll_buttons_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.scroll_buttons_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_buttons_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scroll_buttons_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.scroll_buttons_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all six lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing view.
      return new ScrollButtonsBinding((ScrollView) rootView, actionButton, animationView,
          contentLayout, titleText, subtitleText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
