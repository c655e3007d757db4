/*
 * Binds a scrolling detail screen with a button, two dividers, two ConstraintLayout Groups, four
 * icons, a RecyclerView and two texts. inflate builds the tree from R.layout.layout_scroll_detail.
 * bind resolves all twelve children by ID in declaration order and then casts the root to
 * NestedScrollView. The returned holder has every field set; if any ID is absent, no holder is
 * created and bind throws, naming that ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ScrollDetailBinding6 implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final View firstDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so changing it affects several siblings at once.
   */
  public final Group firstGroup;

  public final View secondDivider;

  public final Group secondGroup;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  /**
   * No adapter or layout manager is set here, so callers attach them after binding.
   */
  public final RecyclerView recyclerView;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  /**
   * Takes thirteen parameters, with the root first and the rest in the same order as the fields.
   */
  private ScrollDetailBinding6(NestedScrollView rootView, MaterialButton button, View firstDivider,
      Group firstGroup, View secondDivider, Group secondGroup, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      AppCompatImageView fourthIcon, RecyclerView recyclerView, MaterialTextView firstText,
      MaterialTextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.firstDivider = firstDivider;
    this.firstGroup = firstGroup;
    this.secondDivider = secondDivider;
    this.secondGroup = secondGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollDetailBinding6 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView throws; inflation itself accepts a null
   * parent.
   */
  public static ScrollDetailBinding6 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollDetailBinding6 bind(View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    // The twelve lookups run in sequence. A failure at any step skips the rest, so later IDs are
    // never checked once one is missing.
    missingId: {
      id = R.id.resourceIdDetailButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstGroup;
      // Groups are found like any other child, since they are views in the layout tree.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondIcon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdThirdIcon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      // For example, if the first three icons resolve but resourceIdFourthIcon does not, the block
      // breaks here with id set to that value.
      id = R.id.resourceIdFourthIcon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.resourceIdDetailRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resourceIdFirstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.resourceIdSecondText;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast is the last step, so a layout with every ID present but a different root
      // type fails only here.
      return new ScrollDetailBinding6((NestedScrollView) rootView, button, firstDivider,
          firstGroup, secondDivider, secondGroup, firstIcon, secondIcon, thirdIcon, fourthIcon,
          recyclerView, firstText, secondText);
    }
    // The message combines a fixed prefix with the resource name; in the case above, it ends in
    // id/resourceIdFourthIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
