/*
 * Gives typed access to the views of the login_form layout. inflate creates the tree, bind finds
 * nine children by ID in a fixed order, and the private constructor stores them. A missing child
 * stops bind with a NullPointerException that names its ID, so a binding object exists only when
 * all nine were found. The root ScrollView is exposed both through getRoot and through the
 * scrollContent field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LoginFormBinding2 implements ViewBinding {
    /**
     * The layout's top-level ScrollView, shared with scrollContent.
     */
    private final ScrollView root;

    public final AppCompatImageView logoImage;
    public final AppCompatImageView backgroundImage;
    public final MaterialButton loginButton;
    public final TextInputEditText emailInput;
    /**
     * The same object as root, because bind passes the cast view to both parameters.
     */
    public final ScrollView scrollContent;
    public final MaterialTextView errorText;
    public final TextInputLayout passwordLayout;
    public final MaterialTextView hintText;
    public final LottieAnimationView animationView;
    public final MaterialTextView footerText;

    /**
     * Called only from bind, once every child has passed its null check.
     */
    private LoginFormBinding2(ScrollView root, AppCompatImageView logoImage, AppCompatImageView backgroundImage, MaterialButton loginButton, TextInputEditText emailInput, ScrollView scrollContent, MaterialTextView errorText, TextInputLayout passwordLayout, MaterialTextView hintText, LottieAnimationView animationView, MaterialTextView footerText) {
        this.root = root;
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.scrollContent = scrollContent;
        this.errorText = errorText;
        this.passwordLayout = passwordLayout;
        this.hintText = hintText;
        this.animationView = animationView;
        this.footerText = footerText;
    }

    /**
     * Inflates without a parent. The result is attached nowhere until the caller adds getRoot().
     */
    public static LoginFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view afterwards, so bind receives the ScrollView root
     * itself. A true attachToParent needs a non-null parent.
     */
    public static LoginFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Each lookup sits inside the previous null check, so a failure skips the rest and falls to
     * the throw with id still set to the failing ID. For example, if login_password_layout is
     * missing, the first five views are found and id ends on that ID.
     */
    public static LoginFormBinding2 bind(View view) {
        int id = R.id.login_logo_image;
        AppCompatImageView logoImage = ViewBindings.findChildViewById(view, id);
        if (logoImage != null) {
            id = R.id.login_background_image;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(view, id);
            if (backgroundImage != null) {
                id = R.id.login_button;
                MaterialButton loginButton = ViewBindings.findChildViewById(view, id);
                if (loginButton != null) {
                    id = R.id.login_email_input;
                    TextInputEditText emailInput = ViewBindings.findChildViewById(view, id);
                    if (emailInput != null) {
                        // The cast comes after four lookups. If the root is not a ScrollView, a
                        // ClassCastException is thrown here rather than a missing-view report.
                        ScrollView root = (ScrollView) view;
                        id = R.id.login_error_text;
                        MaterialTextView errorText = ViewBindings.findChildViewById(view, id);
                        if (errorText != null) {
                            id = R.id.login_password_layout;
                            TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
                            if (passwordLayout != null) {
                                id = R.id.login_hint_text;
                                MaterialTextView hintText = ViewBindings.findChildViewById(view, id);
                                if (hintText != null) {
                                    id = R.id.login_animation_view;
                                    LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                                    if (animationView != null) {
                                        id = R.id.login_footer_text;
                                        MaterialTextView footerText = ViewBindings.findChildViewById(view, id);
                                        if (footerText != null) {
                                            // root appears twice: once as the root and once as
                                            // scrollContent.
                                            return new LoginFormBinding2(root, logoImage, backgroundImage, loginButton, emailInput, root, errorText, passwordLayout, hintText, animationView, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup. The message carries the resource name of the ID tried
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the ScrollView type directly, so callers need no cast.
     */
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
