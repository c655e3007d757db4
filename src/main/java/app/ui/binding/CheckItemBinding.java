/*
 * Wraps the check item layout and exposes the checkbox, separator, icon and two texts as non-null
 * public fields, plus the root under two names. Both inflate overloads end in bind, which checks
 * each child id in order and builds the binding only when all are present. Otherwise bind throws
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, because bind assigns it by casting rootView rather than by looking up an
   * id; changing one field's view changes the other.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * The argument order here differs from the field order, and the layout argument is always the
   * root view.
   */
  private CheckItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialCheckBox checkBox,
      @NonNull ConstraintLayout layout, @NonNull View divider, @NonNull ImageView image,
      @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle) {
    this.root = root;
    this.checkBox = checkBox;
    this.layout = layout;
    this.divider = divider;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false; when attachToParent is
    // true, the view is added by hand, and a null parent then fails.
    View root = inflater.inflate(R.layout.layout_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The checkbox is checked first, so a layout missing it reports idCheckBox even if other
      // views are also absent.
      id = R.id.idCheckBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // This cast runs only after the checkbox is found, so a root of the wrong type surfaces as
      // ClassCastException only once that check passes.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.idSeparator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.idItemIcon;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.idCheckTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.idCheckSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new CheckItemBinding((ConstraintLayout) rootView, checkBox, layout, divider, image,
          title, subtitle);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
