/*
 * Binds the details layout to typed final fields: a NestedScrollView holding a button, a checkbox,
 * a title, five dividers, an icon and twenty-eight text labels. inflate inflates the layout and
 * passes its root to bind. bind performs thirty-seven lookups by id in a fixed order, stops at the
 * first absent view and reports its resource name in a NullPointerException. When every view is
 * found, bind passes them to the private constructor in its parameter order, which is not the
 * order of the field declarations. The resulting object has no mutable state and simply exposes
 * the views.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, and it null-checks every lookup first, so each public field is
 * non-null.
 */
public final class DetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to NestedScrollView; getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Typed as MaterialCheckBox, so callers can read or change its checked state without a cast.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Dividers are held as plain View, so the layout may use any view type for them without any
   * change here.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * The only ImageView in this binding; a view of another type under detailsIcon fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found under R.id.textLabel rather than a details-prefixed id like labels 2 to 28, so the
   * layout must keep that id on this label.
   */
  @NonNull
  public final MaterialTextView label1;

  /**
   * Fields are declared in string order (label1, label10 to label19, label2, label20 and so on),
   * while bind and the constructor handle the labels in numeric order.
   */
  @NonNull
  public final MaterialTextView label10;

  @NonNull
  public final MaterialTextView label11;

  @NonNull
  public final MaterialTextView label12;

  @NonNull
  public final MaterialTextView label13;

  @NonNull
  public final MaterialTextView label14;

  @NonNull
  public final MaterialTextView label15;

  @NonNull
  public final MaterialTextView label16;

  @NonNull
  public final MaterialTextView label17;

  @NonNull
  public final MaterialTextView label18;

  @NonNull
  public final MaterialTextView label19;

  @NonNull
  public final MaterialTextView label2;

  @NonNull
  public final MaterialTextView label20;

  @NonNull
  public final MaterialTextView label21;

  @NonNull
  public final MaterialTextView label22;

  @NonNull
  public final MaterialTextView label23;

  @NonNull
  public final MaterialTextView label24;

  @NonNull
  public final MaterialTextView label25;

  @NonNull
  public final MaterialTextView label26;

  @NonNull
  public final MaterialTextView label27;

  @NonNull
  public final MaterialTextView label28;

  @NonNull
  public final MaterialTextView label3;

  @NonNull
  public final MaterialTextView label4;

  @NonNull
  public final MaterialTextView label5;

  @NonNull
  public final MaterialTextView label6;

  @NonNull
  public final MaterialTextView label7;

  @NonNull
  public final MaterialTextView label8;

  @NonNull
  public final MaterialTextView label9;

  /**
   * Declared last among the fields but passed third to the constructor, right after checkBox.
   */
  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters come in lookup order: button, checkBox, title, dividers 1 to 5, icon, then labels 1
   * to 28. With twenty-eight MaterialTextView parameters in a row, a shifted argument in bind
   * still compiles but binds each label to its neighbour's view, so any edit must keep both lists
   * aligned.
   */
  private DetailsBinding(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton button, @NonNull final MaterialCheckBox checkBox,
      @NonNull final MaterialTextView title, @NonNull final View divider1,
      @NonNull final View divider2, @NonNull final View divider3, @NonNull final View divider4,
      @NonNull final View divider5, @NonNull final ImageView icon,
      @NonNull final MaterialTextView label1, @NonNull final MaterialTextView label2,
      @NonNull final MaterialTextView label3, @NonNull final MaterialTextView label4,
      @NonNull final MaterialTextView label5, @NonNull final MaterialTextView label6,
      @NonNull final MaterialTextView label7, @NonNull final MaterialTextView label8,
      @NonNull final MaterialTextView label9, @NonNull final MaterialTextView label10,
      @NonNull final MaterialTextView label11, @NonNull final MaterialTextView label12,
      @NonNull final MaterialTextView label13, @NonNull final MaterialTextView label14,
      @NonNull final MaterialTextView label15, @NonNull final MaterialTextView label16,
      @NonNull final MaterialTextView label17, @NonNull final MaterialTextView label18,
      @NonNull final MaterialTextView label19, @NonNull final MaterialTextView label20,
      @NonNull final MaterialTextView label21, @NonNull final MaterialTextView label22,
      @NonNull final MaterialTextView label23, @NonNull final MaterialTextView label24,
      @NonNull final MaterialTextView label25, @NonNull final MaterialTextView label26,
      @NonNull final MaterialTextView label27, @NonNull final MaterialTextView label28) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
    this.title = title;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.label28 = label28;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type rather than View, so callers can use scrolling methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so inflate returns the NestedScrollView itself; passing true would
    // make inflate return the parent, and bind would then search and cast the wrong view.
    final View root = inflater.inflate(R.layout.details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so after an early exit from the block it still names
    // the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the error path after it; the block itself
    // can only end by returning.
    missingId: {
      // Lookup order decides which id is reported. For example, if both detailsLabel5 and
      // detailsLabel9 are missing, the message names detailsLabel5 because the walk stops at the
      // first null.
      id = R.id.detailsButton;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.detailsCheckBox;
      final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detailsDivider1;
      // findChildViewById returns null when no descendant of rootView carries the id, and that
      // null is the only way into the error path.
      final View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.detailsDivider2;
      final View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.detailsDivider3;
      final View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.detailsDivider4;
      final View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.detailsDivider5;
      final View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.detailsIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The only label whose id has no details prefix; it is the same R.id.textLabel constant that
      // AnimatedScrollBinding2 uses for text6.
      id = R.id.textLabel;
      final MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.detailsLabel2;
      final MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.detailsLabel3;
      final MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.detailsLabel4;
      final MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.detailsLabel5;
      final MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.detailsLabel6;
      final MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.detailsLabel7;
      final MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.detailsLabel8;
      final MaterialTextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.detailsLabel9;
      final MaterialTextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.detailsLabel10;
      final MaterialTextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.detailsLabel11;
      final MaterialTextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.detailsLabel12;
      final MaterialTextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.detailsLabel13;
      final MaterialTextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.detailsLabel14;
      final MaterialTextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.detailsLabel15;
      final MaterialTextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.detailsLabel16;
      final MaterialTextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.detailsLabel17;
      final MaterialTextView label17 = ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }

      id = R.id.detailsLabel18;
      final MaterialTextView label18 = ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.detailsLabel19;
      final MaterialTextView label19 = ViewBindings.findChildViewById(rootView, id);
      if (label19 == null) {
        break missingId;
      }

      id = R.id.detailsLabel20;
      final MaterialTextView label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.detailsLabel21;
      final MaterialTextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.detailsLabel22;
      final MaterialTextView label22 = ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
        break missingId;
      }

      id = R.id.detailsLabel23;
      final MaterialTextView label23 = ViewBindings.findChildViewById(rootView, id);
      if (label23 == null) {
        break missingId;
      }

      id = R.id.detailsLabel24;
      final MaterialTextView label24 = ViewBindings.findChildViewById(rootView, id);
      if (label24 == null) {
        break missingId;
      }

      id = R.id.detailsLabel25;
      final MaterialTextView label25 = ViewBindings.findChildViewById(rootView, id);
      if (label25 == null) {
        break missingId;
      }

      id = R.id.detailsLabel26;
      final MaterialTextView label26 = ViewBindings.findChildViewById(rootView, id);
      if (label26 == null) {
        break missingId;
      }

      id = R.id.detailsLabel27;
      final MaterialTextView label27 = ViewBindings.findChildViewById(rootView, id);
      if (label27 == null) {
        break missingId;
      }

      // The last lookup; getting past it means all thirty-seven views were found.
      id = R.id.detailsLabel28;
      final MaterialTextView label28 = ViewBindings.findChildViewById(rootView, id);
      if (label28 == null) {
        break missingId;
      }

      // The cast runs only once every view is found, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new DetailsBinding((NestedScrollView) rootView, button, checkBox, title, divider1,
          divider2, divider3, divider4, divider5, icon, label1, label2, label3, label4, label5,
          label6, label7, label8, label9, label10, label11, label12, label13, label14, label15,
          label16, label17, label18, label19, label20, label21, label22, label23, label24, label25,
          label26, label27, label28);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // checkbox gives a message ending in id/detailsCheckBox.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
