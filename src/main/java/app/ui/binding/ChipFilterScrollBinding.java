/*
 * Binds chip_filter_scroll_layout to fifteen typed children plus its ConstraintLayout root. The
 * children are a button, a chip group with four chips, a frame container, an included checkable
 * row, a divider, two guidelines, a horizontal chip scroller, a content column, a fading scroll
 * view and a title. bind finds them in a fixed order, wraps the include in CheckableRowBinding and
 * throws a NullPointerException naming the first id it cannot find. Both inflate overloads inflate
 * the layout and pass the root to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import digital.neobank.core.components.BottomFadingEdgeScrollView;


public final class ChipFilterScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Each of the four chips is a separate field with its own id and lookup. Adding or removing a
   * chip in the layout needs a matching field, lookup and constructor argument here.
   */
  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final Chip thirdChip;

  @NonNull
  public final Chip fourthChip;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a CheckableRowBinding made from the view with id includedRow, not the raw view.
   */
  @NonNull
  public final CheckableRowBinding includedRow;

  @NonNull
  public final View divider;

  /**
   * Guidelines are looked up like any other child and are required; a layout without either
   * guideline fails bind.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BottomFadingEdgeScrollView fadingScrollView;

  @NonNull
  public final AppCompatTextView titleText;

  private ChipFilterScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ChipGroup chipGroup, @NonNull Chip firstChip,
      @NonNull Chip secondChip, @NonNull Chip thirdChip, @NonNull Chip fourthChip,
      @NonNull FrameLayout container, @NonNull CheckableRowBinding includedRow,
      @NonNull View divider, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull HorizontalScrollView chipScrollView,
      @NonNull LinearLayout content, @NonNull BottomFadingEdgeScrollView fadingScrollView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.chipGroup = chipGroup;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.container = container;
    this.includedRow = includedRow;
    this.divider = divider;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.chipScrollView = chipScrollView;
    this.content = content;
    this.fadingScrollView = fadingScrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterScrollBinding bind(@NonNull View view) {
    // id is assigned before each lookup, so after a break it names the first view not found. For
    // example, if the button, chip group and first two chips are found but the third chip is not,
    // id is R.id.thirdChip.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.chipFilterButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(view, id);
      if (firstChip == null) {
        break missingId;
      }

      id = R.id.secondChip;
      Chip secondChip = ViewBindings.findChildViewById(view, id);
      if (secondChip == null) {
        break missingId;
      }

      id = R.id.thirdChip;
      Chip thirdChip = ViewBindings.findChildViewById(view, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = R.id.fourthChip;
      Chip fourthChip = ViewBindings.findChildViewById(view, id);
      if (fourthChip == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.includedRow;
      // The include is looked up under R.id.includedRow and wrapped in CheckableRowBinding.
      // ChipFilterBinding3 uses the same id with CheckboxRowBinding, so the includes in the two
      // layouts are bound by different classes.
      View includeFooterView = ViewBindings.findChildViewById(view, id);
      if (includeFooterView == null) {
        break missingId;
      }
      // Called outside any null check or try, so an exception thrown while binding the row's own
      // views leaves this method unchanged.
      CheckableRowBinding includedRow = CheckableRowBinding.bind(includeFooterView);

      id = R.id.dividerView;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(view, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(view, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.chipScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(view, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.chipFilterContent;
      LinearLayout content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fadingScrollView;
      BottomFadingEdgeScrollView fadingScrollView = ViewBindings.findChildViewById(view, id);
      if (fadingScrollView == null) {
        break missingId;
      }

      id = R.id.chipFilterTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four Chip and two Guideline
      // arguments share types, so a swap among them would still compile. The cast needs a
      // ConstraintLayout root.
      return new ChipFilterScrollBinding((ConstraintLayout) view, button, chipGroup, firstChip,
          secondChip, thirdChip, fourthChip, container, includedRow, divider, firstGuideline,
          secondGuideline, chipScrollView, content, fadingScrollView, titleText);
    }
    // Reached only through a break; getResourceName gives the full resource name of the failing
    // id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChipFilterScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still supplies
    // layout parameters. attachToParent true requires a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.chip_filter_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
