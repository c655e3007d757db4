/*
 * Binds the dashboard layout, rooted at a ConstraintLayout, to eighteen child views: five images,
 * four panels, four RecyclerViews and five labels. inflate creates the tree and passes it to bind.
 * bind checks the ids one by one in field order and throws on the first absent id, so every field
 * of a returned instance is set. The root is kept private and returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id image, unlike image2 to image5, which use dashboard_image ids.
   */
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
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout panel3;

  @NonNull
  public final ConstraintLayout panel4;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerFour;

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

  /**
   * The argument order must match the field order in bind's final call. Many neighbouring
   * parameters share a type, so swapping two images, panels, recyclers or labels would still
   * compile and silently bind the wrong view.
   */
  private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull ConstraintLayout panel1, @NonNull ConstraintLayout panel2,
      @NonNull ConstraintLayout panel3, @NonNull ConstraintLayout panel4,
      @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
      @NonNull RecyclerView recyclerThree, @NonNull RecyclerView recyclerFour,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the addView branch is skipped and the root
   * is not placed in any container.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind always receives the inflated root rather than the
    // parent. Attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Any null lookup breaks to the throw and leaves id set to the view that was missing. For
    // example, if recycler_three is absent, the first eleven views are found and the twelfth
    // lookup fails. The message then names recycler_three, and the label ids are never checked.
    missingId: {
      id = R.id.image;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.dashboard_image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.dashboard_image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.dashboard_image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.dashboard_image5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.panel1;
      ConstraintLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      ConstraintLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.panel3;
      ConstraintLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = R.id.panel4;
      ConstraintLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.recycler_four;
      RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFour == null) {
        break missingId;
      }

      id = R.id.dashboard_label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.dashboard_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.dashboard_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.dashboard_label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.dashboard_label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException, but only after all eighteen lookups have passed.
      return new DashboardBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, panel1, panel2, panel3, panel4, recyclerOne, recyclerTwo, recyclerThree,
          recyclerFour, label1, label2, label3, label4, label5);
    }
    // Converts the int id to its full resource name for the message. The exception is a
    // NullPointerException built here, not one caused by dereferencing a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
