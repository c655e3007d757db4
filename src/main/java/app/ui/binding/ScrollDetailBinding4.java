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
 * Holds the views of Layout.scroll_detail. It has the same shape and the same ids as
 * ScrollContentBinding2, with a different layout.
 */
public final class ScrollDetailBinding4 implements a_2 {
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
  public NestedScrollView b() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(Layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding4 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The header include is bound through LottieRelativeBinding.bind. A view missing inside it
      // fails there, not with this method's message.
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

      // The root doubles as the scrollView field. No child lookup is made for it, so the root must
      // be a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollDetailBinding4(scrollView, binding_headerInclude, contentLayout, iconImage, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
