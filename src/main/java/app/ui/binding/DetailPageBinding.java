/*
 * Binds a detail-page layout whose root is a ConstraintLayout and exposes 32 children as final
 * fields. These include plain views, ConstraintLayout helpers (a Barrier and two Groups), a
 * loading component, four RecyclerViews, and a nested binding for an included card. inflate
 * creates the view tree detached, optionally adds it to a parent, and hands it to bind. bind
 * resolves each id in order through one labeled block and turns the first miss into an exception
 * that names the missing resource. One instance stays tied to one inflated tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import digital.neobank.core.components.loading.CustomLoading;

/**
 * Each public field is final and non-null once bind returns, so callers can read any view without
 * null checks.
 */
public final class DetailPageBinding implements ViewBinding {
  /**
   * This is the rootView given to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View view20;

  @NonNull
  public final View view20Copy;

  /**
   * Unlike the other fields, this is a binding object rather than a View. Its own getRoot is the
   * included view found under R.id.detailButtonCard.
   */
  @NonNull
  public final ButtonCardBinding buttonCard;

  /**
   * A Barrier is a layout helper that positions views. It draws nothing, but the layout still
   * requires it, so a missing one fails bind like any other view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Toggling this
   * field shows or hides those views together, without touching each one.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final CustomLoading loadingView;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final ImageView stepIcon2;

  @NonNull
  public final ImageView stepIcon3;

  @NonNull
  public final View divider2;

  /**
   * Here the NestedScrollView is a child found by id, not the root. Scrolled content sits inside
   * it while the root stays fixed.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final View divider3;

  @NonNull
  public final View viewStep2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionCard;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtCardAction;

  @NonNull
  public final TextView txtCardDescription;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionCard;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView sign2;

  @NonNull
  public final Group footer;

  /**
   * The constructor is private, so bind is the only way to build one. With 33 positional
   * parameters, many of them TextView or View, the call in bind must list arguments in this exact
   * order, since a swap still compiles.
   */
  private DetailPageBinding(@NonNull ConstraintLayout root, @NonNull View view20,
      @NonNull View view20Copy, @NonNull ButtonCardBinding buttonCard, @NonNull Barrier barrier1,
      @NonNull View divider, @NonNull Group content, @NonNull CustomLoading loadingView,
      @NonNull View overlay, @NonNull AppCompatImageView userImg, @NonNull ImageView stepIcon,
      @NonNull ImageView stepIcon2, @NonNull ImageView stepIcon3, @NonNull View divider2,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull View divider3, @NonNull View viewStep2,
      @NonNull TextView title, @NonNull TextView description, @NonNull TextView descriptionCard,
      @NonNull TextView txt, @NonNull TextView txtCard, @NonNull TextView txtCardAction,
      @NonNull TextView txtCardDescription, @NonNull TextView txtDescription,
      @NonNull TextView txtDescriptionCard, @NonNull TextView sign, @NonNull TextView sign2,
      @NonNull Group footer) {
    this.root = root;
    this.view20 = view20;
    this.view20Copy = view20Copy;
    this.buttonCard = buttonCard;
    this.barrier1 = barrier1;
    this.divider = divider;
    this.content = content;
    this.loadingView = loadingView;
    this.overlay = overlay;
    this.userImg = userImg;
    this.stepIcon = stepIcon;
    this.stepIcon2 = stepIcon2;
    this.stepIcon3 = stepIcon3;
    this.divider2 = divider2;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.divider3 = divider3;
    this.viewStep2 = viewStep2;
    this.title = title;
    this.description = description;
    this.descriptionCard = descriptionCard;
    this.txt = txt;
    this.txtCard = txtCard;
    this.txtCardAction = txtCardAction;
    this.txtCardDescription = txtCardDescription;
    this.txtDescription = txtDescription;
    this.txtDescriptionCard = txtDescriptionCard;
    this.sign = sign;
    this.sign2 = sign2;
    this.footer = footer;
  }

  /**
   * The return type narrows the ViewBinding contract to ConstraintLayout, so the root can be used
   * as one without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Without a parent, no LayoutParams are produced for the inflated root, so its layout_
   * attributes take effect only once it is added somewhere with params.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a non-null parent is required, because addView is called on it.
   */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent is passed only so matching LayoutParams are created.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a bind failure leaves the view already added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id that was just tried. That id is exactly the first
    // view found missing.
    int id;
    // Every break exits this labeled block past the return and lands on the exception code.
    // Successful binding leaves only through the return inside.
    missingId: {
      id = R.id.detailView20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.detailView20Copy;
      View view20Copy = ViewBindings.findChildViewById(rootView, id);
      if (view20Copy == null) {
        break missingId;
      }

      id = R.id.detailButtonCard;
      // The included view is looked up as a plain View first. If it is absent, the missingId path
      // reports this id like any other.
      View _buttonCard = ViewBindings.findChildViewById(rootView, id);
      if (_buttonCard == null) {
        break missingId;
      }
      // The found view is passed to ButtonCardBinding.bind. Whatever that call checks happens
      // inside it, not through this method's labeled block.
      ButtonCardBinding buttonCard = ButtonCardBinding.bind(_buttonCard);

      id = R.id.detailBarrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.detailDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailContent;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detailLoadingView;
      // CustomLoading is looked up like any other view, so a layout element of another class fails
      // with ClassCastException on assignment.
      CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.detailOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.detailUserImg;
      AppCompatImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.detailStepIcon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.detailStepIcon2;
      ImageView stepIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon2 == null) {
        break missingId;
      }

      id = R.id.detailStepIcon3;
      ImageView stepIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon3 == null) {
        break missingId;
      }

      id = R.id.detailDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.detailScrollView;
      // The scroll container's own children are still searched from rootView here, not from
      // scrollView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.detailDivider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.detailViewStep2;
      View viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detailDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailDescriptionCard;
      TextView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.detailTxt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.detailTxtCard;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.detailTxtCardAction;
      TextView txtCardAction = ViewBindings.findChildViewById(rootView, id);
      if (txtCardAction == null) {
        break missingId;
      }

      id = R.id.detailTxtCardDescription;
      TextView txtCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDescription == null) {
        break missingId;
      }

      id = R.id.detailTxtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.detailTxtDescriptionCard;
      TextView txtDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionCard == null) {
        break missingId;
      }

      id = R.id.detailSign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.detailSign2;
      TextView sign2 = ViewBindings.findChildViewById(rootView, id);
      if (sign2 == null) {
        break missingId;
      }

      id = R.id.detailFooter;
      // This is the last of 32 lookups. Reaching the return below means every required view was
      // found.
      Group footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. This is
      // checked only after all children have been found.
      return new DetailPageBinding((ConstraintLayout) rootView, view20, view20Copy, buttonCard,
          barrier1, divider, content, loadingView, overlay, userImg, stepIcon, stepIcon2,
          stepIcon3, divider2, scrollView, recyclerView, recyclerView2, recyclerView3,
          recyclerView4, divider3, viewStep2, title, description, descriptionCard, txt, txtCard,
          txtCardAction, txtCardDescription, txtDescription, txtDescriptionCard, sign, sign2,
          footer);
    }
    // The numeric id is turned into its package:type/entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing resource name. Callers never
    // get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
