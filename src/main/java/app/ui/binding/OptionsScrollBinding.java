/*
 * Inflates or wraps the options_scroll layout and holds its button, two ConstraintLayout Groups,
 * two radio buttons and two text views. inflate builds the tree and passes the root to bind. bind
 * finds seven ids in a fixed order and throws a NullPointerException naming the first missing one.
 * If none is missing, it builds the binding through the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of R.layout.options_scroll; the layout's root must be a ScrollView for the cast in bind
 * to succeed.
 */
public final class OptionsScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCompactOptionsScroll;

  /**
   * sectionOne and sectionTwo are ConstraintLayout Group helpers, whose visibility applies to the
   * views they reference; bind finds them by id like any other view.
   */
  @NonNull
  public final Group sectionOne;

  @NonNull
  public final Group sectionTwo;

  /**
   * The two radio buttons are found separately; nothing here links them or sets a checked state.
   */
  @NonNull
  public final AppCompatRadioButton rbOneOptScroll;

  @NonNull
  public final AppCompatRadioButton rbTwoOptScroll;

  @NonNull
  public final MaterialTextView tvOneSituOptScroll;

  @NonNull
  public final MaterialTextView tvTwoSituOptScroll;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private OptionsScrollBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCompactOptionsScroll, @NonNull Group sectionOne,
      @NonNull Group sectionTwo, @NonNull AppCompatRadioButton rbOneOptScroll,
      @NonNull AppCompatRadioButton rbTwoOptScroll,
      @NonNull MaterialTextView tvOneSituOptScroll, @NonNull MaterialTextView tvTwoSituOptScroll) {
    this.rootView = rootView;
    this.btnCompactOptionsScroll = btnCompactOptionsScroll;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.rbOneOptScroll = rbOneOptScroll;
    this.rbTwoOptScroll = rbTwoOptScroll;
    this.tvOneSituOptScroll = tvOneSituOptScroll;
    this.tvTwoSituOptScroll = tvTwoSituOptScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the addView call; with a parent and
   * false, the root gets layout parameters from parent and stays unattached.
   */
  @NonNull
  public static OptionsScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind rather than parent.
    View root = inflater.inflate(R.layout.options_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsScrollBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right name after a
      // break.
      id = R.id.btnCompactOptionsScroll;
      MaterialButton btnCompactOptionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnCompactOptionsScroll == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      Group sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      Group sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.rbOneOptScroll;
      AppCompatRadioButton rbOneOptScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbOneOptScroll == null) {
        break missingId;
      }

      id = R.id.rbTwoOptScroll;
      AppCompatRadioButton rbTwoOptScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoOptScroll == null) {
        break missingId;
      }

      id = R.id.tvOneSituOptScroll;
      MaterialTextView tvOneSituOptScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSituOptScroll == null) {
        break missingId;
      }

      id = R.id.tvTwoSituOptScroll;
      MaterialTextView tvTwoSituOptScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSituOptScroll == null) {
        break missingId;
      }

      // The ScrollView cast comes after all seven lookups, so a missing child is reported before a
      // wrong root type would be.
      return new OptionsScrollBinding((ScrollView) rootView, btnCompactOptionsScroll, sectionOne,
          sectionTwo, rbOneOptScroll, rbTwoOptScroll, tvOneSituOptScroll, tvTwoSituOptScroll);
    }
    // Reached only by break; e.g. if rbTwoOptScroll is absent, id equals R.id.rbTwoOptScroll here
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
