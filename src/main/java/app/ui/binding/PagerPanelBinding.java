/*
 * Binds a panel that holds six included page layouts, each wrapped in its own nested binding type.
 * bind finds each page's container by ID in order and immediately binds it with that page's bind,
 * so every page is fully checked before the next page is looked up. A missing page container
 * throws with that page's ID. A failure inside a page comes from the page's own bind. The inflate
 * overloads create the panel, attach it on request, and delegate to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerPanelBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final NestedPanelBinding pageOne;

  public final ScrollableDetailsBinding pageTwo;

  public final NestedScrollBinding2 pageThree;

  public final DetailsPanelBinding pageFour;

  public final ScrollDetailBinding2 pageFive;

  public final ServiceListBinding pageSix;

  private PagerPanelBinding(ConstraintLayout rootView, NestedPanelBinding pageOne,
      ScrollableDetailsBinding pageTwo, NestedScrollBinding2 pageThree,
      DetailsPanelBinding pageFour, ScrollDetailBinding2 pageFive, ServiceListBinding pageSix) {
    this.rootView = rootView;
    this.pageOne = pageOne;
    this.pageTwo = pageTwo;
    this.pageThree = pageThree;
    this.pageFour = pageFour;
    this.pageFive = pageFive;
    this.pageSix = pageSix;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagerPanelBinding bind(View rootView) {
    // id holds the ID of the view being looked up, so the error below can name it.
    int id;
    // Any missing page container breaks out of this block to the throw, skipping the return and
    // the remaining pages.
    missingId: {
      id = R.id.pageOneId;
      View pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }
      // Binding the page right away means its own required children are checked here. Page two's
      // container is not even searched for until page one binds fully.
      NestedPanelBinding binding_pageOne = NestedPanelBinding.bind(pageOne);

      id = R.id.pageTwoId;
      View pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }
      ScrollableDetailsBinding binding_pageTwo = ScrollableDetailsBinding.bind(pageTwo);

      id = R.id.pageThreeId;
      View pageThree = ViewBindings.findChildViewById(rootView, id);
      if (pageThree == null) {
        break missingId;
      }
      NestedScrollBinding2 binding_pageThree = NestedScrollBinding2.bind(pageThree);

      id = R.id.pageFourId;
      View pageFour = ViewBindings.findChildViewById(rootView, id);
      if (pageFour == null) {
        break missingId;
      }
      DetailsPanelBinding binding_pageFour = DetailsPanelBinding.bind(pageFour);

      id = R.id.pageFiveId;
      View pageFive = ViewBindings.findChildViewById(rootView, id);
      if (pageFive == null) {
        break missingId;
      }
      ScrollDetailBinding2 binding_pageFive = ScrollDetailBinding2.bind(pageFive);

      id = R.id.pageSixId;
      View pageSix = ViewBindings.findChildViewById(rootView, id);
      if (pageSix == null) {
        break missingId;
      }
      ServiceListBinding binding_pageSix = ServiceListBinding.bind(pageSix);

      // The constructor stores the six nested bindings, not their container views. Each page's
      // root is still reachable through that binding's getRoot.
      return new PagerPanelBinding((ConstraintLayout) rootView, binding_pageOne, binding_pageTwo,
          binding_pageThree, binding_pageFour, binding_pageFive, binding_pageSix);
    }
    // Only outer page lookups reach this line. For example, if pages one and two bind but
    // pageThreeId is absent, the message names pageThreeId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PagerPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The panel is inflated detached so bind receives the panel's ConstraintLayout root. The
    // optional addView then puts it into the parent.
    View root = inflater.inflate(R.layout.pager_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
