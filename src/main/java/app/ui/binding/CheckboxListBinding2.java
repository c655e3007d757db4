/*
 * Binds the checkbox_list2 layout to typed public fields under a ConstraintLayout root. The fields
 * cover a button, an IndeterminateCheckBox, two constraint groups, a Lottie animation view, a
 * RecyclerView, two text views, a divider and two LinearLayout rows. inflate builds the tree from
 * the layout and hands it to bind, which looks up the eleven children in a fixed order. The
 * binding is constructed only after every lookup succeeds. A failed lookup throws a
 * NullPointerException naming the missing id, so a layout that drops or renames an id fails on
 * first inflation rather than leaving a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;

public final class CheckboxListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final IndeterminateCheckBox checkBox;

  /**
   * Constraint groups hold no content of their own; they reference other views by id, so these
   * fields let callers change those views' visibility together.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private CheckboxListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull IndeterminateCheckBox checkBox,
      @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentRow,
      @NonNull View divider, @NonNull RecyclerView itemList, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText, @NonNull LinearLayout footerRow) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.animationView = animationView;
    this.contentRow = contentRow;
    this.divider = divider;
    this.itemList = itemList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footerRow = footerRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters; the manual addView follows
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.checkbox_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: if both the button and the
      // footer row are absent, the block exits at the button and reports its id.
      id = R.id.checkbox_list_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.checkbox_list_check_box;
      // The generic lookup casts to the declared type on assignment, so a view found under this id
      // but of another class throws ClassCastException instead of the missing-id error.
      IndeterminateCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_list_group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.checkbox_list_group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.checkbox_list_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.checkbox_list_content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.checkbox_list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.checkbox_list_items;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.checkbox_list_primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.checkbox_list_secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.checkbox_list_footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout passes all lookups and then fails with ClassCastException.
      return new CheckboxListBinding2((ConstraintLayout) rootView, actionButton, checkBox, groupOne,
          groupTwo, animationView, contentRow, divider, itemList, primaryText, secondaryText,
          footerRow);
    }
    // Reached only through a break; id still holds the value set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
