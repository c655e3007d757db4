/*
 * Binds the recycler_scroll layout, a NestedScrollView root with twenty-three views beneath it.
 * These are a button, two ConstraintLayout Groups, five dividers, four icons, a RecyclerView and
 * ten texts. inflate produces the view tree, and bind fetches each view by id in field order. The
 * binding is constructed only if every view is found; otherwise bind throws with the name of the
 * first missing id. common_divider and common_group are shared with NestedScrollDetailsBinding,
 * and common_text also with ConstraintScreenBinding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Final with a private constructor, so instances come only from bind, directly or through inflate.
 */
public final class RecyclerScrollBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * headerGroup is one of two Groups here. Setting a Group's visibility applies that visibility to
   * every view it references in the layout.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  /**
   * The binding only holds this reference. The caller must set a layout manager and an adapter
   * before the list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final MaterialTextView labelSeven;

  /**
   * Declared after labelSeven rather than beside the other icons. The constructor and the call in
   * bind follow this same order, so the three fields must be kept in step.
   */
  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  @NonNull
  public final MaterialTextView valueThree;

  /**
   * Same-type parameters come in long stretches: five plain View dividers, four AppCompatImageView
   * icons and ten MaterialTextView texts, split by fourthIcon. The call in bind must match this
   * exact order, because swapping two arguments of the same type compiles and misbinds them.
   */
  private RecyclerScrollBinding2(@NonNull NestedScrollView rootView,
      @NonNull Group headerGroup, @NonNull MaterialButton actionButton,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull Group detailsGroup, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull RecyclerView recyclerView, @NonNull View footerDivider,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
      @NonNull MaterialTextView labelSeven, @NonNull AppCompatImageView fourthIcon,
      @NonNull MaterialTextView valueOne, @NonNull MaterialTextView valueTwo,
      @NonNull MaterialTextView valueThree) {
    this.rootView = rootView;
    this.headerGroup = headerGroup;
    this.actionButton = actionButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.detailsGroup = detailsGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.footerDivider = footerDivider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.fourthIcon = fourthIcon;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params. addView then attaches, so
    // attachToParent true needs a non-null parent, and the root stays attached even if bind then
    // throws.
    View root = inflater.inflate(R.layout.recycler_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScrollBinding2 bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed. When several are missing, the first in this order is reported.
    missingId: {
      id = R.id.recycler_scroll_header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // secondDivider is looked up under common_divider, the id NestedScrollDetailsBinding binds
      // as dividerTop.
      id = R.id.common_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // detailsGroup uses common_group, the id NestedScrollDetailsBinding binds as contentGroup,
      // while headerGroup has an id of its own.
      id = R.id.common_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_list;
      // The result is cast to RecyclerView on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_one;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_two;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_three;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_four;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_five;
      MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // labelSix takes common_text instead of a label-specific id, so renaming that resource
      // changes this lookup and those in the other two bindings.
      id = R.id.common_text;
      MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_label_seven;
      MaterialTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_value_one;
      MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_value_two;
      MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.recycler_scroll_value_three;
      MaterialTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The NestedScrollView cast
      // comes last, so a wrong root type fails with ClassCastException rather than the
      // missing-view message.
      return new RecyclerScrollBinding2((NestedScrollView) rootView, headerGroup, actionButton,
          firstDivider, secondDivider, thirdDivider, fourthDivider, detailsGroup, firstIcon,
          secondIcon, thirdIcon, recyclerView, footerDivider, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, fourthIcon, valueOne, valueTwo, valueThree);
    }
    // getResourceName turns the failed integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
