/*
 * Wraps an inflated scrollable screen whose root is a ScrollView, giving typed access to its
 * header, content and footer containers, two side panels, a submit button, an agreement check box,
 * cards, text views, icons, two CustomLoading views and two included title rows. The inflate
 * overloads inflate scroll_rv_1 and hand its root to bind, which callers may also invoke directly
 * on a root built elsewhere. bind resolves each required id in a fixed sequence and wraps each of
 * the two includes in its own TitleRowBinding as soon as that include is found. It constructs the
 * object only after every lookup has succeeded. The first id that cannot be found aborts the whole
 * call with an exception naming it; otherwise the result holds only final references fixed at
 * construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;


/**
 * Unlike a binding that also exposes its root as a public field, this one reaches the ScrollView
 * root only through getRoot.
 */
public final class ScrollLayoutBinding3 implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to ScrollView only at construction, after every
   * lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Declared as a plain TextView, as is hintText, while most other text fields are
   * MaterialTextView. Through these two fields callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView bodyText;

  /**
   * Declared as ImageView, like secondIcon, unlike the AppCompatImageView fields below. bind's
   * lookup result is cast to this declared type.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final AppCompatImageView iconC;

  @NonNull
  public final AppCompatImageView iconD;

  @NonNull
  public final AppCompatImageView iconE;

  @NonNull
  public final AppCompatImageView iconF;

  @NonNull
  public final CustomLoading loadingView;

  @NonNull
  public final CustomLoading secondLoadingView;

  /**
   * Nested binding for the first included title row. includedTwo is a separate TitleRowBinding
   * built from a different include, so each row's children are reached independently.
   */
  @NonNull
  public final TitleRowBinding includedOne;

  @NonNull
  public final TitleRowBinding includedTwo;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialTextView footnoteText;

  @NonNull
  public final MaterialTextView noteText;

  /**
   * Stores references only. The two TitleRowBinding arguments arrive already bound, and the checks
   * that no argument is null happen in bind.
   */
  private ScrollLayoutBinding3(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull ConstraintLayout footerLayout, @NonNull MaterialButton submitButton,
      @NonNull MaterialCheckBox agreeCheckBox, @NonNull LinearLayout optionsLayout,
      @NonNull MaterialTextView titleText, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView captionText, @NonNull TextView statusText,
      @NonNull Guideline guideline, @NonNull MaterialTextView bodyText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull AppCompatImageView iconA,
      @NonNull AppCompatImageView iconB, @NonNull AppCompatImageView iconC,
      @NonNull AppCompatImageView iconD, @NonNull AppCompatImageView iconE,
      @NonNull AppCompatImageView iconF, @NonNull CustomLoading loadingView,
      @NonNull CustomLoading secondLoadingView, @NonNull TitleRowBinding includedOne,
      @NonNull TitleRowBinding includedTwo, @NonNull TextView hintText,
      @NonNull MaterialTextView footnoteText, @NonNull MaterialTextView noteText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.statusText = statusText;
    this.guideline = guideline;
    this.bodyText = bodyText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconF = iconF;
    this.loadingView = loadingView;
    this.secondLoadingView = secondLoadingView;
    this.includedOne = includedOne;
    this.includedTwo = includedTwo;
    this.hintText = hintText;
    this.footnoteText = footnoteText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's ScrollView root. With true the
    // inflater would return the parent instead, which bind would then search and try to cast.
    View root = inflater.inflate(R.layout.scroll_rv_1, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a typed local, so a view found under an id but of a
   * different class fails with ClassCastException at that assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static ScrollLayoutBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each break jumps past the return to the throw below. For example, if icon_a through icon_c
    // resolve but icon_d does not, id holds R.id.icon_d, and icon_e onward are never looked up.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_panel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agree_check_box;
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_card;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.body_text;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.icon_a;
      AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.icon_b;
      AppCompatImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.icon_c;
      AppCompatImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.icon_d;
      AppCompatImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.icon_e;
      AppCompatImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.icon_f;
      AppCompatImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.second_loading_view;
      CustomLoading secondLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingView == null) {
        break missingId;
      }

      // The include is looked up as a plain View first, so an absent include is reported by its
      // own id like any other view.
      id = R.id.included_one;
      View includedOne = ViewBindings.findChildViewById(rootView, id);
      if (includedOne == null) {
        break missingId;
      }
      // Bound immediately, before includedTwo is looked up. An exception from the nested bind
      // propagates out and ends the sequence, so later ids are never checked.
      TitleRowBinding binding_includedOne = TitleRowBinding.bind(includedOne);

      id = R.id.included_two;
      View includedTwo = ViewBindings.findChildViewById(rootView, id);
      if (includedTwo == null) {
        break missingId;
      }
      // Same pattern for the second include. The two rows share a binding type but no views, since
      // each is bound from its own include.
      TitleRowBinding binding_includedTwo = TitleRowBinding.bind(includedTwo);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      MaterialTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.note_text;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The only cast to ScrollView, done after all lookups. A root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ScrollLayoutBinding3((ScrollView) rootView, headerLayout, contentLayout,
          leftPanel, rightPanel, footerLayout, submitButton, agreeCheckBox, optionsLayout,
          titleText, firstCard, secondCard, subtitleText, captionText, statusText, guideline,
          bodyText, firstIcon, secondIcon, iconA, iconB, iconC, iconD, iconE, iconF, loadingView,
          secondLoadingView, binding_includedOne, binding_includedTwo, hintText, footnoteText,
          noteText);
    }
    // Reached only through a break, so id holds the first unresolved id, such as R.id.icon_d in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of bind and of both inflate overloads directly, and nothing
    // partially built is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
