/*
 * Binds the scroll_options layout, rooted in a plain ScrollView, to a confirm button, two
 * ConstraintLayout groups, two radio buttons and three text views. The inflate overloads inflate
 * the layout and pass the root to bind. bind checks eight children by id in order and either
 * builds the binding or throws, naming the first missing one. Unlike the NestedScrollView-rooted
 * bindings, the root type here is android.widget.ScrollView, so getRoot returns that type.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * A Group, so its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final MaterialTextView headerText;

  /**
   * The two radio buttons are held as separate fields, with no shared group object in this
   * binding.
   */
  @NonNull
  public final AppCompatRadioButton radioFirst;

  @NonNull
  public final AppCompatRadioButton radioSecond;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView detailText;

  private ScrollOptionsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton confirmButton,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull MaterialTextView headerText,
      @NonNull AppCompatRadioButton radioFirst, @NonNull AppCompatRadioButton radioSecond,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView detailText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.headerText = headerText;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.summaryText = summaryText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false. When
    // attachToParent is true the root is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.scroll_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break reports only the first missing view.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.options_group_first;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.options_group_second;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.options_header;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.options_radio_first;
      AppCompatRadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.options_radio_second;
      AppCompatRadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.options_summary;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.options_detail;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ScrollOptionsBinding((ScrollView) rootView, confirmButton, groupFirst, groupSecond,
          headerText, radioFirst, radioSecond, summaryText, detailText);
    }
    // Example: if options_radio_second is missing, five lookups have passed, id equals that id,
    // and its resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
