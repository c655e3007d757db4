/*
 * Binds a list screen whose ConstraintLayout root contains a header layout, confirm and cancel
 * buttons, a select-all checkbox, an empty-state area, a loading animation, a swipe-to-refresh
 * list and three text views. inflate creates the view tree and delegates to bind. bind looks each
 * child up by id, reuses the root as the content layout, and builds the binding only when all of
 * them exist. The first missing id aborts binding with a NullPointerException carrying its
 * resource name.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.checkbox.IndeterminateCheckBox;


public final class RefreshableListBinding5 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The binding only holds this reference and sets no state on the checkbox.
   */
  @NonNull
  public final IndeterminateCheckBox selectAllCheckBox;

  /**
   * Not a separate child: bind assigns the root view here, so contentLayout and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  /**
   * Bound to R.id.idDivider, the same id name another binding in this package uses; the lookup
   * searches only under the rootView given to bind, so a view with that id in another tree is not
   * found.
   */
  @NonNull
  public final View emptyStateDivider;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Found by id like the other children; setting its refresh listener is left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  private RefreshableListBinding5(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton cancelButton, @NonNull IndeterminateCheckBox selectAllCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull View emptyStateDivider, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateDivider = emptyStateDivider;
    this.loadingAnimation = loadingAnimation;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but the inflater does not attach to it, so
    // the returned view is the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding5 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Order matters only for the error: lookups stop at the first null, so with idConfirmButton
    // and idListStatus both absent the message names idConfirmButton.
    missingId: {
      id = R.id.idListHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idConfirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.idCancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.idSelectAllCheckBox;
      IndeterminateCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // The content layout is the root itself, taken by a cast instead of a lookup, so it can
      // never cause a missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.idEmptyStateLayout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.idDivider;
      View emptyStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDivider == null) {
        break missingId;
      }

      id = R.id.idLoadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.idFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.idItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.idRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.idListTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.idListSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.idListStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first argument and contentLayout
      // are the same view.
      return new RefreshableListBinding5((ConstraintLayout) rootView, headerLayout, confirmButton,
          cancelButton, selectAllCheckBox, contentLayout, emptyStateLayout, emptyStateDivider,
          loadingAnimation, footerLayout, itemList, refreshLayout, titleText, subtitleText, statusText
          );
    }
    // The failing id is turned into its resource name only here, on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
