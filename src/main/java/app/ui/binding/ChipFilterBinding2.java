/*
 * Gives typed access to a filter layout of two buttons, three chip groups and eight chips. inflate
 * builds the tree from its layout resource and passes the root to bind. bind resolves all thirteen
 * children by id in declaration order and builds the holder only after every lookup succeeds.
 * Binding stops at the first absent id with a NullPointerException naming it, so later ids are
 * never checked. The root must be a LinearLayout; it is stored as the private rootView that
 * getRoot returns.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;


public final class ChipFilterBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * The groups and chips are bound as separate fields. Nothing in this class records which chip
   * sits in which group.
   */
  @NonNull
  public final ChipGroup groupA;

  @NonNull
  public final ChipGroup groupB;

  @NonNull
  public final ChipGroup groupC;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final Chip chip5;

  @NonNull
  public final Chip chip6;

  @NonNull
  public final Chip chip7;

  @NonNull
  public final Chip chip8;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a constructed instance
   * is null.
   */
  private ChipFilterBinding2(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ChipGroup groupA, @NonNull ChipGroup groupB,
      @NonNull ChipGroup groupC, @NonNull Chip chip1, @NonNull Chip chip2, @NonNull Chip chip3,
      @NonNull Chip chip4, @NonNull Chip chip5, @NonNull Chip chip6, @NonNull Chip chip7,
      @NonNull Chip chip8) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.chip5 = chip5;
    this.chip6 = chip6;
    this.chip7 = chip7;
    this.chip8 = chip8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive the root's layout params from it, while
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.f4, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterBinding2 bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Falling through to the return means all thirteen lookups returned non-null. Any break skips
    // the constructor and lands on the error path, with id naming the view that was missing.
    missingId: {
      id = R.id.Uq;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.vr;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.Kz;
      ChipGroup groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.Lz;
      ChipGroup groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.Nz;
      ChipGroup groupC = ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      // The chips are checked one at a time in field order. For example, a layout missing both
      // chip3 and chip7 reports only R.id.Xz, because the block is left at the first null.
      id = R.id.Pz;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.Uz;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.Xz;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.Zz;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.cA;
      Chip chip5 = ViewBindings.findChildViewById(rootView, id);
      if (chip5 == null) {
        break missingId;
      }

      id = R.id.dA;
      Chip chip6 = ViewBindings.findChildViewById(rootView, id);
      if (chip6 == null) {
        break missingId;
      }

      id = R.id.eA;
      Chip chip7 = ViewBindings.findChildViewById(rootView, id);
      if (chip7 == null) {
        break missingId;
      }

      id = R.id.fA;
      Chip chip8 = ViewBindings.findChildViewById(rootView, id);
      if (chip8 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ChipFilterBinding2((LinearLayout) rootView, firstButton, secondButton, groupA,
          groupB, groupC, chip1, chip2, chip3, chip4, chip5, chip6, chip7, chip8);
    }
    // getResourceName turns the numeric id saved by the failed lookup back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
