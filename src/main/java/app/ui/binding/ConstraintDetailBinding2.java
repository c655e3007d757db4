/*
 * Binds the constraint_detail2 layout, a NestedScrollView root whose descendants include a
 * ConstraintLayout, two MaterialButtons, a divider view and nine MaterialTextViews. inflate
 * creates the tree and passes it to bind; bind can also be called alone on a tree inflated
 * elsewhere, as long as its root is a NestedScrollView. Every child is required: bind checks them
 * in field order and throws on the first missing ID, so no field of a returned binding is null.
 * contentScrollView and getRoot() give back the same root object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintDetailBinding2 implements ViewBinding {
  private final NestedScrollView rootView;

  public final MaterialButton button;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout constraintLayout;

  /**
   * Typed only as View, so any element class under dividerId passes; R.id constants are app-wide,
   * and ChipListBinding resolves the same dividerId in its own layout.
   */
  public final View divider;

  /**
   * Not a separate child: bind fills it with the root cast to NestedScrollView.
   */
  public final NestedScrollView contentScrollView;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public final MaterialTextView thirdText;

  public final MaterialTextView fourthText;

  public final MaterialTextView fifthText;

  public final MaterialTextView sixthText;

  public final MaterialTextView seventhText;

  public final MaterialTextView eighthText;

  public final MaterialTextView ninthText;

  /**
   * Private and called only from bind, after every child argument has passed its null check.
   */
  private ConstraintDetailBinding2(NestedScrollView rootView, MaterialButton button,
      MaterialButton secondaryButton, ConstraintLayout constraintLayout, View divider,
      NestedScrollView contentScrollView, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText,
      MaterialTextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText,
      MaterialTextView eighthText, MaterialTextView ninthText) {
    this.rootView = rootView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.contentScrollView = contentScrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  /**
   * Resolves the two buttons, the ConstraintLayout and the divider, casts the root, then resolves
   * the nine text views. A null result means no view below rootView carries that ID; the exception
   * message spells out the ID's resource name in package:id/entry form, such as the entry
   * ninthTextId, so the broken layout element can be found without mapping raw integers.
   */
  public static ConstraintDetailBinding2 bind(View rootView) {
    MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.detailButtonId);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detailButtonId)));
    }

    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.detailSecondaryButtonId);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detailSecondaryButtonId)));
    }

    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.detailLayoutId);
    if (constraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.detailLayoutId)));
    }

    View divider = ViewBindings.findChildViewById(rootView, R.id.dividerId);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dividerId)));
    }

    // The cast sits between lookups: a wrong root type throws ClassCastException here only if the
    // four children above were all found.
    NestedScrollView contentScrollView = (NestedScrollView) rootView;

    // The nine text fields are checked one by one from here; the first null stops bind, so a
    // layout missing both fourthTextId and eighthTextId reports only fourthTextId.
    MaterialTextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstTextId);
    if (firstText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstTextId)));
    }

    MaterialTextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondTextId);
    if (secondText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondTextId)));
    }

    MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdTextId);
    if (thirdText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thirdTextId)));
    }

    MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourthTextId);
    if (fourthText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourthTextId)));
    }

    MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, R.id.fifthTextId);
    if (fifthText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fifthTextId)));
    }

    MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, R.id.sixthTextId);
    if (sixthText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sixthTextId)));
    }

    MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, R.id.seventhTextId);
    if (seventhText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seventhTextId)));
    }

    MaterialTextView eighthText = ViewBindings.findChildViewById(rootView, R.id.eighthTextId);
    if (eighthText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.eighthTextId)));
    }

    MaterialTextView ninthText = ViewBindings.findChildViewById(rootView, R.id.ninthTextId);
    if (ninthText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ninthTextId)));
    }

    // The root is cast a second time for the private field; both casts yield the object
    // contentScrollView already holds.
    return new ConstraintDetailBinding2((NestedScrollView) rootView, button, secondaryButton,
        constraintLayout, divider, contentScrollView, firstText, secondText, thirdText, fourthText,
        fifthText, sixthText, seventhText, eighthText, ninthText);
  }

  /**
   * No parent means no LayoutParams are built from the layout root's attributes, and the caller
   * must attach the view itself.
   */
  public static ConstraintDetailBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot true LayoutInflater would return the parent instead of the new view, so
   * inflation stays detached and the view is added by hand, keeping bind's argument the layout's
   * own NestedScrollView. root must be non-null when attachToRoot is true.
   */
  public static ConstraintDetailBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.constraint_detail2, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
