/*
 * Binds the scroll_form11 layout, a NestedScrollView holding a form. The form has two buttons, two
 * chip groups, four chips, three dividers, three text inputs with three TextInputLayouts, a
 * constraint Group, a title, a spacer and two labels. inflate and inflateInto inflate the layout
 * and pass the root to bind, which also works on a tree that is already inflated. bind checks
 * twenty-two ids in a fixed order and builds the binding only when all are present. On the first
 * miss it throws a NullPointerException carrying that id's resource name, so no field of a
 * returned binding is null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollFormBinding11 implements ViewBinding {
  private final NestedScrollView root;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ChipGroup firstChipGroup;

  public final ChipGroup secondChipGroup;

  public final Chip firstChip;

  public final Chip secondChip;

  public final Chip thirdChip;

  public final Chip fourthChip;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of every view it
   * references in the layout, not just its own.
   */
  public final Group group;

  public final MaterialTextView titleText;

  /**
   * A Space is required like any other child. Removing it from the layout makes bind throw even
   * though it shows nothing.
   */
  public final Space spacer;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  public final TextInputLayout thirdLayout;

  public final MaterialTextView firstLabel;

  public final MaterialTextView secondLabel;

  /**
   * Twenty-three positional parameters, many of the same type, such as the four Chip and three
   * TextInputEditText ones. The call in bind must keep them in this order, since a swap still
   * compiles.
   */
  private ScrollFormBinding11(NestedScrollView root, MaterialButton primaryButton,
      MaterialButton secondaryButton, ChipGroup firstChipGroup, ChipGroup secondChipGroup,
      Chip firstChip, Chip secondChip, Chip thirdChip, Chip fourthChip, View firstDivider,
      View secondDivider, View thirdDivider, TextInputEditText firstInput,
      TextInputEditText secondInput, TextInputEditText thirdInput, Group group,
      MaterialTextView titleText, Space spacer, TextInputLayout firstLayout,
      TextInputLayout secondLayout, TextInputLayout thirdLayout, MaterialTextView firstLabel,
      MaterialTextView secondLabel) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstChipGroup = firstChipGroup;
    this.secondChipGroup = secondChipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.group = group;
    this.titleText = titleText;
    this.spacer = spacer;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static ScrollFormBinding11 inflate(LayoutInflater inflater) {
    // Shorthand for inflateInto with a null parent and no attach, so the form's root comes back
    // detached.
    return inflateInto(inflater, null, false);
  }

  public static ScrollFormBinding11 inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation happens before any lookup, so a layout missing a required child still costs a full
    // inflate before bind throws.
    View root = inflater.inflate(R.layout.scroll_form11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding11 bind(View rootView) {
    int id;
    // Each step sets id, looks up the child among the root's descendants and breaks out on null.
    // The break skips every later lookup and the constructor.
    missingId: {
      id = R.id.scroll_form_primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.scroll_form_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.scroll_form_first_chip_group;
      ChipGroup firstChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstChipGroup == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_chip_group;
      ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondChipGroup == null) {
        break missingId;
      }
      // Chips are looked up by their own ids across the whole tree, not through the chip groups,
      // so where they sit inside a group does not matter to bind.
      id = R.id.scroll_form_first_chip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_chip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }
      id = R.id.scroll_form_third_chip;
      Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }
      id = R.id.scroll_form_fourth_chip;
      Chip fourthChip = ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }
      id = R.id.scroll_form_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }
      id = R.id.scroll_form_third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }
      // Inputs and their TextInputLayouts are bound separately: the three edit texts here, and the
      // three layouts later, each by its own id.
      id = R.id.scroll_form_first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.scroll_form_third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }
      id = R.id.scroll_form_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = R.id.scroll_form_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.scroll_form_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.scroll_form_first_layout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_layout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.scroll_form_third_layout;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.scroll_form_first_label;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.scroll_form_second_label;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      // All twenty-two lookups have succeeded here. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ScrollFormBinding11((NestedScrollView) rootView, primaryButton, secondaryButton,
          firstChipGroup, secondChipGroup, firstChip, secondChip, thirdChip, fourthChip,
          firstDivider, secondDivider, thirdDivider, firstInput, secondInput, thirdInput, group,
          titleText, spacer, firstLayout, secondLayout, thirdLayout, firstLabel, secondLabel);
    }
    // For example, if only scroll_form_third_layout is absent, nineteen lookups succeed and the
    // twentieth breaks with id still set to that layout's id. Its entry name then ends up in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
