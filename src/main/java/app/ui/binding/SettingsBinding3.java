/*
 * Binds the settings layout whose root is a ScrollView, gathering two buttons, four
 * MaterialTextViews, a plain TextView, a LinearLayout form and an included section bound through
 * its own binding class. bind looks the children up in a fixed order, runs the included section's
 * bind as soon as its view is found, and casts the root midway through the sequence. The root is
 * stored twice, as the root and as the scroll-view field. A missing child stops bind with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import digital.neobank.databinding.IncludedContentBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding3 implements ViewBinding {
  /**
   * Same object as resourceIdScrollView.
   */
  private final ScrollView rootView;

  public final MaterialButton resourceIdConfirmButton;

  public final MaterialTextView resourceIdFirstText;

  public final TextView resourceIdSummaryText;

  public final MaterialButton resourceIdCancelButton;

  public final LinearLayout resourceIdFormLayout;

  /**
   * A nested binding; the included section's views are reached through it.
   */
  public final IncludedContentBinding resourceIdIncludedContent;

  /**
   * Not found by id: bind assigns the cast root.
   */
  public final ScrollView resourceIdScrollView;

  public final MaterialTextView resourceIdSecondText;

  public final MaterialTextView resourceIdThirdText;

  public final MaterialTextView resourceIdTitleText;

  /**
   * Takes the root and the scroll view separately, though bind passes one view for both.
   */
  private SettingsBinding3(ScrollView rootView, MaterialButton resourceIdConfirmButton,
      MaterialTextView resourceIdFirstText, TextView resourceIdSummaryText,
      MaterialButton resourceIdCancelButton, LinearLayout resourceIdFormLayout,
      IncludedContentBinding resourceIdIncludedContent, ScrollView resourceIdScrollView,
      MaterialTextView resourceIdSecondText, MaterialTextView resourceIdThirdText,
      MaterialTextView resourceIdTitleText) {
    this.rootView = rootView;
    this.resourceIdConfirmButton = resourceIdConfirmButton;
    this.resourceIdFirstText = resourceIdFirstText;
    this.resourceIdSummaryText = resourceIdSummaryText;
    this.resourceIdCancelButton = resourceIdCancelButton;
    this.resourceIdFormLayout = resourceIdFormLayout;
    this.resourceIdIncludedContent = resourceIdIncludedContent;
    this.resourceIdScrollView = resourceIdScrollView;
    this.resourceIdSecondText = resourceIdSecondText;
    this.resourceIdThirdText = resourceIdThirdText;
    this.resourceIdTitleText = resourceIdTitleText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static SettingsBinding3 inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is bound; a true attach flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding3 bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, with settingsForm absent, both buttons, the first text and the summary have
    // been found; id holds R.id.settingsForm and the included section is never bound.
    missingId: {
      id = R.id.settingsConfirmButton;
      MaterialButton resourceIdConfirmButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdConfirmButton == null) {
        break missingId;
      }

      id = R.id.settingsFirstText;
      MaterialTextView resourceIdFirstText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFirstText == null) {
        break missingId;
      }

      id = R.id.settingsSummary;
      TextView resourceIdSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSummaryText == null) {
        break missingId;
      }

      id = R.id.settingsCancelButton;
      MaterialButton resourceIdCancelButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdCancelButton == null) {
        break missingId;
      }

      id = R.id.settingsForm;
      LinearLayout resourceIdFormLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdFormLayout == null) {
        break missingId;
      }

      id = R.id.settingsIncludedContent;
      View resourceIdIncludedContent = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdIncludedContent == null) {
        break missingId;
      }
      // Binding the included view right after its lookup means a failure inside it ends bind
      // before the root cast and the three later text lookups.
      IncludedContentBinding resourceIdIncludedContent_binding =
          IncludedContentBinding.bind(resourceIdIncludedContent);

      // The root itself is also exposed as the scroll view.
      ScrollView resourceIdScrollView = (ScrollView) rootView;

      // The root has been cast by now, so a root that is not a ScrollView throws
      // ClassCastException after the included section is bound and before these text lookups.
      id = R.id.settingsSecondText;
      MaterialTextView resourceIdSecondText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdSecondText == null) {
        break missingId;
      }

      id = R.id.settingsThirdText;
      MaterialTextView resourceIdThirdText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdThirdText == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      MaterialTextView resourceIdTitleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdTitleText == null) {
        break missingId;
      }

      // resourceIdScrollView is passed twice, as the root and as the scroll-view field.
      return new SettingsBinding3(resourceIdScrollView, resourceIdConfirmButton,
          resourceIdFirstText, resourceIdSummaryText, resourceIdCancelButton,
          resourceIdFormLayout, resourceIdIncludedContent_binding, resourceIdScrollView,
          resourceIdSecondText, resourceIdThirdText, resourceIdTitleText);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
