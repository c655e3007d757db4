/*
 * Binds the scroll_detail_verify_phone layout into one holder: a NestedScrollView root with
 * several text views, a confirm button and an included sub-layout. inflate creates the tree and
 * hands it to bind. bind looks the children up in a fixed order, binds the included part with its
 * own binding class, and then finishes the remaining lookups. The holder is built only after every
 * lookup and the nested bind succeed, and the first missing id ends the process with an exception
 * naming it.
 */
package app.ui.binding;

import digital.neobank.databinding.Header4Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Binding for the scrollDetail layout. contentScroll is the NestedScrollView root itself, and
 * includedPanel is a nested Header4Binding built from an included sub-layout.
 */
public final class ScrollDetailBinding7 implements ViewBinding {
  /**
   * Same object as contentScroll; both come from casting the root in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textThird;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * The included views are reached through this nested binding, not as direct fields of this
   * class.
   */
  @NonNull
  public final Header4Binding includedPanel;

  @NonNull
  public final MaterialTextView textLabel;

  @NonNull
  public final MaterialTextView textValue;

  @NonNull
  public final MaterialTextView textNote;

  /**
   * Private, with bind as the only caller, so no field here is ever null.
   */
  private ScrollDetailBinding7(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView textFirst, @NonNull MaterialTextView textSecond,
      @NonNull MaterialTextView textThird, @NonNull MaterialButton confirmButton,
      @NonNull NestedScrollView contentScroll, @NonNull Header4Binding includedPanel,
      @NonNull MaterialTextView textLabel, @NonNull MaterialTextView textValue,
      @NonNull MaterialTextView textNote) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.confirmButton = confirmButton;
    this.contentScroll = contentScroll;
    this.includedPanel = includedPanel;
    this.textLabel = textLabel;
    this.textValue = textValue;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding7 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, and attachment is done by hand. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scroll_detail_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding7 bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.textFirst;
      // A view found under this id but of another class throws ClassCastException on assignment,
      // not the missing-view exception.
      MaterialTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      MaterialTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      MaterialTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Cast only after the four lookups above succeed. It uses no id, so a root of another type
      // throws ClassCastException here instead of reaching the message below.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // The included view is found as a plain View and then bound by Header4Binding. A failure
      // inside that nested bind surfaces from Header4Binding.bind, not from this method's message.
      id = R.id.includedPanel;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      // If this nested bind throws, textLabel, textValue and textNote are never looked up; on
      // success the binding, not the raw View, is what gets stored.
      Header4Binding binding_includedPanel = Header4Binding.bind(includedPanel);

      id = R.id.textLabel;
      MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.textValue;
      MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.textNote;
      MaterialTextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and contentScroll are the same
      // instance.
      return new ScrollDetailBinding7((NestedScrollView) rootView, textFirst, textSecond, textThird,
          confirmButton, contentScroll, binding_includedPanel, textLabel, textValue, textNote);
    }
    // Example: if every view through textValue is found but textNote is absent, id is still
    // R.id.textNote and the message ends with id/textNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
