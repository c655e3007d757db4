/*
 * Holds typed references to the views of the form_detail layout: a scroll root, an action button,
 * two check boxes, three divider views, a text input and its layout, two constraint groups, three
 * images and a set of text views. The inflate overloads create the layout and pass its root to
 * bind. Bind resolves twenty-six child views by id, one after another, and constructs the binding
 * only when every lookup succeeds. The first lookup that fails stops bind with a
 * NullPointerException naming that id. getRoot gives the NestedScrollView root for the caller to
 * display.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for form_detail.xml
 */
public final class FormDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final AppCompatCheckBox appCheckBox;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView imageViewOne;

    @NonNull
    public final AppCompatImageView imageViewTwo;

    @NonNull
    public final MaterialTextView textViewEight;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView textViewFive;

    @NonNull
    public final MaterialTextView textViewFour;

    @NonNull
    public final MaterialTextView textViewNine;

    @NonNull
    public final MaterialTextView textViewOne;

    @NonNull
    public final MaterialTextView textViewSeven;

    @NonNull
    public final MaterialTextView textViewSix;

    @NonNull
    public final MaterialTextView textViewThree;

    @NonNull
    public final MaterialTextView textViewTwo;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    private FormDetailBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton actionButton,
            @NonNull CheckBox checkBox, @NonNull AppCompatCheckBox appCheckBox, @NonNull View viewOne,
            @NonNull View viewTwo, @NonNull View viewThree, @NonNull TextInputEditText input,
            @NonNull AppCompatImageView iconView, @NonNull Group groupOne, @NonNull Group groupTwo,
            @NonNull MaterialTextView titleView, @NonNull AppCompatImageView imageViewOne,
            @NonNull AppCompatImageView imageViewTwo, @NonNull AppCompatTextView labelView,
            @NonNull MaterialTextView textViewOne, @NonNull MaterialTextView textViewTwo,
            @NonNull TextInputLayout inputLayout, @NonNull MaterialTextView textViewThree,
            @NonNull MaterialTextView textViewFour, @NonNull MaterialTextView textViewFive,
            @NonNull MaterialTextView textViewSix, @NonNull MaterialTextView textViewSeven,
            @NonNull MaterialTextView textViewEight, @NonNull MaterialTextView textViewNine,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo) {
        // Assignment only. Each value arrived non-null from bind, the only caller of this private
        // constructor.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.appCheckBox = appCheckBox;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.input = input;
        this.iconView = iconView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.titleView = titleView;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.labelView = labelView;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.inputLayout = inputLayout;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and attachToParent false: the root is returned
        // detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // needs for its lookups and cast. Attaching is handled on the next lines.
        View root = inflater.inflate(R.layout.form_detail, parent, false);
        // parent is dereferenced when attachToParent is true, so it must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormDetailBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the throw after the block reports the id whose view was
        // absent.
        int id;
        // Breaking out of this labeled block is the only route to the throw. Completing all
        // lookups returns from inside it.
        missingId:
        {
            id = R.id.action_button;
            // findChildViewById looks through the root's descendants and returns null when nothing
            // matches. It does not match rootView itself.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cpCB;
            AppCompatCheckBox appCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appCheckBox == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.input;
            TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.group_one;
            // A Group is looked up like any other view and must be present in the hierarchy under
            // this id, or bind fails.
            Group groupOne = ViewBindings.findChildViewById(rootView, id);
            if (groupOne == null) {
                break missingId;
            }

            id = R.id.group_two;
            Group groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.iv_one;
            AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = R.id.iv_two;
            AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.subtitle_one;
            MaterialTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
            if (textViewOne == null) {
                break missingId;
            }

            id = R.id.subtitle_two;
            MaterialTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (textViewTwo == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.contentText;
            MaterialTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
            if (textViewThree == null) {
                break missingId;
            }

            id = R.id.contentTitleOne;
            MaterialTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
            if (textViewFour == null) {
                break missingId;
            }

            id = R.id.contentTitleTwo;
            MaterialTextView textViewFive = ViewBindings.findChildViewById(rootView, id);
            if (textViewFive == null) {
                break missingId;
            }

            id = R.id.contentTitleThree;
            MaterialTextView textViewSix = ViewBindings.findChildViewById(rootView, id);
            if (textViewSix == null) {
                break missingId;
            }

            id = R.id.contentTitleFour;
            MaterialTextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
            if (textViewSeven == null) {
                break missingId;
            }

            id = R.id.contentTitleFive;
            MaterialTextView textViewEight = ViewBindings.findChildViewById(rootView, id);
            if (textViewEight == null) {
                break missingId;
            }

            id = R.id.contentTitleSix;
            MaterialTextView textViewNine = ViewBindings.findChildViewById(rootView, id);
            if (textViewNine == null) {
                break missingId;
            }

            id = R.id.titleOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.titleTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // Argument order follows the constructor, not field declaration order. Because many
            // parameters share a type, a swapped argument here would still compile and bind the
            // wrong view to a field. The cast throws ClassCastException if rootView is not a
            // NestedScrollView.
            return new FormDetailBinding((NestedScrollView) rootView, actionButton, checkBox,
                    appCheckBox, viewOne, viewTwo, viewThree, input, iconView, groupOne, groupTwo,
                    titleView, imageViewOne, imageViewTwo, labelView, textViewOne, textViewTwo,
                    inputLayout, textViewThree, textViewFour, textViewFive, textViewSix, textViewSeven,
                    textViewEight, textViewNine, labelOne, labelTwo);
        }
        // Worked case: if contentTitleThree is missing, the first twenty lookups succeed and the
        // twenty-first breaks with id still set to it. The message then ends in
        // id/contentTitleThree, and later ids are never checked even if they are also missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
