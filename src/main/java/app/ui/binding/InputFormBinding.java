/*
 * Binds the input_form layout, a NestedScrollView root holding a text input with its layout, three
 * buttons, four dividers, a list, an icon, a header and title, subtitle and footer texts. Both
 * inflate overloads delegate to bind, which looks up sixteen children one by one in a fixed order
 * and returns a holder only when none is missing. The first absent child stops the lookup and is
 * reported by resource name in a NullPointerException; later children are not checked. The root
 * type is checked by a cast only after all lookups have passed.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFormBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  private final NestedScrollView rootView;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  /**
   * The four dividers are plain View references looked up by the IDs dividerView1 to dividerView4.
   */
  public final View dividerView1;

  public final View dividerView2;

  public final View dividerView3;

  public final View dividerView4;

  /**
   * The edit field and the TextInputLayout are found by separate IDs and both are required.
   */
  public final TextInputEditText inputField;

  public final ImageView iconImage;

  public final TextInputLayout inputLayout;

  /**
   * Only the view is bound; nothing in this class configures it.
   */
  public final RecyclerView recyclerView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final RelativeLayout headerLayout;

  public final MaterialTextView footerText1;

  public final MaterialTextView footerText2;

  /**
   * Argument order must match the order bind passes; several parameters share a type, so a swap
   * would compile and assign views to the wrong fields.
   */
  private InputFormBinding(final NestedScrollView rootView,
      final MaterialButton primaryButton, final MaterialButton secondaryButton,
      final MaterialButton tertiaryButton, final View dividerView1, final View dividerView2,
      final View dividerView3, final View dividerView4, final TextInputEditText inputField,
      final ImageView iconImage, final TextInputLayout inputLayout,
      final RecyclerView recyclerView, final MaterialTextView titleText,
      final MaterialTextView subtitleText, final RelativeLayout headerLayout,
      final MaterialTextView footerText1, final MaterialTextView footerText2) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.inputLayout = inputLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  public static InputFormBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputFormBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root, not the parent, is passed to bind;
    // attachToParent triggers a separate addView, which needs parent to be non-null.
    final View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputFormBinding bind(final View rootView) {
    int id;
    // Sequence rule: set id, look up, break on null. The block exits normally only by the return
    // at its end, so the lines after it run only for a missing view. Example: with all buttons and
    // dividers present but input_field missing, seven lookups pass, id is R.id.input_field, and
    // the thrown message names input_field.
    missingId: {
      id = R.id.form_primary_button;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.form_secondary_button;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.form_tertiary_button;
      final MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.dividerView1;
      final View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      final View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.dividerView3;
      final View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.dividerView4;
      final View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.input_field;
      final TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.icon_image;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.input_layout;
      final TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_subtitle_text;
      final MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      final RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text1;
      final MaterialTextView footerText1 = ViewBindings.findChildViewById(rootView, id);
      if (footerText1 == null) {
        break missingId;
      }

      id = R.id.footer_text2;
      final MaterialTextView footerText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }

      // Cast deferred to this point; a root that is not a NestedScrollView throws
      // ClassCastException instead of the missing-view error.
      return new InputFormBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          tertiaryButton, dividerView1, dividerView2, dividerView3, dividerView4, inputField,
          iconImage, inputLayout, recyclerView, titleText, subtitleText, headerLayout,
          footerText1, footerText2);
    }
    // Converts the remembered numeric ID into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
