/*
 * Gives typed access to the fifteen child views of the face capture layout and to its
 * RelativeLayout root. inflate builds the tree from R.layout.face_capture and passes it to bind,
 * which resolves every child in one fixed order and hands them to the private constructor. bind
 * can also wrap a view that is already inflated. The binding only stores references: it sets no
 * listeners, starts no animation and connects no camera, so callers do that through the public
 * fields after bind returns.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import digital.neobank.platform.custom_views.CustomFaceFocousView;


public final class FaceCaptureBinding2 implements ViewBinding {
    /**
     * Exposed through getRoot, whose return type narrows View to RelativeLayout.
     */
    private final RelativeLayout root;

    /**
     * Only referenced here; loading and playing an animation is left to callers.
     */
    public final LottieAnimationView lottieView;

    public final ConstraintLayout contentLayout;

    public final MaterialButton primaryButton;

    public final AppCompatImageView iconView;

    public final MaterialButton secondaryButton;

    public final RelativeLayout actionsLayout;

    public final MaterialCheckBox consentCheckBox;

    public final MaterialTextView consentText;

    public final RelativeLayout overlayLayout;

    /**
     * Holds the layout's CustomFaceFocousView instance; bind casts to that exact class, so the
     * layout must declare this type or a subclass under the focus view ID.
     */
    public final CustomFaceFocousView faceFocusView;

    public final View dividerView;

    public final CircleImageView avatarView;

    /**
     * A CameraX PreviewView reference; the binding does not attach any camera use case to it.
     */
    public final PreviewView previewView;

    /**
     * titleText and subtitleText are plain TextView, so any TextView subclass satisfies the cast
     * in bind.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Many parameters share a type: two MaterialButtons, three RelativeLayouts counting the root,
     * and two TextViews. Swapping two of them at the call in bind would still compile, so the
     * argument order there must match this list.
     */
    private FaceCaptureBinding2(RelativeLayout root, LottieAnimationView lottieView,
            ConstraintLayout contentLayout, MaterialButton primaryButton, AppCompatImageView iconView,
            MaterialButton secondaryButton, RelativeLayout actionsLayout, MaterialCheckBox consentCheckBox,
            MaterialTextView consentText, RelativeLayout overlayLayout, CustomFaceFocousView faceFocusView,
            View dividerView, CircleImageView avatarView, PreviewView previewView, TextView titleText,
            TextView subtitleText) {
        this.root = root;
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.actionsLayout = actionsLayout;
        this.consentCheckBox = consentCheckBox;
        this.consentText = consentText;
        this.overlayLayout = overlayLayout;
        this.faceFocusView = faceFocusView;
        this.dividerView = dividerView;
        this.avatarView = avatarView;
        this.previewView = previewView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    public static FaceCaptureBinding2 bind(View view) {
        // As in each step below, id is updated before the lookup, so when a null ends the chain id
        // names the missing view. If the first twelve views are found but the preview is not, id
        // is R.id.faceCapturePreview.
        int id = R.id.faceCaptureLottie;
        LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (lottieView != null) {
            id = R.id.faceCaptureContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.faceCapturePrimaryButton;
                MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (primaryButton != null) {
                    id = R.id.faceCaptureIcon;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = R.id.faceCaptureSecondaryButton;
                        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            id = R.id.faceCaptureActions;
                            RelativeLayout actionsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (actionsLayout != null) {
                                id = R.id.faceCaptureConsentCheckBox;
                                MaterialCheckBox consentCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, id);
                                if (consentCheckBox != null) {
                                    id = R.id.faceCaptureConsentText;
                                    MaterialTextView consentText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                    if (consentText != null) {
                                        id = R.id.faceCaptureOverlay;
                                        RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (overlayLayout != null) {
                                            id = R.id.faceCaptureFocusView;
                                            CustomFaceFocousView faceFocusView = (CustomFaceFocousView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (faceFocusView != null) {
                                                id = R.id.faceCaptureDivider;
                                                // The divider is taken as plain View, which makes
                                                // this the only lookup in the method without a cast.
                                                View dividerView = ViewBindings.findChildViewById(view, id);
                                                if (dividerView != null) {
                                                    id = R.id.faceCaptureAvatar;
                                                    CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                                                    if (avatarView != null) {
                                                        id = R.id.faceCapturePreview;
                                                        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, id);
                                                        if (previewView != null) {
                                                            id = R.id.faceCaptureTitle;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (titleText != null) {
                                                                id = R.id.faceCaptureSubtitle;
                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (subtitleText != null) {
                                                                    // Casting the root to RelativeLayout throws
                                                                    // ClassCastException if the layout's top element has
                                                                    // another type, even with all fifteen children
                                                                    // present.
                                                                    return new FaceCaptureBinding2((RelativeLayout) view,
                                                                            lottieView, contentLayout, primaryButton,
                                                                            iconView, secondaryButton, actionsLayout,
                                                                            consentCheckBox, consentText, overlayLayout,
                                                                            faceFocusView, dividerView, avatarView,
                                                                            previewView, titleText, subtitleText);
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
        }
        // Reached only after one lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name, and the NullPointerException carries it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FaceCaptureBinding2 inflate(LayoutInflater inflater) {
        // Passing no parent means the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static FaceCaptureBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent is passed only so the inflater can
        // generate layout parameters for the root.
        View root = inflater.inflate(R.layout.face_capture, parent, false);
        if (attachToParent) {
            // parent must be non-null here. The view joins the parent before bind checks it, so a
            // bind failure leaves it attached.
            parent.addView(root);
        }
        // Binding the inflated root rather than the parent means the lookups search only this
        // layout's own tree.
        return bind(root);
    }
}
