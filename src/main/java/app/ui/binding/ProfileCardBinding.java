/*
 * Exposes the eight children of the profile_card layout (two image views, a divider and five text
 * views) as final fields on a binding with a ConstraintLayout root. Callers get it from inflate or
 * inflateInto, which inflate the layout and then call bind, or from bind on an existing tree. bind
 * checks each id in turn and constructs the object only once all eight are found. The first
 * missing one ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final View divider;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final AppCompatImageView secondIcon;

  public final MaterialTextView valueText;

  public final MaterialTextView detailText;

  public final MaterialTextView footerText;

  /**
   * Arguments are stored by position. Several share the MaterialTextView type, so swapping two of
   * them would compile and bind the wrong views.
   */
  private ProfileCardBinding(ConstraintLayout root, AppCompatImageView icon, View divider,
      MaterialTextView titleText, MaterialTextView subtitleText, AppCompatImageView secondIcon,
      MaterialTextView valueText, MaterialTextView detailText, MaterialTextView footerText) {
    this.root = root;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondIcon = secondIcon;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ProfileCardBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static ProfileCardBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the root is returned detached, and the caller decides where to add
    // it.
    View root = inflater.inflate(R.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileCardBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the exception
    // code, with id still set.
    missingId: {
      id = R.id.profile_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.profile_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.profile_card_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.profile_card_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.profile_card_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.profile_card_value_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // This lookup uses the id detail_text, which has no profile_card prefix; whatever view
      // carries that id under the root becomes detailText.
      id = R.id.detail_text;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.profile_card_footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      return new ProfileCardBinding((ConstraintLayout) rootView, icon, divider, titleText,
          subtitleText, secondIcon, valueText, detailText, footerText);
    }
    // For example, if profile_card_second_icon is absent, the four earlier lookups succeed, id is
    // that icon's id, and the message ends with its id/profile_card_second_icon entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
