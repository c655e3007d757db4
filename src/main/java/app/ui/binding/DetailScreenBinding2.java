/*
 * Binds the detail_screen layout, rooted at a NestedScrollView, to thirty typed child references:
 * a button, five image views, an edit text, seven dividers, three sections, twelve labels and one
 * title. Both inflate overloads end in bind, which checks the thirty ids one by one, in the same
 * order as the constructor parameters, and throws at the first one absent, naming it. Dividers and
 * sections are kept as plain View and are not cast, while the others are cast to widget types. A
 * layout change to one of those widget types therefore shows up as ClassCastException at bind
 * time.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding2 implements ViewBinding {
  /**
   * The scrolling container returned by getRoot; the children are held directly, not through any
   * inner layout field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The divider and section fields are typed View, so any widget type may sit at these ids without
   * breaking bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * bind only stores this reference; the field's text is whatever the layout or the user put
   * there.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final View divider7;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final View section1;

  @NonNull
  public final View section2;

  @NonNull
  public final View section3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  /**
   * Sits between label6 and label7 in both field and constructor order, and is bound from
   * R.id.detailTitle.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  /**
   * Parameter order must match the argument list in bind exactly; many parameters share the type
   * View or TextView, so a swap compiles but wires the wrong view to a field.
   */
  private DetailScreenBinding2(@NonNull final NestedScrollView rootView,
      @NonNull final MaterialButton actionButton, @NonNull final AppCompatImageView closeIcon,
      @NonNull final View divider1, @NonNull final View divider2, @NonNull final View divider3,
      @NonNull final View divider4, @NonNull final View divider5, @NonNull final View divider6,
      @NonNull final AppCompatEditText searchInput, @NonNull final View divider7,
      @NonNull final AppCompatImageView leftIcon, @NonNull final AppCompatImageView rightIcon,
      @NonNull final ImageView avatar, @NonNull final ImageView banner,
      @NonNull final View section1, @NonNull final View section2, @NonNull final View section3,
      @NonNull final TextView label1, @NonNull final TextView label2,
      @NonNull final TextView label3, @NonNull final TextView label4,
      @NonNull final TextView label5, @NonNull final TextView label6,
      @NonNull final MaterialTextView title, @NonNull final TextView label7,
      @NonNull final TextView label8, @NonNull final TextView label9,
      @NonNull final TextView label10, @NonNull final TextView label11,
      @NonNull final TextView label12) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.searchInput = searchInput;
    this.divider7 = divider7;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.avatar = avatar;
    this.banner = banner;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.title = title;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the NestedScrollView root gets no layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to derive layout params here; attach is false so the view is not
    // added twice when attachToParent is set.
    final View root = inflater.inflate(R.layout.detail_screen, parent, false);
    // With attachToParent true, a null parent throws at addView, so the two must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding2 bind(@NonNull final View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the earliest in
      // this list, for example actionButton before closeIcon.
      id = R.id.actionButton;
      final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      final AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.divider1;
      // No cast here: a divider only has to exist, and its widget type is not checked.
      final View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      final View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      final View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      final View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      final View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      final View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.searchInput;
      // Cast to AppCompatEditText; a plain EditText at this id would throw ClassCastException here
      // instead of the missing-view error.
      final AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.divider7;
      final View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      final AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      final AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // avatar and banner are cast to ImageView, so any ImageView subclass at these ids passes,
      // AppCompatImageView included.
      id = R.id.avatar;
      final ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banner;
      final ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.section1;
      final View section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      final View section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.section3;
      final View section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.label1;
      final TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      final TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      final TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      final TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      final TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      final TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // The layout id is detailTitle while the field is title; renaming the layout id means
      // changing this line too.
      id = R.id.detailTitle;
      final MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.label7;
      final TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label8;
      final TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      final TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      final TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      final TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label12;
      final TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all thirty lookups succeed, so a wrong
      // root type is reported last.
      return new DetailScreenBinding2((NestedScrollView) rootView, actionButton, closeIcon, divider1,
          divider2, divider3, divider4, divider5, divider6, searchInput, divider7, leftIcon,
          rightIcon, avatar, banner, section1, section2, section3, label1, label2, label3, label4,
          label5, label6, title, label7, label8, label9, label10, label11, label12);
    }
    // id still holds the value of the lookup that broke out, so the message names exactly one view
    // even when others are also missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
