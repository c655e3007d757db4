/*
 * Binds the lottie_layout resource to typed view references. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up the animation view and the two text views by id,
 * casts the root to ConstraintLayout and hands everything to the private constructor. Callers get
 * either a fully populated binding or an exception naming the first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieLayoutBinding implements ViewBinding {

    /**
     * Private, and reached only through getRoot, which is the accessor ViewBinding requires.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final MaterialTextView messageTitle;

    @NonNull
    public final MaterialTextView messageText;

    private LottieLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @NonNull LottieAnimationView icon, @NonNull MaterialTextView messageTitle, @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.icon = icon;
        this.messageTitle = messageTitle;
        this.messageText = messageText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can use the parent's layout params
        // without attaching. Attachment happens only through addView below. If attachToParent is
        // true and parent is null, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.lottie_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.icon;
            LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.messageTitle;
            MaterialTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageTitle == null) {
                break missingId;
            }

            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new LottieLayoutBinding((ConstraintLayout) rootView, icon, messageTitle,
                    messageText);
        }
        // This line is reached only through a break, so id holds the missing view. For example, if
        // icon is absent, the message ends with the resource name of R.id.icon in package:id/icon
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
