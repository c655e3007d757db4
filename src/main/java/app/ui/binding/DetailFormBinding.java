/*
 * Binds the detail_form layout, rooted at a NestedScrollView, to final typed fields. Either
 * inflate overload builds the tree and calls bind. bind resolves twenty child views by id, in a
 * fixed order inside one labeled block, then hands them to the private constructor. The first id
 * that cannot be found ends the search and is reported in a NullPointerException, so a caller
 * never gets a partly filled binding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DetailFormBinding implements ViewBinding {

  /**
   * Private and returned by getRoot typed as NestedScrollView; set from the view passed to bind.
   */
  @NonNull private final NestedScrollView root;

  @NonNull public final TextInputEditText nameInput;

  @NonNull public final MaterialButton submitButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is fetched by id like
   * any other child, so it must carry detail_barrier in the layout.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final MaterialCardView card;

  /**
   * The four dividers are separate fields with separate ids, so each one has to exist in the
   * layout for bind to succeed.
   */
  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final View divider3;

  @NonNull public final View divider4;

  @NonNull public final TextInputEditText firstInput;

  @NonNull public final TextInputEditText secondInput;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView topList;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final RecyclerView bottomList;

  @NonNull public final TextInputLayout firstLayout;

  @NonNull public final TextInputLayout secondLayout;

  @NonNull public final TextInputLayout thirdLayout;

  @NonNull public final MaterialTextView firstText;

  @NonNull public final MaterialTextView secondText;

  @NonNull public final MaterialTextView thirdText;

  /**
   * Private so that bind is the only way to build an instance. Argument order must match the call
   * at the end of bind. Several parameters share a type (four Views, three TextInputLayouts, three
   * MaterialTextViews), so a swapped argument would still compile.
   */
  private DetailFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText nameInput, @NonNull MaterialButton submitButton,
      @NonNull Barrier barrier, @NonNull MaterialCardView card, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull ImageView image, @NonNull RecyclerView topList, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView bottomList, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputLayout secondLayout, @NonNull TextInputLayout thirdLayout,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull MaterialTextView thirdText) {
    this.root = rootView;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.barrier = barrier;
    this.card = card;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.image = image;
    this.topList = topList;
    this.linearLayout = linearLayout;
    this.bottomList = bottomList;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added with
    // addView, which needs a non-null parent, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.detail_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds exactly the id that was not
    // found.
    int id;
    missingId: {
      // Example: if detail_card and detail_image are both absent, the search passes the first
      // three ids, breaks at detail_card, and only that name is reported.
      id = R.id.detail_name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.detail_submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.detail_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.detail_card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.detail_first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.detail_second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detail_top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      id = R.id.detail_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.detail_bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.detail_first_layout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.detail_second_layout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.detail_third_layout;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // info_text is also looked up by another binding in this package. The search here covers
      // only this rootView's tree, so the shared id does not mix the two layouts.
      id = R.id.info_text;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.detail_second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.detail_third_text;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView at the top of detail_form; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new DetailFormBinding((NestedScrollView) rootView, nameInput, submitButton, barrier,
          card, divider1, divider2, divider3, divider4, firstInput, secondInput, image, topList,
          linearLayout, bottomList, firstLayout, secondLayout, thirdLayout, firstText, secondText,
          thirdText);
    }
    // Reached only by a break; the int id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
