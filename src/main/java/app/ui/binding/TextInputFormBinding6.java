/*
 * Binds R.layout.text_input_form6 under a platform ScrollView root. bind finds a button, an input
 * edit text, an image, an input layout and two text views by ID and stores them in final fields. A
 * missing ID makes bind throw NullPointerException naming it, and a root of another type makes the
 * final cast throw ClassCastException. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding6 implements ViewBinding {
    /**
     * This is android.widget.ScrollView rather than NestedScrollView, and bind casts the root to
     * exactly this type.
     */
    @androidx.annotation.NonNull
    private final ScrollView root;

    
    @androidx.annotation.NonNull
    public final MaterialButton button;
    
    @androidx.annotation.NonNull
    public final TextInputEditText inputEditText;
    
    @androidx.annotation.NonNull
    public final ImageView imageView;
    
    @androidx.annotation.NonNull
    public final TextInputLayout inputLayout;
    
    /**
     * Plain TextView fields, so any TextView subclass under these IDs passes the cast.
     */
    @androidx.annotation.NonNull
    public final TextView firstText;
    
    @androidx.annotation.NonNull
    public final TextView secondText;

    /**
     * Private; it only stores the references that bind has already checked for null.
     */
    private TextInputFormBinding6(@androidx.annotation.NonNull ScrollView root,
                                @androidx.annotation.NonNull MaterialButton button,
@androidx.annotation.NonNull TextInputEditText inputEditText,
@androidx.annotation.NonNull ImageView imageView,
@androidx.annotation.NonNull TextInputLayout inputLayout,
@androidx.annotation.NonNull TextView firstText,
@androidx.annotation.NonNull TextView secondText
    ) {
        this.root = root;
        this.button = button;
        this.inputEditText = inputEditText;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @androidx.annotation.NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TextInputFormBinding6 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextInputFormBinding6 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself. When attachToParent is true, the
        // addView below needs a non-null parent.
        View view = inflater.inflate(R.layout.text_input_form6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @androidx.annotation.NonNull
    public static TextInputFormBinding6 bind(@androidx.annotation.NonNull View view) {
        int id;
        
        // Lookups stop at the first missing ID, and its resource name goes into the exception
        // message.
        id = R.id.idInputFormButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The edit text and the input layout are independent lookups; nothing checks that one sits
        // inside the other.
        id = R.id.idInputFormEditText;
        TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (inputEditText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idInputFormImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idInputFormInputLayout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idInputFormFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.idInputFormSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast runs only after all six child lookups succeed.
        return new TextInputFormBinding6((ScrollView) view,
            button,
inputEditText,
imageView,
inputLayout,
firstText,
secondText
        );
    }
}
