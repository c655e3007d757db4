/*
 * Wraps the second detail layout, whose root is a NestedScrollView, and exposes twenty-nine
 * descendant views as non-null public fields: a button, an inner ConstraintLayout, dividers, six
 * images, two Groups and many text views. Both inflate overloads hand the inflated root to bind.
 * bind looks every id up in a fixed order and constructs the binding only if all are found; the
 * first miss ends the search and is reported by resource name in a NullPointerException. The
 * constructor is private, so every instance comes from bind with all views checked.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding2 implements ViewBinding {
  /**
   * The scroll container itself; the ConstraintLayout in layout is a separate view found under it
   * by id.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  /**
   * A ConstraintLayout Group, the helper that applies visibility to the views it references, so
   * toggling it can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  /**
   * Found by idDetailLayout under the root, unlike bindings whose layout field is the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView text5;

  @NonNull
  public final MaterialTextView text6;

  @NonNull
  public final MaterialTextView text7;

  @NonNull
  public final TextView valueText;

  /**
   * Many parameters share a type, with twelve MaterialTextView and five TextView, so swapping two
   * arguments in the call from bind still compiles but binds the wrong views. The call must follow
   * this exact order, which differs from the field declarations.
   */
  private DetailBinding2(@NonNull NestedScrollView root, @NonNull MaterialButton button,
      @NonNull ConstraintLayout layout, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull AppCompatImageView image5, @NonNull AppCompatImageView image6, @NonNull Group group,
      @NonNull TextView titleText, @NonNull MaterialTextView headerText,
      @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView text4,
      @NonNull MaterialTextView text5, @NonNull MaterialTextView text6,
      @NonNull MaterialTextView text7, @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull MaterialTextView noteText, @NonNull MaterialTextView footerText,
      @NonNull View dividerMiddle, @NonNull Group group2, @NonNull View dividerEnd) {
    this.root = root;
    this.button = button;
    this.layout = layout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.group = group;
    this.titleText = titleText;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.valueText = valueText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.dividerMiddle = dividerMiddle;
    this.group2 = group2;
    this.dividerEnd = dividerEnd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true then
    // adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding2 bind(@NonNull View rootView) {
    // Break out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null decides the reported id: a layout missing
      // both idImage3 and idNoteText reports idImage3.
      id = R.id.idDetailButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.idDetailLayout;
      // findChildViewById returns whatever view carries the id, and the assignment casts it. A
      // view of another class at this id throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.idDividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.idDividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.idImage1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.idImage2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.idImage3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.idImage4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.idImage5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.idImage6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      // Both Groups are looked up like any other view, so a layout without them fails binding even
      // though a Group draws nothing itself.
      id = R.id.idGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // titleText, subtitleText, captionText, valueText and detailText are typed as plain TextView
      // while the other texts are MaterialTextView. Changing a field's type must match the view
      // class in the layout or the cast fails.
      id = R.id.idDetailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idHeaderText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.idSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.idInfoText1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.idInfoText2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.idInfoText3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.idInfoText4;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.idInfoText5;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.idInfoText6;
      MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.idInfoText7;
      MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.idValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.idDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.idNoteText;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.idFooterText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.idDividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.idGroup2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.idDividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-nine lookups succeed, so a wrong root type is
      // reported only when every child exists.
      return new DetailBinding2((NestedScrollView) rootView, button, layout, dividerTop,
          dividerBottom, image1, image2, image3, image4, image5, image6, group, titleText,
          headerText, subtitleText, captionText, text1, text2, text3, text4, text5, text6, text7,
          valueText, detailText, noteText, footerText, dividerMiddle, group2, dividerEnd);
    }
    // getResourceName gives the full resource name of the id that failed, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
