/*
 * Binds the chips_list layout, whose root is a SwipeRefreshLayout, to one holder of typed fields.
 * The fields cover four chips, their group and horizontal scroller, three images, a content
 * LinearLayout, three RecyclerViews and six text views. The inflate overloads create the tree and
 * pass it to bind. bind looks the children up one id at a time in a fixed order and constructs the
 * holder only when all of them exist. The root appears twice: as the private rootView that getRoot
 * returns and as the public refreshLayout field, the same object.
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


public final class ChipsListBinding implements ViewBinding {
  /**
   * Same SwipeRefreshLayout instance as refreshLayout; getRoot returns it already typed, so
   * callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipMonth;

  /**
   * Typed only as View, so any view class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipScroller;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final RecyclerView listTertiary;

  /**
   * Not found by id: bind fills it with the root itself, so the layout needs no separate id for
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textHint;

  /**
   * Private, and bind is the only caller. It passes views only after every null check, so each
   * public field is set once here and is never null.
   */
  private ChipsListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipToday, @NonNull Chip chipWeek, @NonNull Chip chipMonth,
      @NonNull View divider, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipScroller, @NonNull AppCompatImageView imageLeft,
      @NonNull AppCompatImageView imageCenter, @NonNull AppCompatImageView imageRight,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView listPrimary,
      @NonNull RecyclerView listSecondary, @NonNull RecyclerView listTertiary,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView textTitle,
      @NonNull TextView textSubtitle, @NonNull TextView textBody, @NonNull TextView textFooter,
      @NonNull TextView textCaption, @NonNull TextView textHint) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.chipMonth = chipMonth;
    this.divider = divider;
    this.chipGroup = chipGroup;
    this.chipScroller = chipScroller;
    this.imageLeft = imageLeft;
    this.imageCenter = imageCenter;
    this.imageRight = imageRight;
    this.contentLayout = contentLayout;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.listTertiary = listTertiary;
    this.refreshLayout = refreshLayout;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textBody = textBody;
    this.textFooter = textFooter;
    this.textCaption = textCaption;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied and it
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, so attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.chips_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsListBinding bind(@NonNull View rootView) {
    // The block is left with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.chipAll;
      // Each step sets id before searching, so the first null lookup leaves exactly its own id
      // behind. Example: if chipAll, chipToday and chipWeek are found but chipMonth is not, the
      // later lookups are skipped and the message names chipMonth. A view with the right id but
      // the wrong class instead throws ClassCastException on assignment.
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipToday;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chipWeek;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chipMonth;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so no cast can fail here; only absence stops the bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipScroller;
      HorizontalScrollView chipScroller = ViewBindings.findChildViewById(rootView, id);
      if (chipScroller == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageCenter;
      AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.imageRight;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listPrimary;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.listSecondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.listTertiary;
      RecyclerView listTertiary = ViewBindings.findChildViewById(rootView, id);
      if (listTertiary == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded. A root that is not a SwipeRefreshLayout
      // throws ClassCastException here, never the missing-view exception, and id is untouched by
      // it.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and refreshLayout are one
      // object.
      return new ChipsListBinding((SwipeRefreshLayout) rootView, chipAll, chipToday, chipWeek,
          chipMonth, divider, chipGroup, chipScroller, imageLeft, imageCenter, imageRight,
          contentLayout, listPrimary, listSecondary, listTertiary, refreshLayout, textTitle,
          textSubtitle, textBody, textFooter, textCaption, textHint);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/chipMonth. That name is appended to the message, and NullPointerException is the type
    // thrown for any missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
