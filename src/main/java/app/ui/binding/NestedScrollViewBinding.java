/*
 * Inflates or binds the nested_scroll_view layout, whose NestedScrollView root contains a toolbar
 * include, a content ConstraintLayout and a banner image. bind finds the toolbar view and nests
 * its binding, then resolves the content layout and the banner image. It stores the root both
 * privately and as scrollView.
 */
package app.ui.binding;

import digital.neobank.databinding.BaseProgressBinding;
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

/**
 * Holds the views of the nestedScrollView layout, with the toolbar wrapped in its own
 * BaseProgressBinding.
 */
public final class NestedScrollViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding object rather than a View, so callers reach the toolbar's children
   * through it.
   */
  @NonNull
  public final BaseProgressBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final NestedScrollView scrollView;

  private NestedScrollViewBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseProgressBinding toolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView bannerImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it below.
    View root = inflater.inflate(R.layout.nested_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollViewBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is an included layout bound by
      // BaseProgressBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar is reported by BaseProgressBinding.bind itself, before any
      // lookup below.
      BaseProgressBinding binding_toolbar = BaseProgressBinding.bind(toolbar);

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Taken after the child lookups. The cast throws ClassCastException if the root is not a
      // NestedScrollView, and scrollView ends up the same object as rootView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new NestedScrollViewBinding((NestedScrollView) rootView, binding_toolbar,
          contentLayout, bannerImage, scrollView);
    }
    // id is R.id.toolbar, R.id.contentLayout or R.id.bannerImage, whichever lookup came back null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
