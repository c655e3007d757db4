/*
 * Binds the nested_panel layout, rooted at a NestedScrollView, to final fields: one button, one
 * ConstraintLayout container, four divider views and fifteen text views. inflate creates the view
 * tree and hands it to bind. bind collects the twenty-one children by id in field order and
 * returns a binding only when each lookup succeeds; otherwise it throws for the first id not
 * found. No public field points at the root; only getRoot exposes it.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class NestedPanelBinding implements ViewBinding {
  /**
   * The cast that fills this field happens only at construction, after all lookups. So a missing
   * child is reported before a wrong root type shows up as ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Looked up under the plain container id, which has no nested_panel prefix. The search is
   * limited to views under this root, so another layout using the same id does not affect it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The four dividers are typed only as View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The fifteen text views are numbered in the same order as their ids and as their lookups in
   * bind.
   */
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
  public final MaterialTextView text8;

  @NonNull
  public final MaterialTextView text9;

  @NonNull
  public final MaterialTextView text10;

  @NonNull
  public final MaterialTextView text11;

  @NonNull
  public final MaterialTextView text12;

  @NonNull
  public final MaterialTextView text13;

  @NonNull
  public final MaterialTextView text14;

  @NonNull
  public final MaterialTextView text15;

  /**
   * Private and called only from bind. Fifteen parameters share the MaterialTextView type, so a
   * reordered argument in the call would compile silently and bind the wrong view to a field.
   */
  private NestedPanelBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton button,
      @NonNull ConstraintLayout container, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4, @NonNull MaterialTextView text5,
      @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
      @NonNull MaterialTextView text8, @NonNull MaterialTextView text9,
      @NonNull MaterialTextView text10, @NonNull MaterialTextView text11,
      @NonNull MaterialTextView text12, @NonNull MaterialTextView text13,
      @NonNull MaterialTextView text14, @NonNull MaterialTextView text15) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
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
    this.text14 = text14;
    this.text15 = text15;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so it returns the NestedScrollView root itself. The parent
    // only supplies layout parameters.
    final View view = inflater.inflate(R.layout.nested_panel, parent, false);
    // Needs a non-null parent whenever attachToParent is true; a null parent throws
    // NullPointerException here.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static NestedPanelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block at the first missing view so that its id can be reported.
    int id;
    // Each id assignment must come before its lookup. If one is moved or dropped, the error after
    // the block would name the previous view instead of the one that failed.
    missingId: {
      id = R.id.nested_panel_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Same lookup rule as the others; a missing container breaks out on the second step, after
      // only the button has been found.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nested_panel_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.nested_panel_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.nested_panel_divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.nested_panel_divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text4;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text5;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text6;
      MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text7;
      MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text8;
      MaterialTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text9;
      MaterialTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text10;
      MaterialTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text11;
      MaterialTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text12;
      MaterialTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text13;
      MaterialTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text14;
      MaterialTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.nested_panel_text15;
      MaterialTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      // The root is cast only here, once every child has been found. Its type is checked last.
      return new NestedPanelBinding((NestedScrollView) rootView, button, container, divider1,
          divider2, divider3, divider4, text1, text2, text3, text4, text5, text6, text7, text8, text9,
          text10, text11, text12, text13, text14, text15);
    }
    // Only a break reaches this line. For example, if divider3 and text12 are both missing,
    // button, container, divider1 and divider2 are found, divider3 fails first, and its id is
    // reported.
    String resourceName = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset field.
    // The message uses the resource name resolved from the id, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
