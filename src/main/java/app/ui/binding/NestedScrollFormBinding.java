/*
 * Gives typed access to the nested_scroll_form layout: a NestedScrollView root holding a button, a
 * check box, a header text, a RecyclerView, a divider and two text views. The inflate overloads
 * only create the tree and hand it to bind. bind looks up the seven children in a fixed order and
 * stops at the first absent one, throwing an exception that names that id. Every field is final
 * and set once by the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class NestedScrollFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatCheckBox optionCheckBox;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Typed as plain View, so any widget carrying the dividerView id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private NestedScrollFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatCheckBox optionCheckBox,
      @NonNull MaterialTextView headerText, @NonNull RecyclerView recyclerList,
      @NonNull View dividerView, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.optionCheckBox = optionCheckBox;
    this.headerText = headerText;
    this.recyclerList = recyclerList;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Adding the view is done
    // manually below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.nested_scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollFormBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.optionCheckBox;
      AppCompatCheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      // The field name and the id differ here: the MaterialTextView stored as headerText is found
      // under R.id.titleText, and a rename on either side must keep that pairing.
      id = R.id.titleText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all seven lookups succeed, so a wrong root
      // type shows up as ClassCastException instead of the missing-view message.
      return new NestedScrollFormBinding((NestedScrollView) rootView, actionButton,
          optionCheckBox, headerText, recyclerList, dividerView, firstText, secondText);
    }
    // Example: actionButton through headerText are found but recyclerList is absent. id still
    // equals R.id.recyclerList, so the message names it, and the divider and both text lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
