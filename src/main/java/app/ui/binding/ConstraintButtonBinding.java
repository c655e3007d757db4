/*
 * Binds the constraint-button layout. inflate creates it from R.layout.layout_constraint_button
 * and passes it to bind. bind fetches a button, an image and three text views by ID, throws
 * NullPointerException naming the first one that is absent, and wraps them with the
 * ConstraintLayout root. All six references are fixed at construction by the private constructor.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so binding a view with a root of
     * another type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    
    @androidx.annotation.NonNull
    public final MaterialButton button;
    
    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;
    
    /**
     * The text fields use the fully qualified MaterialTextView name although the class is also
     * imported; both spellings refer to the same class.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView firstText;
    
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView secondText;
    
    @androidx.annotation.NonNull
    public final com.google.android.material.textview.MaterialTextView thirdText;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ConstraintButtonBinding(@androidx.annotation.NonNull ConstraintLayout root,
                                @androidx.annotation.NonNull MaterialButton button,
@androidx.annotation.NonNull AppCompatImageView imageView,
@androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView firstText,
@androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView secondText,
@androidx.annotation.NonNull com.google.android.material.textview.MaterialTextView thirdText
    ) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ConstraintButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shortcut with no parent; the root comes back detached and without a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ConstraintButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root. Any parent still
        // supplies layout params. The addView below attaches the view when asked, and a true
        // attachToParent with a null parent throws NullPointerException there.
        View view = inflater.inflate(R.layout.layout_constraint_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static ConstraintButtonBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        
        // Lookups run in field order; the first missing ID ends bind with an exception whose
        // message holds that ID's resource name.
        id = R.id.idConstraintLayoutButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idConstraintLayoutImage;
        // The cast to AppCompatImageView fails with ClassCastException if the view under
        // idConstraintLayoutImage is of a type outside that class.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idConstraintLayoutFirstText;
        com.google.android.material.textview.MaterialTextView firstText = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idConstraintLayoutSecondText;
        com.google.android.material.textview.MaterialTextView secondText = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idConstraintLayoutThirdText;
        com.google.android.material.textview.MaterialTextView thirdText = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast last, after every child lookup has passed.
        return new ConstraintButtonBinding((ConstraintLayout) view,
            button,
imageView,
firstText,
secondText,
thirdText
        );
    }
}
