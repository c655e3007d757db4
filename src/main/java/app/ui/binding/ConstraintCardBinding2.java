/*
 * Inflates a card layout whose root is a ConstraintLayout and keeps typed references to thirteen
 * views inside it, so callers reach them through fields instead of repeated lookups. The static
 * inflate overloads create the view tree and hand it to bind. bind looks up every required child
 * in a fixed order and fails with a NullPointerException naming the first id it cannot find.
 * Instances come only from bind, because the constructor is private.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.textview.MaterialTextView;

public final class ConstraintCardBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final View view1;

  /**
   * This is the same object as root: bind casts the root view itself into this field rather than
   * looking up a child.
   */
  public final ConstraintLayout layout;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final AppCompatImageView image;

  public final View view6;

  public final MaterialTextView text1;

  public final MaterialTextView text2;

  public final MaterialTextView text3;

  public final MaterialTextView text4;

  public final MaterialTextView text5;

  public final View view7;

  /**
   * Arguments are positional and many share the type View or MaterialTextView, so swapping two of
   * them in the call at the end of bind still compiles but binds the wrong views.
   */
  private ConstraintCardBinding2(ConstraintLayout root, View view1, ConstraintLayout layout,
      View view2, View view3, View view4, View view5, AppCompatImageView image, View view6,
      MaterialTextView text1, MaterialTextView text2, MaterialTextView text3, MaterialTextView text4,
      MaterialTextView text5, View view7) {
    this.root = root;
    this.view1 = view1;
    this.layout = layout;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.image = image;
    this.view6 = view6;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.view7 = view7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static ConstraintCardBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the new root takes layout params
   * from it without being added. It is added by hand only when attachToParent is true, which means
   * parent must not be null in that case.
   */
  public static ConstraintCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.kj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a break leaves the labeled block, id
   * still holds the id that was not found.
   */
  public static ConstraintCardBinding2 bind(View rootView) {
    int id;
    // break missingId jumps past the return straight to the error code after this block; that
    // return is the only normal way out of the block.
    missingId: {
      id = R.id.Mp;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs after the first lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.PC;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.QC;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.LE;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.ME;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.WS;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type under this id throws ClassCastException, not the NullPointerException below.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id0;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.sp0;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.ms0;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.rs0;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.mD0;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.aL0;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.CR0;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new ConstraintCardBinding2((ConstraintLayout) rootView, view1, layout, view2, view3, view4, view5, image, view6, text1, text2, text3, text4, text5, view7);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if R.id.QC is absent, id still holds QC and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
