/*
 * Binds the face_scan layout, giving typed access to its capture and retake buttons, the camera
 * preview and its container, a FaceGuideFrameView, an overlay, two dividers and six text views
 * under a CoordinatorLayout root. inflate builds the tree and delegates to bind. bind resolves
 * fourteen child views one after another and either constructs the binding with all of them or
 * throws a NullPointerException naming the first id it could not find. The root is reachable both
 * through getRoot and as coordinatorLayout, since both hold the same object.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.platform.custom_views.FaceGuideFrameView;

public final class FaceScanBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final MaterialButton captureButton;

    @NonNull
    public final MaterialButton retakeButton;

    @NonNull
    public final MaterialTextView instructionText;

    /**
     * A plain View, found by id like the rest; only base View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final FaceGuideFrameView faceGuideFrame;

    @NonNull
    public final ConstraintLayout cameraContainer;

    /**
     * A CameraX PreviewView. The binding only holds the reference; nothing here connects a camera
     * to it.
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * Same instance as rootLayout: bind passes the cast root for both parameters.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView counterText;

    @NonNull
    public final MaterialTextView timerText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * topDivider and bottomDivider are plain Views resolved by top_divider and bottom_divider.
     * They are the last two lookups in bind.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * There are sixteen positional parameters: six of them are MaterialTextView, three are plain
     * View and two each are MaterialButton and CoordinatorLayout. A reordered argument in the call
     * from bind therefore compiles without complaint and quietly puts the wrong view into a field.
     */
    private FaceScanBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull MaterialButton captureButton,
            @NonNull MaterialButton retakeButton,
            @NonNull MaterialTextView instructionText,
            @NonNull View overlayView,
            @NonNull FaceGuideFrameView faceGuideFrame,
            @NonNull ConstraintLayout cameraContainer,
            @NonNull PreviewView previewView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView counterText,
            @NonNull MaterialTextView timerText,
            @NonNull MaterialTextView footerText,
            @NonNull View topDivider,
            @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.captureButton = captureButton;
        this.retakeButton = retakeButton;
        this.instructionText = instructionText;
        this.overlayView = overlayView;
        this.faceGuideFrame = faceGuideFrame;
        this.cameraContainer = cameraContainer;
        this.previewView = previewView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.timerText = timerText;
        this.footerText = footerText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FaceScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent and no
        // layout params derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaceScanBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. A non-null parent only supplies layout params, and addView
        // does the attaching when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.face_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FaceScanBinding bind(@NonNull View rootView) {
        // The order is capture_button, retake_button, instruction_text, overlay_view,
        // face_guide_frame, camera_container and preview_view, then the root cast, then
        // scan_title_text, subtitle_text, counter_text, timer_text, footer_text, top_divider and
        // bottom_divider. Each id is stored before its lookup, so a failure at any depth leaves
        // the right id for the message.
        int id = R.id.capture_button;
        MaterialButton captureButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (captureButton != null) {
            id = R.id.retake_button;
            MaterialButton retakeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (retakeButton != null) {
                id = R.id.instruction_text;
                MaterialTextView instructionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (instructionText != null) {
                    id = R.id.overlay_view;
                    View overlayView = ViewBindings.findChildViewById(rootView, id);
                    if (overlayView != null) {
                        id = R.id.face_guide_frame;
                        FaceGuideFrameView faceGuideFrame = (FaceGuideFrameView) ViewBindings.findChildViewById(rootView, id);
                        if (faceGuideFrame != null) {
                            id = R.id.camera_container;
                            ConstraintLayout cameraContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (cameraContainer != null) {
                                id = R.id.preview_view;
                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                                if (previewView != null) {
                                    // This cast is reached only after the first seven children are
                                    // found. A root that is not a CoordinatorLayout throws
                                    // ClassCastException here, which skips the remaining seven
                                    // lookups and the missing-view message.
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                    id = R.id.scan_title_text;
                                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.subtitle_text;
                                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = R.id.counter_text;
                                            MaterialTextView counterText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (counterText != null) {
                                                id = R.id.timer_text;
                                                MaterialTextView timerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (timerText != null) {
                                                    id = R.id.footer_text;
                                                    MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        id = R.id.top_divider;
                                                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (topDivider != null) {
                                                            id = R.id.bottom_divider;
                                                            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                            if (bottomDivider != null) {
                                                                // coordinatorLayout appears twice, filling both the
                                                                // private root field and the public
                                                                // coordinatorLayout field.
                                                                return new FaceScanBinding(
                                                                        coordinatorLayout,
                                                                        captureButton,
                                                                        retakeButton,
                                                                        instructionText,
                                                                        overlayView,
                                                                        faceGuideFrame,
                                                                        cameraContainer,
                                                                        previewView,
                                                                        coordinatorLayout,
                                                                        titleText,
                                                                        subtitleText,
                                                                        counterText,
                                                                        timerText,
                                                                        footerText,
                                                                        topDivider,
                                                                        bottomDivider);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: everything through footer_text resolves but top_divider is absent, so id is
        // R.id.top_divider and the thrown message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
