package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import n0.a_2;
import n0.b_2;
import app.ui.binding.Id;
import app.ui.binding.Layout;

/**
 * Holds the views of Layout.scroll_content, including a nested binding for the included header.
 */
public final class ScrollContentBinding2 implements a_2 {
  @NonNull
  private final NestedScrollView rootView;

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
  public NestedScrollView b() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(Layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The included header is looked up as a plain View and bound separately. Its own inner views
      // are checked by LottieRelativeBinding.bind, which can fail before content_layout is
      // checked.
      id = Id.header_include;
      View headerInclude = b_2.a(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      LottieRelativeBinding binding_headerInclude = LottieRelativeBinding.bind(headerInclude);

      id = Id.content_layout;
      ConstraintLayout contentLayout = b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Id.icon_image;
      AppCompatImageView iconImage = b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The scroll view is the root itself and is not looked up. A root that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The same object is passed as both rootView and scrollView.
      return new ScrollContentBinding2(scrollView, binding_headerInclude, contentLayout, iconImage, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
