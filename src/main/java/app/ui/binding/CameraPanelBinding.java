/*
 * Holds typed references to the views of the camera panel layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * looks up seven children in a fixed order, casts each to its declared type and passes them with
 * the root to the private constructor. A binding exists only when every lookup succeeds; otherwise
 * bind throws before any object is built. All fields are final, so a binding never changes after
 * construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraPanelBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; the cast to ConstraintLayout runs only after all seven
   * children were found, so a root of another type fails with ClassCastException at the very end.
   */
  private final ConstraintLayout rootView;

  public final MaterialTextView resourceIdMessage;

  public final AppCompatImageView resourceIdIcon;

  public final RelativeLayout resourceIdOverlay;

  public final ConstraintLayout resourceIdControls;

  /**
   * Kept as a plain View, so its lookup needs no cast and any view type with that id is accepted.
   */
  public final View resourceIdDivider;

  public final PreviewView resourceIdPreview;

  public final TextView resourceIdLabel;

  /**
   * Private, so instances come only from bind, which passes no null argument.
   */
  private CameraPanelBinding(ConstraintLayout rootView, MaterialTextView resourceIdMessage,
      AppCompatImageView resourceIdIcon, RelativeLayout resourceIdOverlay,
      ConstraintLayout resourceIdControls, View resourceIdDivider,
      PreviewView resourceIdPreview, TextView resourceIdLabel) {
    this.rootView = rootView;
    this.resourceIdMessage = resourceIdMessage;
    this.resourceIdIcon = resourceIdIcon;
    this.resourceIdOverlay = resourceIdOverlay;
    this.resourceIdControls = resourceIdControls;
    this.resourceIdDivider = resourceIdDivider;
    this.resourceIdPreview = resourceIdPreview;
    this.resourceIdLabel = resourceIdLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CameraPanelBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static CameraPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent still supplies layout
    // params, and the explicit addView below attaches the view, so the returned root is the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_camera_panel, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CameraPanelBinding bind(View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the code after
    // the block knows which child was absent; for example, if cameraMessage and cameraIcon are
    // found but cameraOverlay is not, id equals R.id.cameraOverlay at the break and the later
    // lookups never run.
    missingId: {
      id = R.id.cameraMessage;
      MaterialTextView resourceIdMessage =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdMessage == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      AppCompatImageView resourceIdIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdIcon == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      RelativeLayout resourceIdOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdOverlay == null) {
        break missingId;
      }

      id = R.id.cameraControls;
      ConstraintLayout resourceIdControls =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdControls == null) {
        break missingId;
      }

      id = R.id.cameraDivider;
      View resourceIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (resourceIdDivider == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView resourceIdPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdPreview == null) {
        break missingId;
      }

      id = R.id.cameraLabel;
      TextView resourceIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceIdLabel == null) {
        break missingId;
      }

      return new CameraPanelBinding((ConstraintLayout) rootView, resourceIdMessage, resourceIdIcon,
          resourceIdOverlay, resourceIdControls, resourceIdDivider, resourceIdPreview,
          resourceIdLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry form, ending in
    // id/cameraOverlay in the example above, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
