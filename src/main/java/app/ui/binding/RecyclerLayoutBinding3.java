/*
 * Gives typed access to the twelve required children of the recycler_layout3 layout under a
 * NestedScrollView root: four image views, three RecyclerViews, four text views and a footer
 * LinearLayout. The inflate overloads load the layout and delegate to bind, which finds the
 * children by id in field order and stops at the first one missing. Only when every lookup
 * succeeds does the private constructor run, so all fields are non-null and final. A missing child
 * ends binding with a NullPointerException that names its id.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RecyclerLayoutBinding3 implements ViewBinding{
  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageBanner;

  /**
   * Declared as AppCompatImageView, a narrower type than the other three images, so the view with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final RecyclerView listTertiary;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView subtitleTwo;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private root returned by getRoot; bind casts the given view to NestedScrollView before it is
   * stored here.
   */
  @NonNull
  private final NestedScrollView rootView;

  private RecyclerLayoutBinding3(@NonNull NestedScrollView rootView,
        @NonNull ImageView imageHeader, @NonNull ImageView imageLogo,
        @NonNull ImageView imageBanner, @NonNull AppCompatImageView imageBadge,
        @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
        @NonNull RecyclerView listTertiary, @NonNull TextView titleOne, @NonNull TextView titleTwo,
        @NonNull TextView subtitleOne, @NonNull TextView subtitleTwo,
        @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageLogo = imageLogo;
    this.imageBanner = imageBanner;
    this.imageBadge = imageBadge;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.listTertiary = listTertiary;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView given to bind, which is the view to add to a container or
    // return as the layout's content.
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself; parent, if given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.recycler_layout3, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding3 bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of a failed lookup survives the break.
    int id;
    // The first null result breaks out of this block and skips all later lookups. For example, if
    // listSecondary is missing, the four images and listPrimary are found and id is left as
    // R.id.listSecondaryId.
    missingId: {
      id = R.id.imageHeaderId;
      // findChildViewById returns null when no view under rootView carries the id. A view of a
      // different type with that id throws ClassCastException at this assignment.
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imageLogoId;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageBannerId;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imageBadgeId;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.listPrimaryId;
      // Each of the three lists is a required RecyclerView; none of them may be absent from the
      // layout.
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = R.id.listSecondaryId;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.listTertiaryId;
      RecyclerView listTertiary = ViewBindings.findChildViewById(rootView, id);
      if (listTertiary == null) {
        break missingId;
      }

      id = R.id.titleOneId;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.titleTwoId;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.subtitleOneId;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitleTwoId;
      TextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.footerLayoutId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed, and throws ClassCastException if the root is
      // not a NestedScrollView.
      return new RecyclerLayoutBinding3((NestedScrollView) rootView, imageHeader, imageLogo,
          imageBanner, imageBadge, listPrimary, listSecondary, listTertiary, titleOne, titleTwo,
          subtitleOne, subtitleTwo, footerLayout);
    }
    // Only reached via a break. getResourceName converts the failed id to a name of the form
    // package:id/entry for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
