/*
 * Wraps one inflated filter screen whose root is a SwipeRefreshLayout, giving typed access to its
 * chips, chip group, horizontal scroller, icons, three RecyclerViews and six text views. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an already inflated root to bind directly. bind resolves each required child id in a
 * fixed order and builds the instance only when all of them are found; the first id it cannot find
 * stops the walk and is reported by resource name. Once built, the object holds no mutable state,
 * since every field is final and set once by the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;


/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Because the
 * constructor is private and called only from bind, instances can be obtained only through inflate
 * or bind.
 */
public final class ChipFilterBinding4 implements ViewBinding {
  /**
   * Root of the hierarchy. The same object is also exposed publicly as refreshLayout, because bind
   * casts the root itself for that field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Chip chipA;

  @NonNull
  public final Chip chipB;

  @NonNull
  public final Chip chipC;

  @NonNull
  public final Chip chipD;

  /**
   * Typed as a plain View, unlike the other fields, so code that needs a specific widget type must
   * cast it.
   */
  @NonNull
  public final View includedView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatImageView iconA;

  @NonNull
  public final AppCompatImageView iconB;

  @NonNull
  public final AppCompatImageView iconC;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final RecyclerView listB;

  @NonNull
  public final RecyclerView listC;

  /**
   * Not looked up by id. bind fills it by casting the root view, so for any built instance
   * refreshLayout and getRoot() are the same object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  /**
   * Only stores references and checks nothing. It relies on bind having confirmed that each
   * argument was found.
   */
  private ChipFilterBinding4(@NonNull SwipeRefreshLayout rootView, @NonNull Chip chipA,
      @NonNull Chip chipB, @NonNull Chip chipC, @NonNull Chip chipD, @NonNull View includedView,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView scrollView,
      @NonNull AppCompatImageView iconA, @NonNull AppCompatImageView iconB,
      @NonNull AppCompatImageView iconC, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView listA, @NonNull RecyclerView listB, @NonNull RecyclerView listC,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
      @NonNull TextView textF) {
    this.rootView = rootView;
    this.chipA = chipA;
    this.chipB = chipB;
    this.chipC = chipC;
    this.chipD = chipD;
    this.includedView = includedView;
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.contentLayout = contentLayout;
    this.listA = listA;
    this.listB = listB;
    this.listC = listC;
    this.refreshLayout = refreshLayout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. attachToRoot stays false, and attachment is done by hand below, because with
    // true the inflater would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.filter_rv_4, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view. It returns a binding only if every required id resolves beneath it and the
   * view can be cast to SwipeRefreshLayout.
   */
  @NonNull
  public static ChipFilterBinding4 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so the return
    // inside is reached only when every id resolved. For example, if filter_chip_a and
    // filter_chip_b are found but filter_chip_c is not, id still holds R.id.filter_chip_c when
    // control reaches the error path, and no later lookup runs.
    missingId: {
      id = R.id.filter_chip_a;
      Chip chipA = ViewBindings.findChildViewById(rootView, id);
      if (chipA == null) {
        break missingId;
      }

      id = R.id.filter_chip_b;
      Chip chipB = ViewBindings.findChildViewById(rootView, id);
      if (chipB == null) {
        break missingId;
      }

      id = R.id.filter_chip_c;
      Chip chipC = ViewBindings.findChildViewById(rootView, id);
      if (chipC == null) {
        break missingId;
      }

      id = R.id.filter_chip_d;
      Chip chipD = ViewBindings.findChildViewById(rootView, id);
      if (chipD == null) {
        break missingId;
      }

      id = R.id.filter_included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }

      id = R.id.filter_chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.filter_icon_a;
      AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.filter_icon_b;
      AppCompatImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.filter_icon_c;
      AppCompatImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.filter_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_list_a;
      RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
      if (listA == null) {
        break missingId;
      }

      id = R.id.filter_list_b;
      RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
      if (listB == null) {
        break missingId;
      }

      id = R.id.filter_list_c;
      RecyclerView listC = ViewBindings.findChildViewById(rootView, id);
      if (listC == null) {
        break missingId;
      }

      // A cast, not a lookup. Because it sits between the lookups, a root of another type fails
      // here with ClassCastException, but only after all the earlier lookups have succeeded.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.filter_text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.filter_text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.filter_text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.filter_text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.filter_text_e;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.filter_text_f;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and refreshLayout end
      // up referring to the same object.
      return new ChipFilterBinding4((SwipeRefreshLayout) rootView, chipA, chipB, chipC, chipD,
          includedView, chipGroup, scrollView, iconA, iconB, iconC, contentLayout, listA, listB,
          listC, refreshLayout, textA, textB, textC, textD, textE, textF);
    }
    // Reached only through a break, so id holds the first id that could not be found, such as
    // R.id.filter_chip_c in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception rather than a null return, so callers of bind and of
    // both inflate overloads never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
