/*
 * Gives typed access to the views of the terms_form layout, whose root is a ScrollView: nested
 * containers, a submit button, an agreement checkbox, a card, three icons, a loading view, text
 * views and an included layout exposed as a nested TitleRowBinding. bind looks up 15 children by
 * id in declaration order, binds the included view right after finding it, and throws a
 * NullPointerException naming the first missing id. The root is cast only once every lookup has
 * passed. inflate and inflateWithRoot inflate the layout, optionally add it to a parent and then
 * call bind.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;

public final class TermsFormBinding implements ViewBinding {
    /**
     * Set to the rootView given to bind, cast to ScrollView; getRoot returns it.
     */
    private final ScrollView root;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout badgeLayout;
    public final ConstraintLayout formLayout;
    public final MaterialButton submitButton;
    public final MaterialCheckBox agreeCheckBox;
    public final LinearLayout optionsLayout;
    public final MaterialTextView descriptionText;
    public final CardView cardView;
    public final MaterialTextView infoText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final CustomLoading loadingView;
    /**
     * Nested binding built from the view found under R.id.terms_footer, so its own views are
     * reached through this field rather than through this class.
     */
    public final TitleRowBinding footerInclude;
    public final MaterialTextView priceText;

    private TermsFormBinding(ScrollView root, ConstraintLayout contentLayout, RelativeLayout badgeLayout,
                             ConstraintLayout formLayout, MaterialButton submitButton,
                             MaterialCheckBox agreeCheckBox, LinearLayout optionsLayout,
                             MaterialTextView descriptionText, CardView cardView, MaterialTextView infoText,
                             AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                             AppCompatImageView thirdIcon, CustomLoading loadingView,
                             TitleRowBinding footerInclude, MaterialTextView priceText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.badgeLayout = badgeLayout;
        this.formLayout = formLayout;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.optionsLayout = optionsLayout;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.infoText = infoText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.loadingView = loadingView;
        this.footerInclude = footerInclude;
        this.priceText = priceText;
    }

    /**
     * rootView must be a ScrollView whose descendants hold every id below with matching classes.
     * If, say, terms_card and terms_price are both absent, binding stops at terms_card, the eighth
     * lookup, and terms_price is never checked.
     */
    public static TermsFormBinding bind(View rootView) {
        int id;
        id = R.id.terms_content;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) return missing(rootView, id);

        id = R.id.terms_badge;
        RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (badgeLayout == null) return missing(rootView, id);

        id = R.id.terms_form_layout;
        ConstraintLayout formLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (formLayout == null) return missing(rootView, id);

        id = R.id.terms_submit_button;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) return missing(rootView, id);

        id = R.id.terms_agree_check;
        MaterialCheckBox agreeCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
        if (agreeCheckBox == null) return missing(rootView, id);

        id = R.id.terms_options;
        // Containers such as this LinearLayout are only found and cast; their children are not
        // looked up through them, since every lookup starts at rootView.
        LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (optionsLayout == null) return missing(rootView, id);

        id = R.id.terms_description;
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) return missing(rootView, id);

        id = R.id.terms_card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) return missing(rootView, id);

        id = R.id.terms_info;
        MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (infoText == null) return missing(rootView, id);

        id = R.id.terms_first_icon;
        AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstIcon == null) return missing(rootView, id);

        id = R.id.terms_second_icon;
        AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondIcon == null) return missing(rootView, id);

        id = R.id.terms_third_icon;
        AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdIcon == null) return missing(rootView, id);

        id = R.id.terms_loading;
        // The loading view is cast to CustomLoading, so a plain view or other widget under this id
        // throws ClassCastException.
        CustomLoading loadingView = (CustomLoading) ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) return missing(rootView, id);

        id = R.id.terms_footer;
        // The included root is found as a plain View first; if it is absent, missing throws before
        // TitleRowBinding.bind runs.
        View footerView = ViewBindings.findChildViewById(rootView, id);
        if (footerView == null) return missing(rootView, id);
        // Whatever TitleRowBinding.bind throws is not caught here and leaves this bind without a
        // binding being built.
        TitleRowBinding footerInclude = TitleRowBinding.bind(footerView);

        // Looked up after the include, so an absent footer is reported ahead of an absent price
        // text.
        id = R.id.terms_price;
        MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) return missing(rootView, id);

        // The ScrollView cast comes last, so a missing id is reported before a root of the wrong
        // class is.
        return new TermsFormBinding((ScrollView) rootView, contentLayout, badgeLayout, formLayout,
                submitButton, agreeCheckBox, optionsLayout, descriptionText, cardView, infoText,
                firstIcon, secondIcon, thirdIcon, loadingView, footerInclude, priceText);
    }

    // Always throws; reports the first required view that the layout lacks.
    private static TermsFormBinding missing(View rootView, int id) {
        // getResourceName gives the id's package:type/name form for the message, and throws
        // Resources.NotFoundException for an id that is not in the resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static TermsFormBinding inflate(LayoutInflater inflater) {
        return inflateWithRoot(inflater, null, false);
    }

    public static TermsFormBinding inflateWithRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; a true attachToParent with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.terms_form, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        // Declared as ScrollView, narrowing ViewBinding's View return type, so scroll methods need
        // no cast.
        return root;
    }
}
