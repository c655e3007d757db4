/*
 * Binds the check_box_scroll layout: a ScrollView root with a divider, a confirm button, an
 * IndeterminateCheckBox, three MaterialTextViews and a plain TextView footer. inflate produces the
 * view tree and hands it to bind. bind resolves seven child ids in order, reuses the root as the
 * scrollView field, and throws with the name of the first missing id. Callers get either a fully
 * populated object or an exception, never a partly filled one.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckBoxScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final IndeterminateCheckBox selectAllCheckBox;

  /**
   * The same object as the root returned by getRoot, held under a second name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private CheckBoxScrollBinding(@NonNull ScrollView rootView, @NonNull View dividerView,
      @NonNull MaterialButton confirmButton, @NonNull IndeterminateCheckBox selectAllCheckBox,
      @NonNull ScrollView scrollView, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView detailText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.confirmButton = confirmButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and the root stays detached; with true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.check_box_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups run in field order; for instance, if the divider is found but confirmButton is
    // absent, id still equals R.id.confirmButton when the break fires, and that name goes into the
    // message.
    missingId: {
      id = R.id.checkDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      IndeterminateCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the first three children have been found.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.checkFooterText;
      // Typed as TextView rather than MaterialTextView, so any TextView or subclass under this id
      // satisfies the lookup.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CheckBoxScrollBinding((ScrollView) rootView, dividerView, confirmButton,
          selectAllCheckBox, scrollView, titleText, subtitleText, detailText, footerText);
    }
    // Only a break reaches this line, so id is always one of the seven looked-up ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
