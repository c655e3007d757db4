/*
 * Binds the settings_row layout to its ConstraintLayout root and eight children: a switch, three
 * image views, three text views and a divider. bind looks them up in field order and throws at the
 * first absent id, naming it. Only when all eight exist is the root cast and the binding built.
 * The row holds references only; the switch state and the texts stay as the layout defines them.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts to SwitchMaterial, so a switch at this id that is not a SwitchMaterial or a
   * subclass of it fails at bind.
   */
  @NonNull
  public final SwitchMaterial toggle;

  /**
   * icon1 to icon3 come from rowIcon1 to rowIcon3, and title, subtitle and value come from
   * rowTitle, rowSubtitle and rowValue.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  /**
   * Typed View and bound from rowDivider; it is not cast, so any widget type works at that id.
   */
  @NonNull
  public final View divider;

  /**
   * Three AppCompatImageView and three TextView parameters sit side by side; swapping two of them
   * compiles and wires the wrong view.
   */
  private SettingsRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SwitchMaterial toggle, @NonNull final AppCompatImageView icon1,
      @NonNull final AppCompatImageView icon2, @NonNull final AppCompatImageView icon3,
      @NonNull final TextView title, @NonNull final TextView subtitle,
      @NonNull final TextView value, @NonNull final View divider) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed for layout params with attach false; attaching is left to the flag.
    final View root = inflater.inflate(R.layout.settings_row, parent, false);
    // True with a null parent fails at addView, so callers that attach must pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowBinding bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.toggle;
      // This is the first lookup: if the switch is missing, the error names toggle even when every
      // other view is absent too.
      final SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.rowIcon1;
      final AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.rowIcon2;
      final AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.rowIcon3;
      final AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rowSubtitle;
      final TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.rowValue;
      final TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.rowDivider;
      // The only lookup in this method without a cast.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SettingsRowBinding((ConstraintLayout) rootView, toggle, icon1, icon2, icon3, title,
          subtitle, value, divider);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/rowValue when
    // the value text is the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
