/*
 * Binds the detail_scroll_rows layout to its button, dividers and text rows under a
 * NestedScrollView root. A caller either inflates through one of the two inflate overloads, which
 * both end in bind, or hands an existing tree to bind directly. bind searches the children in
 * field order, button first, then the dividers, then the texts from 1 to 12, and stops at the
 * first one that is absent, so a tree lacking several views reports only the earliest. The root
 * cast happens last, after every lookup has succeeded.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the detail_scroll_rows layout: one button, three dividers and twelve text views,
 * all required.
 */
public final class DetailScrollBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to it.
   */
  private final NestedScrollView rootView;

  public final MaterialButton actionButton;

  /**
   * The three divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  /**
   * detailText1 to detailText12 map to R.id.detail_text1 to R.id.detail_text12 in the same order;
   * the constructor arguments follow that order, so reordering parameters would swap which row
   * each field holds.
   */
  public final TextView detailText1;

  public final TextView detailText2;

  public final TextView detailText3;

  public final TextView detailText4;

  public final TextView detailText5;

  public final TextView detailText6;

  public final TextView detailText7;

  public final TextView detailText8;

  public final TextView detailText9;

  public final TextView detailText10;

  public final TextView detailText11;

  public final TextView detailText12;

  /**
   * Positional constructor; bind passes the views in declaration order.
   */
  private DetailScrollBinding(final NestedScrollView rootView,
      final MaterialButton actionButton, final View firstDivider, final View secondDivider,
      final View thirdDivider, final TextView detailText1, final TextView detailText2,
      final TextView detailText3, final TextView detailText4, final TextView detailText5,
      final TextView detailText6, final TextView detailText7, final TextView detailText8,
      final TextView detailText9, final TextView detailText10, final TextView detailText11,
      final TextView detailText12) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching.
   */
  public static DetailScrollBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailScrollBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attachment, if wanted, is a separate addView and needs a non-null parent.
    final View root = inflater.inflate(R.layout.detail_scroll_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailScrollBinding bind(final View rootView) {
    int id;
    // id is overwritten before every lookup; when a lookup returns null the break skips the
    // return, and the code after the block reads id to name that view. Example: if detail_text5 is
    // absent, the first eight lookups succeed, id is R.id.detail_text5 at the break, and the
    // message names detail_text5 even if detail_text6 to detail_text12 are also missing.
    missingId: {
      id = R.id.action_button;
      final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_divider;
      final View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      final View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      final View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.detail_text1;
      final TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detail_text2;
      final TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detail_text3;
      final TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detail_text4;
      final TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detail_text5;
      final TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detail_text6;
      final TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detail_text7;
      final TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detail_text8;
      final TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detail_text9;
      final TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.detail_text10;
      final TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.detail_text11;
      final TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detail_text12;
      final TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      // Cast only now; a root that is not a NestedScrollView throws ClassCastException here rather
      // than the missing-view exception.
      return new DetailScrollBinding((NestedScrollView) rootView, actionButton, firstDivider,
          secondDivider, thirdDivider, detailText1, detailText2, detailText3, detailText4,
          detailText5, detailText6, detailText7, detailText8, detailText9, detailText10,
          detailText11, detailText12);
    }
    // Only reached by a break, so id is always one of the IDs this method looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
