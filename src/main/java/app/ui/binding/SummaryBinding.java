/*
 * Wraps the summary layout and exposes an avatar, two plain divider views and thirteen text views
 * as non-null public fields under a ConstraintLayout root. Both inflate overloads pass the
 * inflated root to bind. bind looks up sixteen ids in a fixed order, builds the binding once all
 * are found, and otherwise throws NullPointerException naming the first missing id by its resource
 * name. The private constructor means every instance has passed those checks.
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


public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  /**
   * divider and separator are both plain Views told apart only by id: divider comes from
   * idDivider, separator from idSeparator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  /**
   * Bound to idHeaderText, not to a summary text id, unlike text2 to text13, which map one-to-one
   * onto idSummaryText2 to idSummaryText13.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Twelve of the parameters after divider are TextView in sequence, so the call in bind must keep
   * text1 to text13 in numeric order. A transposed pair would compile and silently bind the wrong
   * texts.
   */
  private SummaryBinding(@NonNull ConstraintLayout root, @NonNull View separator,
      @NonNull ImageView avatar, @NonNull View divider, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13) {
    this.root = root;
    this.separator = separator;
    this.avatar = avatar;
    this.divider = divider;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Break out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The separator is checked first and text13 last, so when several views are missing the one
      // earliest in this chain is the one reported.
      id = R.id.idSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.idAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.idDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // To find text1 in the layout, search for idHeaderText; the field name does not follow the
      // id here.
      id = R.id.idHeaderText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.idSummaryText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.idSummaryText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.idSummaryText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.idSummaryText5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.idSummaryText6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.idSummaryText7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.idSummaryText8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.idSummaryText9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.idSummaryText10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.idSummaryText11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.idSummaryText12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.idSummaryText13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SummaryBinding((ConstraintLayout) rootView, separator, avatar, divider, text1,
          text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13);
    }
    // id was set just before the failed lookup, so it names exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
