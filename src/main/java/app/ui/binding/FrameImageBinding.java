/*
 * Binds the frame_image layout, whose FrameLayout root holds an included layout wrapped by
 * IconBinding and an ImageView. bind resolves the include first and nests its binding, then finds
 * the image. If either lookup comes back null, it throws with the missing id's name.
 */
package app.ui.binding;

import digital.neobank.databinding.IconBinding;
import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding for the included layout, built from the view whose id is inner.
   */
  @NonNull
  public final IconBinding inner;

  @NonNull
  public final ImageView imageView;

  private FrameImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull IconBinding inner, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.inner = inner;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    // Any missing required child jumps to the exception below.
    int id;
    missingId: {
      // frameContainer is the root, so the constructor below receives the same FrameLayout for
      // both rootView and frameContainer.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.inner;
      View inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      // Any exception from IconBinding.bind propagates from here, before imageView is looked up.
      IconBinding binding_inner = IconBinding.bind(inner);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FrameImageBinding(frameContainer, frameContainer, binding_inner, imageView);
    }
    // id here is R.id.inner or R.id.imageView, the two outer-layout ids this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
