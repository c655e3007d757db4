/*
 * Binds the form_screen layout, whose root is a NestedScrollView, to thirty-eight public view
 * fields: a confirm button, two text inputs and their layouts, rows, icons, radio buttons,
 * separators and many text views. inflate builds the view tree and passes it to bind. bind
 * resolves every child by id one after another and constructs the binding only once all of them
 * are found. The first id that cannot be resolved ends the search, so later ids are never checked,
 * and that id is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


/**
 * Every public field is non-null after construction, because the constructor is reached only when
 * each lookup in bind succeeded. The private root is exposed through getRoot.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Filled from the view with id backgroundId, the same id that IconRowBinding binds as its
   * background field. Typed as plain View, so any view class is accepted there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialTextView counterText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final MaterialTextView totalText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  /**
   * Stores each argument as given, with no checks of its own. The non-null guarantee comes
   * entirely from bind, which is the only caller.
   */
  private FormScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull View divider,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull View separatorOne, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull View separatorTwo, @NonNull View separatorThree,
      @NonNull TextInputLayout inputLayoutOne, @NonNull TextInputLayout inputLayoutTwo,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView noteText,
      @NonNull TextView hintText, @NonNull TextView helperText, @NonNull TextView errorText,
      @NonNull MaterialTextView counterText, @NonNull TextView priceText,
      @NonNull TextView feeText, @NonNull MaterialTextView totalText,
      @NonNull TextView balanceText, @NonNull TextView limitText, @NonNull TextView codeText,
      @NonNull TextView nameText, @NonNull TextView detailText, @NonNull TextView infoText,
      @NonNull TextView footerText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.separatorOne = separatorOne;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.inputLayoutOne = inputLayoutOne;
    this.inputLayoutTwo = inputLayoutTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.priceText = priceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.limitText = limitText;
    this.codeText = codeText;
    this.nameText = nameText;
    this.detailText = detailText;
    this.infoText = infoText;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  /**
   * Returns the same view that was passed to bind. A caller that inflated without a parent has to
   * attach this view itself.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off still gives the root layout params suited to
    // parent, and addView then attaches it only when asked. With attachToParent true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a NestedScrollView and that contains all the listed ids,
   * whether it came from inflate or was inflated elsewhere. Lookups run in the same order as the
   * field declarations.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still names that lookup. The normal path returns from inside the block, so it never reaches
    // the throw.
    missingId: {
      id = R.id.confirmButtonId;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.backgroundId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The two editors and the two TextInputLayout fields are each found by their own id, so both
      // the editors and their wrapping layouts must carry ids in the layout.
      id = R.id.firstInputId;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInputId;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.rowOneId;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwoId;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.iconOneId;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwoId;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThreeId;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFourId;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.separatorOneId;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.radioOneId;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwoId;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.separatorTwoId;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separatorThreeId;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.inputLayoutOneId;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.inputLayoutTwoId;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.amountId;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateId;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.noteId;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hintId;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.helperId;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.errorTextId;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // counterText and totalText are declared as MaterialTextView, so a plain TextView under
      // either id fails with ClassCastException at this assignment rather than being reported as
      // missing. The other text fields accept any TextView.
      id = R.id.counterTextId;
      MaterialTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.priceId;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.feeId;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.totalId;
      MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.balanceId;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.limitId;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.codeId;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.nameId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detailId;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.infoId;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.footerId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty-eight ids resolved.
      id = R.id.headerId;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // before a root of the wrong type would surface as ClassCastException.
      return new FormScreenBinding((NestedScrollView) rootView, confirmButton, divider, firstInput,
          secondInput, rowOne, rowTwo, iconOne, iconTwo, iconThree, iconFour, separatorOne,
          radioOne, radioTwo, separatorTwo, separatorThree, inputLayoutOne, inputLayoutTwo,
          titleText, subtitleText, amountText, dateText, statusText, noteText, hintText,
          helperText, errorText, counterText, priceText, feeText, totalText, balanceText,
          limitText, codeText, nameText, detailText, infoText, footerText, headerText);
    }
    // Example: a missing headerId is reported only if the thirty-seven lookups before it all
    // succeeded. getResourceName then gives its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
