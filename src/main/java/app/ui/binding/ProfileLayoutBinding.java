/*
 * Inflates or wraps the profile_layout layout and holds each of its views as a field. The layout
 * is a ConstraintLayout with an action button, an image view, three text views and several plain
 * spacer views. inflate builds the tree and always hands the root to bind. bind looks up ten ids
 * in a fixed order and casts the root part way through. The first missing id is reported in a
 * NullPointerException; otherwise the private constructor stores every view, with the root kept
 * both as rootView and as profileLayout.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * topSpace and the four uneven spacer fields are typed as plain View, so only View methods apply
   * to them without a cast.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final View unevenFooterSpace;

  @NonNull
  public final View unevenHeaderSpace;

  @NonNull
  public final View unevenMainColumnSpace;

  @NonNull
  public final View unevenRightColumnSpace;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView unevenTextBodyBottom;

  @NonNull
  public final MaterialTextView unevenTextBodyTopSpace;

  /**
   * Private; bind is its only caller.
   */
  private ProfileLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View topSpace,
      @NonNull MaterialButton btnAction, @NonNull ConstraintLayout profileLayout,
      @NonNull View unevenFooterSpace, @NonNull View unevenHeaderSpace,
      @NonNull View unevenMainColumnSpace, @NonNull View unevenRightColumnSpace,
      @NonNull AppCompatImageView profileImageView, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView unevenTextBodyBottom,
      @NonNull MaterialTextView unevenTextBodyTopSpace) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.btnAction = btnAction;
    this.profileLayout = profileLayout;
    this.unevenFooterSpace = unevenFooterSpace;
    this.unevenHeaderSpace = unevenHeaderSpace;
    this.unevenMainColumnSpace = unevenMainColumnSpace;
    this.unevenRightColumnSpace = unevenRightColumnSpace;
    this.profileImageView = profileImageView;
    this.subtitleText = subtitleText;
    this.unevenTextBodyBottom = unevenTextBodyBottom;
    this.unevenTextBodyTopSpace = unevenTextBodyTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; true calls addView on parent.
   */
  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; attaching, if asked for,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that was
      // absent.
      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The cast sits between lookups: if topSpace or btnAction is missing, the missing-view error
      // wins. Past this point, a root that is not a ConstraintLayout throws ClassCastException
      // before the remaining eight ids are checked.
      ConstraintLayout profileLayout = (ConstraintLayout) rootView;

      id = R.id.unevenFooterSpace;
      View unevenFooterSpace = ViewBindings.findChildViewById(rootView, id);
      if (unevenFooterSpace == null) {
        break missingId;
      }

      id = R.id.unevenHeaderSpace;
      View unevenHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (unevenHeaderSpace == null) {
        break missingId;
      }

      id = R.id.unevenMainColumnSpace;
      View unevenMainColumnSpace = ViewBindings.findChildViewById(rootView, id);
      if (unevenMainColumnSpace == null) {
        break missingId;
      }

      id = R.id.unevenRightColumnSpace;
      View unevenRightColumnSpace = ViewBindings.findChildViewById(rootView, id);
      if (unevenRightColumnSpace == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.unevenTextBodyBottom;
      MaterialTextView unevenTextBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (unevenTextBodyBottom == null) {
        break missingId;
      }

      id = R.id.unevenTextBodyTopSpace;
      MaterialTextView unevenTextBodyTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (unevenTextBodyTopSpace == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share the View
      // and MaterialTextView types, so a swapped pair would still compile.
      return new ProfileLayoutBinding(profileLayout, topSpace, btnAction, profileLayout,
          unevenFooterSpace, unevenHeaderSpace, unevenMainColumnSpace, unevenRightColumnSpace,
          profileImageView, subtitleText, unevenTextBodyBottom, unevenTextBodyTopSpace);
    }
    // Only a break leads here; for instance a missing unevenHeaderSpace leaves id at
    // R.id.unevenHeaderSpace, and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
