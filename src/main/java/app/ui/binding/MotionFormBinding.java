/*
 * Wraps an inflated form whose root is a MotionLayout, giving typed access to a submit button, two
 * check boxes, three text inputs with their TextInputLayout wrappers, a guideline, a constraint
 * Group, icons, text views and a nested binding for an included sub-layout. The inflate overloads
 * create the motion_form layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind checks each required id in turn and throws on the first one it cannot
 * find. It then hands the included view to LabelsBinding.bind, so the nested children are resolved
 * within the same call. Every field is final and fixed at construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


/**
 * Instances exist only after a successful bind, because the private constructor is called from
 * nowhere else. For that reason any field can be used without a null check.
 */
public final class MotionFormBinding implements ViewBinding {
  /**
   * Holds the same object as motionContent, because bind fills both from the one root view.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatCheckBox checkBoxA;

  @NonNull
  public final AppCompatCheckBox checkBoxB;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final Group group;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not found by id. It is the root cast to MotionLayout, so it equals getRoot().
   */
  @NonNull
  public final MotionLayout motionContent;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextInputLayout inputLayoutThree;

  @NonNull
  public final MaterialTextView textA;

  @NonNull
  public final MaterialTextView textB;

  @NonNull
  public final MaterialTextView textC;

  @NonNull
  public final MaterialTextView textD;

  /**
   * Holds a LabelsBinding built from the view found under form_included_view, not that View
   * itself. The included layout's children are reached through this nested object.
   */
  @NonNull
  public final LabelsBinding includedView;

  /**
   * Plain assignment only. The guarantee that no argument is null comes from the checks in bind.
   */
  private MotionFormBinding(@NonNull MotionLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull AppCompatCheckBox checkBoxA, @NonNull AppCompatCheckBox checkBoxB,
      @NonNull TextInputEditText inputOne, @NonNull TextInputEditText inputTwo,
      @NonNull TextInputEditText inputThree, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconA, @NonNull AppCompatImageView iconB, @NonNull Group group,
      @NonNull FrameLayout frameLayout, @NonNull MotionLayout motionContent,
      @NonNull MaterialTextView labelText, @NonNull TextInputLayout inputLayoutOne,
      @NonNull TextInputLayout inputLayoutTwo, @NonNull TextInputLayout inputLayoutThree,
      @NonNull MaterialTextView textA, @NonNull MaterialTextView textB,
      @NonNull MaterialTextView textC, @NonNull MaterialTextView textD,
      @NonNull LabelsBinding includedView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.guideline = guideline;
    this.iconA = iconA;
    this.iconB = iconB;
    this.group = group;
    this.frameLayout = frameLayout;
    this.motionContent = motionContent;
    this.labelText = labelText;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.inputLayoutThree = inputLayoutThree;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.includedView = includedView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own MotionLayout root. With true the
    // inflater would return the parent, and bind would then search the wrong hierarchy and try to
    // cast the parent.
    View root = inflater.inflate(R.layout.motion_form, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view. It succeeds only when every required id resolves beneath it, the root is a
   * MotionLayout and the nested LabelsBinding.bind returns normally.
   */
  @NonNull
  public static MotionFormBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks straight to the throw after this block, skipping every later lookup
    // and the constructor. For example, if form_input_one and form_input_two resolve but
    // form_input_three does not, control leaves with id equal to R.id.form_input_three.
    missingId: {
      id = R.id.form_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_check_box_a;
      AppCompatCheckBox checkBoxA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxA == null) {
        break missingId;
      }

      id = R.id.form_check_box_b;
      AppCompatCheckBox checkBoxB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxB == null) {
        break missingId;
      }

      id = R.id.form_input_one;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.form_input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.form_input_three;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.form_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.form_icon_a;
      AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.form_icon_b;
      AppCompatImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.form_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.form_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A cast placed between the lookups rather than a lookup by id. A root of another type
      // therefore fails with ClassCastException, and only once the submit button through the frame
      // layout have all been found.
      MotionLayout motionContent = (MotionLayout) rootView;

      id = R.id.form_label_text;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.form_input_layout_one;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.form_input_layout_two;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.form_input_layout_three;
      TextInputLayout inputLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutThree == null) {
        break missingId;
      }

      id = R.id.form_text_a;
      MaterialTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.form_text_b;
      MaterialTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.form_text_c;
      MaterialTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.form_text_d;
      MaterialTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // The include is checked like any other id first, so an absent include is reported by its
      // own name on the error path.
      id = R.id.form_included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Runs only after the include was found and resolves the included layout's own children. Any
      // exception it throws propagates out of this bind unchanged, and no MotionFormBinding is
      // created.
      LabelsBinding binding_includedView = LabelsBinding.bind(includedView);

      // The constructor stores the nested binding, not the raw included View, as includedView.
      return new MotionFormBinding((MotionLayout) rootView, submitButton, checkBoxA, checkBoxB,
          inputOne, inputTwo, inputThree, guideline, iconA, iconB, group, frameLayout, motionContent,
          labelText, inputLayoutOne, inputLayoutTwo, inputLayoutThree, textA, textB, textC, textD,
          binding_includedView);
    }
    // Reached only through a break, so id names the first view that was not found, such as
    // form_input_three in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a binding that
    // lacks any of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
