/*
 * Gives typed, direct access to the views of the layout_login_form layout beneath its ScrollView
 * root: a MaterialButton, a ConstraintLayout, a TextInputEditText with a TextInputLayout, an
 * AppCompatImageView and three MaterialTextViews. inflate creates the root and passes it to bind.
 * bind looks up all eight children by ID in a fixed order and throws NullPointerException naming
 * the first one absent. Only bind calls the private constructor, so every public field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;


public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    /**
     * The edit text and its input layout are held as separate fields. bind finds each by its own
     * ID, so neither is reached through the other.
     */
    @NonNull
    public final TextInputEditText mobileEditText;

    @NonNull
    public final AppCompatImageView logoImageView;

    @NonNull
    public final TextInputLayout mobileInputLayout;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final MaterialTextView secondaryTextView;

    @NonNull
    public final MaterialTextView linkTextView;

    /**
     * Assigns the views as given. Its private access leaves bind as the sole source of instances
     * and of the non-null guarantee.
     */
    private LoginFormBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton submitButton,
            @NonNull ConstraintLayout formLayout,
            @NonNull TextInputEditText mobileEditText,
            @NonNull AppCompatImageView logoImageView,
            @NonNull TextInputLayout mobileInputLayout,
            @NonNull MaterialTextView titleTextView,
            @NonNull MaterialTextView secondaryTextView,
            @NonNull MaterialTextView linkTextView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.mobileEditText = mobileEditText;
        this.logoImageView = logoImageView;
        this.mobileInputLayout = mobileInputLayout;
        this.titleTextView = titleTextView;
        this.secondaryTextView = secondaryTextView;
        this.linkTextView = linkTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the ScrollView root's layout_ attributes produce no layout
     * params. Use the three-argument form when a container is known.
     */
    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself, which is what
        // bind must receive. Attaching with true would hand bind the parent instead.
        View root = inflater.inflate(
                R.layout.layout_login_form,
                parent,
                false
        );

        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // A view present under this ID but of another class fails the cast with ClassCastException
        // before the null check can report it.
        int submitButtonId = R.id.resourceIdSubmit;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(
                rootView,
                submitButtonId
        );
        if (submitButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(submitButtonId)
            );
        }

        // formLayout is the ConstraintLayout at resourceIdForm. It is checked only for presence,
        // not for whether it contains the other fields.
        int formLayoutId = R.id.resourceIdForm;
        ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(
                rootView,
                formLayoutId
        );
        if (formLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(formLayoutId)
            );
        }

        int mobileEditTextId = R.id.resourceIdMobileEditText;
        // findChildViewById searches recursively under each direct child of the root, so these
        // fields are found no matter how deeply the form nests them.
        TextInputEditText mobileEditText = (TextInputEditText) ViewBindings.findChildViewById(
                rootView,
                mobileEditTextId
        );
        if (mobileEditText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(mobileEditTextId)
            );
        }

        int logoImageViewId = R.id.resourceIdLogo;
        AppCompatImageView logoImageView = (AppCompatImageView) ViewBindings.findChildViewById(
                rootView,
                logoImageViewId
        );
        if (logoImageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(logoImageViewId)
            );
        }

        int mobileInputLayoutId = R.id.resourceIdMobileInputLayout;
        TextInputLayout mobileInputLayout = (TextInputLayout) ViewBindings.findChildViewById(
                rootView,
                mobileInputLayoutId
        );
        if (mobileInputLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(mobileInputLayoutId)
            );
        }

        int titleTextViewId = R.id.resourceIdTitleTextView;
        MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                titleTextViewId
        );
        if (titleTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(titleTextViewId)
            );
        }

        int secondaryTextViewId = R.id.resourceIdSecondaryTextView;
        MaterialTextView secondaryTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                secondaryTextViewId
        );
        if (secondaryTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(secondaryTextViewId)
            );
        }

        // linkTextView is the MaterialTextView at resourceIdFooterText. Being checked last, it is
        // reported missing only when the seven earlier lookups succeeded.
        int linkTextViewId = R.id.resourceIdFooterText;
        MaterialTextView linkTextView = (MaterialTextView) ViewBindings.findChildViewById(
                rootView,
                linkTextViewId
        );
        if (linkTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(linkTextViewId)
            );
        }

        // The root is cast, not searched for, because the lookups cover only descendants. A root
        // other than a ScrollView fails here with ClassCastException.
        return new LoginFormBinding(
                (ScrollView) rootView,
                submitButton,
                formLayout,
                mobileEditText,
                logoImageView,
                mobileInputLayout,
                titleTextView,
                secondaryTextView,
                linkTextView
        );
    }
}
