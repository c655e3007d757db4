/*
 * Binds chip_filter_layout to fourteen typed child fields plus its ConstraintLayout root. The
 * included row is held as a CheckboxRowBinding built from the view found under includedRow. bind
 * walks the ids in a fixed order and stops at the first one not found, which it reports in a
 * NullPointerException. The inflate overloads inflate the layout and pass the result to bind.
 * References are fixed at construction, and there is no other state.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


public final class ChipFilterBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a CheckboxRowBinding made from the view with id includedRow, not the raw view.
   */
  @NonNull
  public final CheckboxRowBinding includedRow;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView text;

  private ChipFilterBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialButton button, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout container,
      @NonNull CheckboxRowBinding includedRow, @NonNull View divider,
      @NonNull FloatingActionButton floatingButton, @NonNull HorizontalScrollView chipScrollView,
      @NonNull RecyclerView recyclerView, @NonNull View firstSeparator,
      @NonNull View secondSeparator, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
    this.chipGroup = chipGroup;
    this.filterLayout = filterLayout;
    this.container = container;
    this.includedRow = includedRow;
    this.divider = divider;
    this.floatingButton = floatingButton;
    this.chipScrollView = chipScrollView;
    this.recyclerView = recyclerView;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding3 bind(@NonNull View view) {
    // id is set before every lookup, so after a break it names the first view that was not found.
    // For example, if the first twelve lookups succeed and swipeRefresh is absent, id is
    // R.id.swipeRefresh.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.filterIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.filterChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(view, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.includedRow;
      // The include is first found as a plain View, so a missing include is reported by this
      // method under includedRow before CheckboxRowBinding.bind is reached.
      View includeHeaderView = ViewBindings.findChildViewById(view, id);
      if (includeHeaderView == null) {
        break missingId;
      }
      // This call sits outside any null check or try, so any exception it throws propagates out of
      // this method unchanged.
      CheckboxRowBinding includedRow = CheckboxRowBinding.bind(includeHeaderView);

      id = R.id.dividerView;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(view, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.filterScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(view, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(view, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(view, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many fields share a type, such as
      // View or LinearLayout, so a swapped pair would still compile. The root cast needs a
      // ConstraintLayout at the top of the layout.
      return new ChipFilterBinding3((ConstraintLayout) view, icon, button, chipGroup,
          filterLayout, container, includedRow, divider, floatingButton, chipScrollView,
          recyclerView, firstSeparator, secondSeparator, swipeRefresh, text);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChipFilterBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the root, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still shapes its
    // layout parameters. attachToParent true needs a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.chip_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
