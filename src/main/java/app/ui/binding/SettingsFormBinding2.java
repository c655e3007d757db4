/*
 * Binds the fragment_settings_form layout to fifteen typed fields under a NestedScrollView root:
 * two buttons, two check boxes, three text inputs with their TextInputLayouts, four labels and a
 * divider. The inflate overloads build the tree and pass it to bind. bind checks the fifteen IDs
 * one after another, in the order the fields are declared, and builds the binding only when all
 * are present. The first null result ends the lookups, and the method throws, naming that ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsFormBinding2 implements ViewBinding {
  private final NestedScrollView root;

  /**
   * Looked up by R.id.settings_save_button rather than by an ID named after the field.
   */
  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final MaterialCheckBox notifyCheckBox;

  public final MaterialCheckBox darkModeCheckBox;

  public final TextInputEditText firstNameInput;

  public final TextInputEditText lastNameInput;

  public final TextInputEditText phoneInput;

  public final MaterialTextView phoneLabel;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies the lookup without a cast
   * failure.
   */
  public final View divider;

  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  public final TextInputLayout phoneLayout;

  public final MaterialTextView sectionLabel;

  public final MaterialTextView footerLabel;

  public final MaterialTextView versionLabel;

  private SettingsFormBinding2(NestedScrollView root, MaterialButton saveButton,
      MaterialButton cancelButton, MaterialCheckBox notifyCheckBox,
      MaterialCheckBox darkModeCheckBox, TextInputEditText firstNameInput,
      TextInputEditText lastNameInput, TextInputEditText phoneInput, MaterialTextView phoneLabel,
      View divider, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
      TextInputLayout phoneLayout, MaterialTextView sectionLabel, MaterialTextView footerLabel,
      MaterialTextView versionLabel) {
    this.root = root;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.notifyCheckBox = notifyCheckBox;
    this.darkModeCheckBox = darkModeCheckBox;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.divider = divider;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.sectionLabel = sectionLabel;
    this.footerLabel = footerLabel;
    this.versionLabel = versionLabel;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  public static SettingsFormBinding2 inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static SettingsFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects rather
    // than the parent. With attachToParent true the root is added afterwards, and a null parent
    // then fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsFormBinding2 bind(View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id set to that lookup's
    // ID. The constructor call at the end runs only when all fifteen views are found.
    missingId: {
      id = R.id.settings_save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.notify_check_box;
      MaterialCheckBox notifyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckBox == null) {
        break missingId;
      }

      id = R.id.dark_mode_check_box;
      MaterialCheckBox darkModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (darkModeCheckBox == null) {
        break missingId;
      }

      // Each input is looked up apart from its TextInputLayout. The layouts are checked later, so
      // a missing first_name_layout is reported only if every view before it exists.
      id = R.id.first_name_input;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_label;
      MaterialTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.section_label;
      MaterialTextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.footer_label;
      MaterialTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.version_label;
      MaterialTextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView fails with
      // ClassCastException only after all fifteen views have been found.
      return new SettingsFormBinding2((NestedScrollView) rootView, saveButton, cancelButton, notifyCheckBox, darkModeCheckBox, firstNameInput, lastNameInput, phoneInput, phoneLabel, divider, firstNameLayout, lastNameLayout, phoneLayout, sectionLabel, footerLabel, versionLabel
          );
    }
    // Example: if the buttons, check boxes and inputs are present but phone_label is missing, the
    // eighth lookup breaks out and id equals R.id.phone_label. The message ends with that resource
    // name, and divider and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
