/*
 * Binds a ConstraintLayout screen that includes four nested section layouts and three buttons.
 * bind finds each included section's root by id and hands it to that section's own binding class,
 * then finds the buttons. One call therefore yields a tree of bindings, which callers reach
 * through the section fields. The inflate overloads only create the view tree and delegate to
 * bind. The first id that cannot be found ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import digital.neobank.databinding.SummarySectionBinding;
import digital.neobank.databinding.HeaderSectionBinding;
import digital.neobank.databinding.FooterSectionBinding;
import digital.neobank.databinding.ActionSectionBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


public final class MultiSectionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its views are reached through its own fields, and its root
   * is the included section view found in bind.
   */
  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final ActionSectionBinding actionSection;

  @NonNull
  public final FooterSectionBinding footerSection;

  @NonNull
  public final SummarySectionBinding summarySection;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  /**
   * Assigned from rootView in bind, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private MultiSectionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderSectionBinding headerSection, @NonNull ActionSectionBinding actionSection,
      @NonNull FooterSectionBinding footerSection, @NonNull SummarySectionBinding summarySection,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.actionSection = actionSection;
    this.footerSection = footerSection;
    this.summarySection = summarySection;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSectionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSectionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.layout_multi_section_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSectionButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each section is bound as soon as it is found, before the buttons are looked up, so a
    // section's own binding runs even if a button later turns out to be missing; anything a
    // section's bind throws is not caught here.
    missingId: {
      id = R.id.idHeaderSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // This local keeps the nested binding apart from the found view of the same name; the
      // binding, not the view, goes to the constructor.
      HeaderSectionBinding binding__headerSection = HeaderSectionBinding.bind(headerSection);

      id = R.id.idActionSection;
      View actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }
      ActionSectionBinding binding__actionSection = ActionSectionBinding.bind(actionSection);

      id = R.id.idFooterSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      FooterSectionBinding binding__footerSection = FooterSectionBinding.bind(footerSection);

      id = R.id.idSummarySection;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      SummarySectionBinding binding__summarySection = SummarySectionBinding.bind(summarySection);

      id = R.id.idPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.idSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.idTertiaryButton;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The content layout is the root view itself, so it is cast instead of searched for among
      // the children.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MultiSectionButtonsBinding((ConstraintLayout) rootView, binding__headerSection,
          binding__actionSection, binding__footerSection, binding__summarySection, primaryButton,
          secondaryButton, tertiaryButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
