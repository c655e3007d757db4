/*
 * Binds the action_sheet layout, a ConstraintLayout with one button, one Lottie animation and two
 * text views, all of them required. inflate builds the tree and passes it to bind, which looks up
 * the four children in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. bind also works on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ActionSheetBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  public final LottieAnimationView animationView;

  public final MaterialTextView titleText;

  public final MaterialTextView messageText;

  private ActionSheetBinding(ConstraintLayout rootLayout,
      MaterialButton actionButton, LottieAnimationView animationView,
      MaterialTextView titleText, MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActionSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and then adds the root manually, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionSheetBinding bind(View rootLayout) {
    int id;
    // id is set before each lookup, so after a break it names the failing view. Example: if
    // idSheetTitleText is missing, the button and animation are found first and the message names
    // idSheetTitleText.
    missingId: {
      id = R.id.idActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootLayout, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.idAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootLayout, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idSheetTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootLayout, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idMessageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootLayout, id);
      if (messageText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActionSheetBinding((ConstraintLayout) rootLayout, actionButton, animationView,
          titleText, messageText);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
