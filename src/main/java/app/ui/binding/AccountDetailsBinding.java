/*
 * Wraps the account_details layout, a NestedScrollView holding 27 required child views, and
 * exposes a typed reference to each. Callers start with either inflate overload, which builds the
 * tree from R.layout.account_details and passes its root to bind; bind can also be called directly
 * on a tree inflated elsewhere. bind looks up every child by ID in a fixed order, and the first
 * absent one stops the lookups and raises a NullPointerException naming that ID. Once built, the
 * object only holds references: it sets no text, visibility or listeners on the views it binds.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.gauge.GaugeCircleLinearProgressBar;


public final class AccountDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding root accessor.
   */
  private final NestedScrollView rootView;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView avatarImage;

  public final TextView statusText;

  public final MaterialTextView titleText;

  public final TextView subtitleText;

  public final MaterialTextView bodyText;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final MaterialTextView fourthText;

  public final TextView fifthText;

  /**
   * In bind, sixthText is found under R.id.idReferenceText and eighthText under R.id.idValueText,
   * so these two field names do not follow the IDs they are read from.
   */
  public final MaterialTextView sixthText;

  public final MaterialTextView seventhText;

  public final MaterialTextView eighthText;

  public final MaterialTextView ninthText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final RecyclerView listRecycler;

  public final RecyclerView secondaryRecycler;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final GaugeCircleLinearProgressBar gaugeProgress;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final LottieAnimationView animationView;

  /**
   * Parameters come in the order bind passes them, not the order of the field declarations. Many
   * share a type (TextView, MaterialTextView, MaterialButton, View), so swapping two arguments
   * would still compile and silently wire a field to the wrong view.
   */
  private AccountDetailsBinding(NestedScrollView rootView,
      LottieAnimationView animationView, AppCompatImageView logoImage, TextView statusText,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialButton tertiaryButton, GaugeCircleLinearProgressBar gaugeProgress,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      MaterialTextView titleText, AppCompatImageView avatarImage, TextView subtitleText,
      MaterialTextView bodyText, TextView firstText, TextView secondText,
      RecyclerView listRecycler, RecyclerView secondaryRecycler, View firstDivider,
      View secondDivider, View thirdDivider, TextView thirdText, MaterialTextView fourthText,
      TextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText,
      MaterialTextView eighthText, MaterialTextView ninthText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.listRecycler = listRecycler;
    this.secondaryRecycler = secondaryRecycler;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.gaugeProgress = gaugeProgress;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.animationView = animationView;
    this.statusText = statusText;
  }

  /**
   * Declared with the NestedScrollView return type rather than View, so callers can use scroll
   * methods on the root without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  public static AccountDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. This way the value
    // handed to bind is the inflated root itself; LayoutInflater would return the parent instead
    // if asked to attach. Passing a non-null parent still lets the inflater build layout params
    // for that parent type from the root's layout attributes.
    View root = inflater.inflate(R.layout.account_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; addView appends the root as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountDetailsBinding bind(View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup stores its ID in id first and breaks out of this block on a null result, so
    // control falls to the error path below. Example: if idGauge is absent, the six earlier
    // lookups succeed, the break leaves id at R.id.idGauge, and the exception names that resource.
    missingId: {
      id = R.id.idAccountAnimation;
      // findChildViewById returns null when no view under rootView carries the ID. Its generic
      // result takes the local's type, so a view with this ID but of another class fails here with
      // ClassCastException instead of a null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.idAccountLogoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.idStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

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

      id = R.id.idGauge;
      GaugeCircleLinearProgressBar gaugeProgress = ViewBindings.findChildViewById(rootView, id);
      if (gaugeProgress == null) {
        break missingId;
      }

      id = R.id.idHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idFooter;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.idAccountTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idAvatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.idAccountSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idAccountBody;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.idFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.idSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.idListRecycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.idSecondaryList;
      RecyclerView secondaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      id = R.id.idFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.idSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.idThirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.idThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.idFourthText;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.idFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.idReferenceText;
      MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.idSeventhText;
      MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.idValueText;
      MaterialTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.idNinthText;
      MaterialTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires the layout root to be a
      // NestedScrollView; any other root type throws ClassCastException rather than the
      // missing-view error.
      return new AccountDetailsBinding((NestedScrollView) rootView, animationView, logoImage,
          statusText, primaryButton, secondaryButton, tertiaryButton, gaugeProgress, headerLayout,
          footerLayout, titleText, avatarImage, subtitleText, bodyText, firstText, secondText,
          listRecycler, secondaryRecycler, firstDivider, secondDivider, thirdDivider, thirdText,
          fourthText, fifthText, sixthText, seventhText, eighthText, ninthText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only part of this exception that says which view was absent; the
    // exception type is the same for every missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
