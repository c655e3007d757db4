/*
 * Inflates or wraps the form_screen layout and exposes its confirm button, two text inputs with
 * their layouts, a label, a container and five included sub-layouts. Each sub-layout is held as
 * its own binding object. inflate builds the tree and passes the root to bind. bind looks up
 * twelve ids in a fixed order; for each include it finds the view, hands it to that include's bind
 * method and keeps the result. The first absent id ends the lookups and is reported in a
 * NullPointerException; otherwise the private constructor fills every field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormScreenBinding5 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * formHeader, contentPanel, inputGroup, sectionBottom and mainColumn hold binding objects for
   * included layouts, so their children are reached through those bindings and not through this
   * class.
   */
  @NonNull
  public final InputFieldBinding formHeader;

  /**
   * Each edit text is stored separately from its TextInputLayout; both are looked up directly from
   * the root by their own ids.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final MobileNumberFormBinding2 contentPanel;

  @NonNull
  public final PhoneInputBinding2 inputGroup;

  @NonNull
  public final InputFieldBinding2 sectionBottom;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final MaterialTextView textLabel;

  @NonNull
  public final TextInputBinding mainColumn;

  /**
   * Private; bind is the only caller and passes only views and bindings it has already found.
   */
  private FormScreenBinding5(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ConstraintLayout formContainer, @NonNull InputFieldBinding formHeader,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etTitle,
      @NonNull MobileNumberFormBinding2 contentPanel, @NonNull PhoneInputBinding2 inputGroup,
      @NonNull InputFieldBinding2 sectionBottom, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilTitle, @NonNull MaterialTextView textLabel,
      @NonNull TextInputBinding mainColumn) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.formContainer = formContainer;
    this.formHeader = formHeader;
    this.etEmail = etEmail;
    this.etTitle = etTitle;
    this.contentPanel = contentPanel;
    this.inputGroup = inputGroup;
    this.sectionBottom = sectionBottom;
    this.tilEmail = tilEmail;
    this.tilTitle = tilTitle;
    this.textLabel = textLabel;
    this.mainColumn = mainColumn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it; with a parent
   * and false, the root takes its layout parameters from parent without being added.
   */
  @NonNull
  public static FormScreenBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind searches
    // and casts.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding5 bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path with break, skipping
    // every later lookup.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // For an include, the lookup finds the include's root view, and that view is then bound by
      // the include's own binding class.
      id = R.id.formHeader;
      View formHeader = ViewBindings.findChildViewById(rootView, id);
      if (formHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so InputFieldBinding.bind always receives a found view;
      // any exception it raises passes out of this method unchanged.
      InputFieldBinding binding_formHeader = InputFieldBinding.bind(formHeader);

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      View contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }
      // Sub-bindings are created in lookup order, so an include that fails inside its own bind
      // stops this method before later ids are checked.
      MobileNumberFormBinding2 binding_contentPanel = MobileNumberFormBinding2.bind(contentPanel);

      id = R.id.inputGroup;
      View inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }
      PhoneInputBinding2 binding_inputGroup = PhoneInputBinding2.bind(inputGroup);

      id = R.id.sectionBottom;
      View sectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (sectionBottom == null) {
        break missingId;
      }
      InputFieldBinding2 binding_sectionBottom = InputFieldBinding2.bind(sectionBottom);

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.textLabel;
      MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.mainColumn;
      View mainColumn = ViewBindings.findChildViewById(rootView, id);
      if (mainColumn == null) {
        break missingId;
      }
      TextInputBinding binding_mainColumn = TextInputBinding.bind(mainColumn);

      // The cast runs last, so a root that is not a NestedScrollView fails with ClassCastException
      // only once every child has been found.
      return new FormScreenBinding5((NestedScrollView) rootView, btnConfirm, formContainer,
          binding_formHeader, etEmail, etTitle, binding_contentPanel, binding_inputGroup,
          binding_sectionBottom, tilEmail, tilTitle, textLabel, binding_mainColumn);
    }
    // Only reached by a break; id still holds the view that was not found, e.g. R.id.tilEmail if
    // tilEmail alone is absent, and getResourceName turns it into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
