/*
 * Gives typed access to the views of a picker layout. inflate builds the view tree from a layout
 * resource and passes its root to bind. bind looks up seven required children by id in a fixed
 * order and wraps them, together with the root, in an immutable holder. The first lookup that
 * finds nothing stops binding with a NullPointerException naming that id. The root must be a
 * LinearLayout, and the wrapper field and getRoot both return that same root object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.alphabetPicker.AlphabetPickerView;

public final class AlphabetPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlphabetPickerView alphabetPicker;

  @NonNull
  public final MaterialTextView firstTitle;

  @NonNull
  public final MaterialTextView secondTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself checks nothing.
   */
  private AlphabetPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AlphabetPickerView alphabetPicker, @NonNull MaterialTextView firstTitle,
      @NonNull MaterialTextView secondTitle, @NonNull ConstraintLayout container,
      @NonNull LinearLayout contentLayout, @NonNull View divider,
      @NonNull MaterialTextView footerText, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.alphabetPicker = alphabetPicker;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphabetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphabetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is always done in the next step, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.v1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphabetPickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's id.
    // Reaching the return means all seven children were found.
    missingId: {
      id = R.id.xn;
      // findChildViewById searches beneath the root. A null result means the layout has no view
      // with this id under the root.
      AlphabetPickerView alphabetPicker = ViewBindings.findChildViewById(rootView, id);
      if (alphabetPicker == null) {
        break missingId;
      }

      id = R.id.gr;
      MaterialTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.Zu;
      MaterialTextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.TC;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.UC;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Tc0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.GD0;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The wrapper is not looked up: the root itself is reused, so wrapper and getRoot return the
      // same object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new AlphabetPickerBinding((LinearLayout) rootView, alphabetPicker, firstTitle,
          secondTitle, container, contentLayout, divider, footerText, wrapper);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds R.id.Zu
    // here. getResourceName then turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
