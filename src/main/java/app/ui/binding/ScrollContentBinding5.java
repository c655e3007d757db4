/*
 * Binds scroll_content_5, a NestedScrollView holding a ConstraintLayout, an icon image and an
 * included header that gets its own LottieRelativeBinding. inflate builds the tree and calls bind,
 * which finds the header, the content layout and the icon in that order. If any of them is
 * missing, bind raises a NullPointerException naming its ID.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ScrollContentBinding5 implements ViewBinding {
  private final NestedScrollView rootView;

  public final LottieRelativeBinding includedHeader;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  /**
   * This is the same object as the root, because bind fills it by casting rootView again;
   * getRoot() and scrollView refer to one view.
   */
  public final NestedScrollView scrollView;

  private ScrollContentBinding5(NestedScrollView rootView,
      LottieRelativeBinding includedHeader, ConstraintLayout contentLayout,
      AppCompatImageView iconImage, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ScrollContentBinding5 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollContentBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_content_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollContentBinding5 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.idIncludedHeader;
      // Looked up as a plain View and then handed to LottieRelativeBinding.bind. Only the
      // resulting nested binding is stored, not the view itself.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      LottieRelativeBinding binding_includedHeader = LottieRelativeBinding.bind(includedHeader);

      id = R.id.idContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.idScrollIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This one needs no lookup: the root is the scroll view, so it cannot be missing once the
      // cast succeeds.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ScrollContentBinding5((NestedScrollView) rootView, binding_includedHeader,
          contentLayout, iconImage, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
