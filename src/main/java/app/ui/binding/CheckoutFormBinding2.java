/*
 * Binds the checkout_form layout to typed fields. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by id, wraps the included row in its
 * own FormBinding, and passes everything to the private constructor. The result holds only final
 * references: callers read views through the public fields and the root through getRoot. Lookup
 * stops at the first id that is not found and throws a NullPointerException naming it, so a
 * binding is either complete or not created at all.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import digital.neobank.core.components.prefix.PrefixSuffixEditText;

public final class CheckoutFormBinding2 implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView; it is the same object that was passed to bind, cast.
   */
  @NonNull private final NestedScrollView root;

  @NonNull public final MaterialButton submitButton;

  @NonNull public final MaterialButton cancelButton;

  @NonNull public final ConstraintLayout container;

  @NonNull public final RecyclerView itemList;

  @NonNull public final View divider;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final TextInputEditText emailInput;

  @NonNull public final PrefixSuffixEditText phoneInput;

  @NonNull public final AppCompatImageView icon;

  /**
   * Not a view but a nested binding built from the included row's root, so the row's children are
   * reached through this object's own fields.
   */
  @NonNull public final FormBinding includedRow;

  @NonNull public final RecyclerView topList;

  @NonNull public final RecyclerView bottomList;

  @NonNull public final TextInputLayout nameLayout;

  @NonNull public final TextInputLayout emailLayout;

  @NonNull public final TextInputLayout phoneLayout;

  @NonNull public final View footer;

  /**
   * Private so that instances come only from bind, which supplies every argument already checked
   * for null.
   */
  private CheckoutFormBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout container, @NonNull RecyclerView itemList, @NonNull View divider,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText emailInput,
      @NonNull PrefixSuffixEditText phoneInput, @NonNull AppCompatImageView icon,
      @NonNull FormBinding includedRow, @NonNull RecyclerView topList,
      @NonNull RecyclerView bottomList, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull View footer) {
    this.root = rootView;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.itemList = itemList;
    this.divider = divider;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.icon = icon;
    this.includedRow = includedRow;
    this.topList = topList;
    this.bottomList = bottomList;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.footer = footer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has none to derive layout params from, and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is always false here. When attachToParent is true the root is added by addView below, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutFormBinding2 bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before searching. When a lookup returns null
    // and breaks out of the labeled block, id still names the missing view for the message below.
    int id;
    missingId: {
      // Lookup order decides which view is reported. If both the submit button and the footer are
      // missing, only checkout_submit_button appears in the exception, because the first break
      // ends the search.
      id = R.id.checkout_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.checkout_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkout_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.checkout_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.checkout_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      PrefixSuffixEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.checkout_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.included_row;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Created only after the row's root is found, so FormBinding.bind never receives null.
      FormBinding binding_includedRow = FormBinding.bind(includedRow);

      id = R.id.checkout_top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.checkout_bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.checkout_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new CheckoutFormBinding2((NestedScrollView) rootView, submitButton, cancelButton,
          container, itemList, divider, nameInput, emailInput, phoneInput, icon,
          binding_includedRow, topList, bottomList, nameLayout, emailLayout, phoneLayout, footer);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name, so
    // the message reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
