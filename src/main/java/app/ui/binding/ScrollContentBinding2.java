/*
 * Binds the scroll_content layout, rooted in a NestedScrollView, to a nested LottieRelativeBinding
 * for an included header, a ConstraintLayout and an icon. bind first finds the header view and
 * binds it through LottieRelativeBinding.bind. It then looks up the content layout and icon,
 * throwing with the first missing id's name. The root is stored both as rootView and as the public
 * scrollView field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the result of LottieRelativeBinding.bind on the view with id header_include, rather than
   * that view itself.
   */
  @NonNull
  public final LottieRelativeBinding headerInclude;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NestedScrollView scrollView;

  private ScrollContentBinding2(@NonNull NestedScrollView rootView,
      @NonNull LottieRelativeBinding headerInclude, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView iconImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. Attaching happens next only if requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each break leaves id equal to the view that was not found.
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so anything LottieRelativeBinding.bind
      // throws passes out of this method before content_layout or icon_image is checked.
      LottieRelativeBinding binding_headerInclude = LottieRelativeBinding.bind(headerInclude);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root doubles as scrollView; a root that is not a NestedScrollView throws
      // ClassCastException here instead of reaching the constructor.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollContentBinding2(scrollView, binding_headerInclude, contentLayout, iconImage, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
