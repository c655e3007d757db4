/*
 * Binds the content_scroll layout: a NestedScrollView root holding a header, a ConstraintLayout
 * container and a background image. inflate expands the layout and calls bind, which finds each
 * required child in order. bind throws a NullPointerException naming the first id it cannot find;
 * otherwise it returns an instance built from the found views.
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


public final class ContentScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view; bind builds it by calling LottieRelativeBinding.bind on
   * the child with id header.
   */
  @NonNull
  public final LottieRelativeBinding header;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final NestedScrollView contentScroll;

  private ContentScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieRelativeBinding header, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView backgroundImage, @NonNull NestedScrollView contentScroll) {
    this.rootView = rootView;
    this.header = header;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before container and background_image are searched, so any exception thrown by the
      // nested bind arises before those two checks.
      LottieRelativeBinding binding_header = LottieRelativeBinding.bind(header);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root view is also the scroll container.
      NestedScrollView contentScroll = (NestedScrollView) rootView;

      // The root is passed twice, once as rootView and once as contentScroll, so getRoot() and the
      // contentScroll field return the same object.
      return new ContentScrollBinding((NestedScrollView) rootView, binding_header, container,
          backgroundImage, contentScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
