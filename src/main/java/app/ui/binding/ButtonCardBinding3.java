/*
 * Binds the button-card layout to typed fields. inflate builds the view tree from
 * R.layout.layout_button_card and hands its root to bind, which looks up each required child by ID
 * and packs them into one holder with final fields. Callers reach the tree through getRoot and the
 * public fields. If any required child is absent, bind throws before an object exists, so a
 * returned instance always has every field set.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class ButtonCardBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton button;

    /**
     * Points at the same ConstraintLayout as rootView, since bind fills it by casting the root
     * rather than looking up a child.
     */
    public final ConstraintLayout contentLayout;

    public final View firstDivider;

    public final View secondDivider;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    private ButtonCardBinding3(ConstraintLayout rootView, MaterialButton button,
                               ConstraintLayout contentLayout, View firstDivider,
                               View secondDivider, MaterialTextView titleText,
                               MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButtonCardBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout parameters and never attaches the root itself.
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    public static ButtonCardBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_button_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, and ClassCastException if rootView
     * is not a ConstraintLayout.
     */
    public static ButtonCardBinding3 bind(View rootView) {
        // Each lookup that finds no view breaks out to report the missing ID.
        int id;
        missingId: {
            id = R.id.resourceIdCardButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // No lookup happens here: the root itself serves as the content layout, so this step
            // cannot break out with a missing ID.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.resourceIdCardDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.resourceIdCardSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.resourceIdCardTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resourceIdSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ButtonCardBinding3((ConstraintLayout) rootView, button, contentLayout,
                    firstDivider, secondDivider, titleText, subtitleText);
        }
        // Here id still holds the ID of the lookup that failed. For example, if the button and
        // first divider are found but resourceIdCardSecondDivider is not, the message names that
        // second divider's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
