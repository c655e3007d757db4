/*
 * Binds the scroll_detail layout, rooted in a NestedScrollView, to a nested LottieRelativeBinding
 * for an included header, a ConstraintLayout and an icon. bind finds the header view first and
 * wraps it with LottieRelativeBinding.bind. It then checks content_layout and icon_image, and
 * throws naming the first id it cannot find. The root is kept both as the private rootView and as
 * the public scrollView field.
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

public final class ScrollDetailBinding4 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Stores the binding returned for the header_include view, not the raw view, so the header is
   * reached through that binding.
   */
  @NonNull
  public final LottieRelativeBinding headerInclude;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NestedScrollView scrollView;

  private ScrollDetailBinding4(@NonNull NestedScrollView rootView,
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
  public static ScrollDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned. The separate addView below runs only
    // for attachToParent true and fails if parent is null.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding4 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so the failure path reports the first absent view and
    // skips the rest.
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Binding the header comes before the other lookups, so an exception from
      // LottieRelativeBinding.bind leaves this method before content_layout is searched.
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

      // No lookup is needed for scrollView because it is the root itself, but the cast fails with
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollDetailBinding4(scrollView, binding_headerInclude, contentLayout, iconImage, scrollView);
    }
    // Example: if header_include and content_layout are found but icon_image is not, id equals
    // icon_image and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
