/*
 * Inflates or wraps the input_screen layout and keeps a field for each of its views. The layout is
 * a LinearLayout with a toolbar, header and footer bars, a RecyclerView, an EditText with a send
 * button, two dividers and several text views. inflate creates the tree and passes its root to
 * bind. bind finds twelve children by id in a fixed order, stopping at the first one absent and
 * throwing with its resource name. The root is stored twice, as the value of getRoot and as
 * footerBar.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class InputScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView toolbarSubtitle;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * footerDivider and headerDivider are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout footerBar;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private InputScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView toolbarSubtitle, @NonNull ConstraintLayout inputBar,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout headerBar,
      @NonNull EditText etMessage, @NonNull AppCompatImageButton sendButton,
      @NonNull RecyclerView rvMessages, @NonNull View footerDivider, @NonNull View headerDivider,
      @NonNull TextView pageTitle, @NonNull MaterialTextView toolbarTitle,
      @NonNull LinearLayout footerBar) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.toolbarSubtitle = toolbarSubtitle;
    this.inputBar = inputBar;
    this.toolbar = toolbar;
    this.headerBar = headerBar;
    this.etMessage = etMessage;
    this.sendButton = sendButton;
    this.rvMessages = rvMessages;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.pageTitle = pageTitle;
    this.toolbarTitle = toolbarTitle;
    this.footerBar = footerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static InputScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's root and not
    // parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.input_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // Each lookup first stores its id, then breaks out of this block on a miss, so the code after
    // the block can name exactly which view was absent.
    missingId: {
      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      MaterialTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.inputBar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerBar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      // Views are found anywhere under rootView, not only among its direct children, so nesting
      // them inside inputBar or toolbar does not affect these lookups.
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No lookup is made for footerBar; the root is reused, and this cast throws
      // ClassCastException if the root is not a LinearLayout, but only after all twelve lookups
      // have passed.
      LinearLayout footerBar = (LinearLayout) rootView;

      return new InputScreenBinding((LinearLayout) rootView, statusText, toolbarSubtitle, inputBar,
          toolbar, headerBar, etMessage, sendButton, rvMessages, footerDivider, headerDivider,
          pageTitle, toolbarTitle, footerBar);
    }
    // id is left at the failed lookup, e.g. R.id.sendButton when only the send button is missing,
    // and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
