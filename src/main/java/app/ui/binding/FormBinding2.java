/*
 * Gives typed access to the seven views of the form layout: a confirm button, four text inputs, an
 * avatar image and an error text, all under a ConstraintLayout root. The inflate overloads inflate
 * form_layout and hand the root to bind. bind looks each child up by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when every view was found and has
 * the expected type.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class FormBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton idConfirmButton;
    /**
     * The four inputs share one type, so nothing but the id each was found by tells them apart;
     * the constructor's argument order keeps them straight.
     */
    @NonNull
    public final AppCompatEditText idNameInput;
    @NonNull
    public final AppCompatEditText idEmailInput;
    @NonNull
    public final AppCompatEditText idPhoneInput;
    @NonNull
    public final AppCompatEditText idAddressInput;
    @NonNull
    public final AppCompatImageView idAvatar;
    @NonNull
    public final MaterialTextView idErrorText;

    private FormBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton idConfirmButton,
            @NonNull AppCompatEditText idNameInput,
            @NonNull AppCompatEditText idEmailInput,
            @NonNull AppCompatEditText idPhoneInput,
            @NonNull AppCompatEditText idAddressInput,
            @NonNull AppCompatImageView idAvatar,
            @NonNull MaterialTextView idErrorText
    ) {

        this.rootView = rootView;
        this.idConfirmButton = idConfirmButton;
        this.idNameInput = idNameInput;
        this.idEmailInput = idEmailInput;
        this.idPhoneInput = idPhoneInput;
        this.idAddressInput = idAddressInput;
        this.idAvatar = idAvatar;
        this.idErrorText = idErrorText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // Passing false keeps the inflater from attaching. The parent only supplies layout params,
        // and the returned view is always the layout root that bind expects.
        View view = inflater.inflate(
                R.layout.form_layout,
                parent,
                false
        );

        // A true attachToParent needs a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each of the seven lookups runs only if the one before succeeded. Each cast throws
     * ClassCastException if the found view has another type.
     */
    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {

        int id;

        // id is reassigned before every lookup, so on failure it names the first missing view. If
        // the button, name and email inputs are found but idPhoneInput is not, the exception names
        // idPhoneInput and the address, avatar and error lookups are skipped.
        id = R.id.idConfirmButton;
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.idNameInput;
            AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput != null) {
                id = R.id.idEmailInput;
                AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (emailInput != null) {
                    id = R.id.idPhoneInput;
                    AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (phoneInput != null) {
                        id = R.id.idAddressInput;
                        AppCompatEditText addressInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (addressInput != null) {
                            id = R.id.idAvatar;
                            AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = R.id.idErrorText;
                                MaterialTextView errorText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (errorText != null) {

                                    // Arguments follow the constructor's parameter order. Swapping
                                    // two of the EditText arguments would still compile but would
                                    // bind each field to the wrong input.
                                    return new FormBinding2(
                                            (ConstraintLayout) rootView,
                                            confirmButton,
                                            nameInput,
                                            emailInput,
                                            phoneInput,
                                            addressInput,
                                            avatar,
                                            errorText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the message appends the resource name that
        // getResourceName returns for that id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
