/*
 * Holds direct references to every view of the checkable row layout, so callers never have to
 * search the tree by id again. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called on a row inflated elsewhere. It finds each required child and
 * hands them all to the private constructor. A binding is returned only when all nine lookups
 * succeed, so no field is ever null, and the final fields keep the views found at bind time.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndeterminateCheckBox checkBox;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * contentGroup or detailGroup can show or hide several of these fields together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialTextView label;

  private CheckableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndeterminateCheckBox checkBox, @NonNull View separator,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageButton clearButton,
      @NonNull AppCompatImageButton menuButton, @NonNull Group contentGroup,
      @NonNull Group detailGroup, @NonNull View footerDivider, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.separator = separator;
    this.input = input;
    this.clearButton = clearButton;
    this.menuButton = menuButton;
    this.contentGroup = contentGroup;
    this.detailGroup = detailGroup;
    this.footerDivider = footerDivider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand afterwards, so bind always receives
    // the layout's own root rather than the parent. Passing parent still lets the inflater build
    // matching layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.checkable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableRowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break out of this labeled block leaves it naming the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.checkBox;
      // The generic lookup is cast to the declared type on assignment, so a view with the right id
      // but another class throws ClassCastException instead of being reported as missing.
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.detailGroup;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; getRoot later returns it with no
      // further check.
      return new CheckableRowBinding((ConstraintLayout) rootView, checkBox, separator, input,
          clearButton, menuButton, contentGroup, detailGroup, footerDivider, label);
    }
    // Reached only by a break; the missing id is turned into its resource name for the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
