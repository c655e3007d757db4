/*
 * Binds the motion_screen layout, whose root is a MotionLayout, to two guidelines, an icon, and
 * nested bindings for an included header and footer. bind finds each required view by id and turns
 * the header and footer roots into Header3Binding and Footer2Binding as soon as each is found. It
 * then passes all of them to the private constructor. The first missing id raises a
 * NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.databinding.Header3Binding;
import digital.neobank.databinding.Footer2Binding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MotionScreenBinding implements ViewBinding {

  @NonNull private final MotionLayout root;

  @NonNull public final Header3Binding header;

  /**
   * Same instance as root: bind stores the cast rootView in both.
   */
  @NonNull public final MotionLayout motionLayout;

  /**
   * Guidelines are invisible ConstraintLayout helpers, but they are still required, so bind fails
   * if either id is absent.
   */
  @NonNull public final Guideline startGuideline;

  @NonNull public final Guideline endGuideline;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final Footer2Binding footer;

  private MotionScreenBinding(@NonNull MotionLayout rootView, @NonNull Header3Binding header,
      @NonNull MotionLayout motionLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView icon,
      @NonNull Footer2Binding footer) {
    this.root = rootView;
    this.header = header;
    this.motionLayout = motionLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.icon = icon;
    this.footer = footer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static MotionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout params. Attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.motion_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.motion_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Made right after the header root is found and before any guideline is searched, so
      // Header3Binding.bind never receives null.
      Header3Binding binding_header = Header3Binding.bind(header);

      // This cast sits between lookups without a null check. A root that is not a MotionLayout
      // throws ClassCastException here instead of the missing-id message.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.motion_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.motion_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Binding the footer's contents happens only after the footer view itself is found. A
      // missing child inside it is reported by Footer2Binding.bind().
      Footer2Binding binding_footer = Footer2Binding.bind(footer);

      return new MotionScreenBinding((MotionLayout) rootView, binding_header, motionLayout,
          startGuideline, endGuideline, icon, binding_footer);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
