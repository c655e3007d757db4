/*
 * Gives typed handles to the signature-info layout. inflate builds
 * R.layout.layout_digital_signature_info and calls bind, which looks up a Lottie animation view, a
 * button, a divider and ten text views under a NestedScrollView root. Each lookup must succeed or
 * bind throws NullPointerException carrying the missing ID's resource name. A binding that is
 * returned therefore has all thirteen child references and the root set. The fields are final and
 * public, so the views are reached directly and are never swapped.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDigitalSignatureInfoBinding implements ViewBinding {
    /**
     * bind casts the view it is given to NestedScrollView, so this is that same object, and a root
     * of another type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final NestedScrollView root;

    
    /**
     * Typed as LottieAnimationView from the com.airbnb.lottie library; bind's cast fails if the
     * view under idSignatureInfoAnimation is of another class.
     */
    @androidx.annotation.NonNull
    public final LottieAnimationView animationView;
    
    @androidx.annotation.NonNull
    public final MaterialButton button;
    
    /**
     * Kept as a plain View, so bind accepts any view type under idSignatureInfoDivider.
     */
    @androidx.annotation.NonNull
    public final View divider;
    
    /**
     * The ten text views come from ten distinct IDs, first through tenth, which are looked up in
     * the same order as these fields.
     */
    @androidx.annotation.NonNull
    public final MaterialTextView firstText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView secondText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView thirdText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fourthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView fifthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView sixthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView seventhText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView eighthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView ninthText;
    
    @androidx.annotation.NonNull
    public final MaterialTextView tenthText;

    /**
     * Private and only stores its arguments; the null checks all happen in bind before it is
     * called.
     */
    private FragmentDigitalSignatureInfoBinding(@androidx.annotation.NonNull NestedScrollView root,
                                              @androidx.annotation.NonNull LottieAnimationView animationView,
@androidx.annotation.NonNull MaterialButton button,
@androidx.annotation.NonNull View divider,
@androidx.annotation.NonNull MaterialTextView firstText,
@androidx.annotation.NonNull MaterialTextView secondText,
@androidx.annotation.NonNull MaterialTextView thirdText,
@androidx.annotation.NonNull MaterialTextView fourthText,
@androidx.annotation.NonNull MaterialTextView fifthText,
@androidx.annotation.NonNull MaterialTextView sixthText,
@androidx.annotation.NonNull MaterialTextView seventhText,
@androidx.annotation.NonNull MaterialTextView eighthText,
@androidx.annotation.NonNull MaterialTextView ninthText,
@androidx.annotation.NonNull MaterialTextView tenthText
    ) {
        this.root = root;
        this.animationView = animationView;
        this.button = button;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
    }

    /**
     * Returns the root that was passed to bind, typed as NestedScrollView so callers need no cast.
     */
    @androidx.annotation.NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentDigitalSignatureInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller must place getRoot() into a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentDigitalSignatureInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than parent. A true
        // attachToParent requires a non-null parent, because addView is then called on it.
        View view = inflater.inflate(R.layout.layout_digital_signature_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static FragmentDigitalSignatureInfoBinding bind(@androidx.annotation.NonNull View view) {
        // Holds the ID of the current lookup, so that the exception names exactly the one that
        // failed.
        int id;
        
        id = R.id.idSignatureInfoAnimation;
        // findChildViewById searches beneath the passed view, so these IDs must belong to
        // descendants of the root, not to the root itself.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // No cast, which matches the plain View type of the divider field.
        id = R.id.idSignatureInfoDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // From here the ten text views are checked in order; when several are missing, the
        // exception names the lowest-numbered one.
        id = R.id.idSignatureInfoFirstText;
        MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoSecondText;
        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoThirdText;
        MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoFourthText;
        MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoFifthText;
        MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (fifthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoSixthText;
        MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (sixthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoSeventhText;
        MaterialTextView seventhText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (seventhText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoEighthText;
        MaterialTextView eighthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (eighthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoNinthText;
        MaterialTextView ninthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (ninthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idSignatureInfoTenthText;
        MaterialTextView tenthText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (tenthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast only after all thirteen lookups succeed.
        return new FragmentDigitalSignatureInfoBinding((NestedScrollView) view,
            animationView,
button,
divider,
firstText,
secondText,
thirdText,
fourthText,
fifthText,
sixthText,
seventhText,
eighthText,
ninthText,
tenthText
        );
    }
}
