/*
 * Binds the face_capture layout under a RelativeLayout root. Its views are an animation view, a
 * title, an inner container, a CustomFacePhotoFocusView, an overlay, a circular avatar image, a
 * camera PreviewView and a status line. inflate creates the tree, and bind checks eight child ids
 * in a fixed order, building the object only when all exist. Otherwise it throws with the name of
 * the first absent id. Nothing in this class starts the camera or the animation; the fields only
 * expose the views.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import digital.neobank.platform.custom_views.CustomFacePhotoFocusView;

public final class FaceCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Found by id beneath the root; the root itself is held only in rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final CustomFacePhotoFocusView focusView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final TextView statusText;

  private FaceCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView titleText,
      @NonNull RelativeLayout containerLayout, @NonNull CustomFacePhotoFocusView focusView,
      @NonNull View overlayView, @NonNull CircleImageView avatarImage,
      @NonNull PreviewView cameraPreview, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.focusView = focusView;
    this.overlayView = overlayView;
    this.avatarImage = avatarImage;
    this.cameraPreview = cameraPreview;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; the view stays detached until addView runs,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight checks run top to bottom; if, say, both the focus view and the preview are absent, the
    // break happens at faceFocusView and the preview is never searched for.
    missingId: {
      id = R.id.faceAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.faceTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.faceContainerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.faceFocusView;
      CustomFacePhotoFocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.faceOverlayView;
      // Typed as plain View, so any view type carrying this id passes.
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.faceAvatarImage;
      // The lookup casts to the variable's type, so a view of another class under this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.faceCameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.faceStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eight lookups have succeeded.
      return new FaceCaptureBinding((RelativeLayout) rootView, animationView, titleText,
          containerLayout, focusView, overlayView, avatarImage, cameraPreview, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
