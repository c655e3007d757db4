/*
 * Wraps the constraint_screen layout so callers get typed, non-null references to its twenty-one
 * child views without looking each one up themselves. Both inflate overloads end in bind. bind
 * looks up every child by resource id in a fixed order and passes them to the private constructor
 * only when all are present. If any lookup fails, bind throws at once and names the first missing
 * id, so a binding object never holds a partial set of views. All fields are final and set once,
 * so the object is read-only after construction and stays tied to the one view tree it was built
 * from.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;


/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor private, so bind, directly or through inflate, is the only way to get an
 * instance.
 */
public final class ConstraintScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type is enforced by the
   * cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final View contentSpacer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View footerSpacer;

  /**
   * The ten labels are bound to ids that follow their names, except ninthLabel, which takes the
   * shared common_text id.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  /**
   * Views are taken by position, and many parameters share a type: ten TextViews, four ImageViews
   * and three plain Views. Swapping two arguments of the same type at the call in bind still
   * compiles but binds those fields to each other's views.
   */
  private ConstraintScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull View contentSpacer, @NonNull LottieAnimationView animationView,
      @NonNull View footerSpacer, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.contentSpacer = contentSpacer;
    this.animationView = animationView;
    this.footerSpacer = footerSpacer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
  }

  /**
   * Returns the same ConstraintLayout on every call, the one handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here rather than by the inflater. The inflater always gets false, so it
   * uses parent only to build layout params, and addView then attaches the root. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to parent
    // when the exception leaves this method.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from constraint_screen. rootView must be a
   * ConstraintLayout or the final cast throws ClassCastException, and that cast happens only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ConstraintScreenBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Each check breaks out of it, skipping the
    // return, so control reaches the throw below with id still set to the lookup that failed. When
    // several views are missing, the earliest one in this sequence is the one reported.
    missingId: {
      id = R.id.constraint_screen_primary_button;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here instead of coming back null.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.constraint_screen_secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.constraint_screen_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.constraint_screen_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.constraint_screen_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.constraint_screen_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.constraint_screen_third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.constraint_screen_fourth_icon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.constraint_screen_content_spacer;
      View contentSpacer = ViewBindings.findChildViewById(rootView, id);
      if (contentSpacer == null) {
        break missingId;
      }

      id = R.id.constraint_screen_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.constraint_screen_footer_spacer;
      View footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      id = R.id.constraint_screen_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_eighth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // common_text carries no screen prefix. NestedScrollDetailsBinding and
      // RecyclerScrollBinding2 look up the same id, so renaming that resource changes lookups in
      // all three bindings.
      id = R.id.common_text;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.constraint_screen_tenth_label;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ConstraintScreenBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, topDivider, bottomDivider, firstIcon, secondIcon, thirdIcon, fourthIcon,
          contentSpacer, animationView, footerSpacer, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry, so
    // the crash message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here instead of producing a binding with null fields, so callers need
    // no null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
