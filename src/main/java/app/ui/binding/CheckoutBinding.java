/*
 * Binds the views of the checkout layout to typed fields, either from a tree the caller already
 * inflated or from one inflated here. The inflate overloads create the tree and hand it to bind,
 * which looks up each required child id in turn and casts each result to its field type. The
 * constructor runs only when every lookup has succeeded, so a built binding never holds a null
 * field. The first id not found ends the chain with a NullPointerException naming that id. An
 * instance is never changed after construction.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Holds final references to the root ScrollView and its fourteen required children. Instances come
 * only from bind, since the constructor is private.
 */
public final class CheckoutBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the same object that bind received
     * and cast.
     */
    private final ScrollView rootScroll;
    public final MaterialButton confirmButton;
    public final AppCompatImageView logoImage;
    public final ImageView imageView;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView chevronImage;
    public final View dividerView;
    public final MaterialTextView titleText;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final MaterialTextView noteText;
    public final TextView infoText4;

    /**
     * Parameters are positional and several share a type, such as infoText1 to infoText3, which
     * are all TextView. Swapping two of them in the bind call still compiles but stores views in
     * the wrong fields.
     */
    private CheckoutBinding(ScrollView root, MaterialButton confirmButton, AppCompatImageView logoImage, ImageView imageView, MaterialButton secondaryButton, ConstraintLayout containerLayout, AppCompatImageView badgeImage, AppCompatImageView chevronImage, View dividerView, MaterialTextView titleText, TextView infoText1, TextView infoText2, TextView infoText3, MaterialTextView noteText, TextView infoText4) {
        this.rootScroll = root;
        this.confirmButton = confirmButton;
        this.logoImage = logoImage;
        this.imageView = imageView;
        this.secondaryButton = secondaryButton;
        this.containerLayout = containerLayout;
        this.badgeImage = badgeImage;
        this.chevronImage = chevronImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.noteText = noteText;
        this.infoText4 = infoText4;
    }

    /**
     * Fails on the first missing id out of fourteen, in this order. The search covers descendants
     * of rootView only, and the root itself is obtained by casting rootView.
     */
    public static CheckoutBinding bind(View rootView) {
        // id holds the view that was looked up last, so a failed lookup reports its own id
        int id = R.id.checkout_confirm_button;
        // Each lookup searches from rootView again rather than from the previous result, so a view
        // still binds after it moves to a different container inside the same tree. A found view
        // of another class fails this cast with ClassCastException, which escapes bind instead of
        // the missing-id error.
        MaterialButton _ConfirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (_ConfirmButton != null) {
            id = R.id.checkout_logo_image;
            AppCompatImageView _LogoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (_LogoImage != null) {
                id = R.id.checkout_image;
                ImageView _BannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (_BannerImage != null) {
                    id = R.id.checkout_secondary_button;
                    MaterialButton _SecondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (_SecondaryButton != null) {
                        id = R.id.checkout_container_layout;
                        ConstraintLayout _ContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (_ContentLayout != null) {
                            id = R.id.checkout_badge_image;
                            AppCompatImageView _BadgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (_BadgeImage != null) {
                                id = R.id.checkout_chevron_image;
                                AppCompatImageView _ChevronImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (_ChevronImage != null) {
                                    id = R.id.checkout_divider;
                                    // No cast here, so any View subclass placed under this id is
                                    // accepted; only its presence is checked.
                                    View _DividerView = ViewBindings.findChildViewById(rootView, id);
                                    if (_DividerView != null) {
                                        id = R.id.checkout_title_text;
                                        MaterialTextView _TitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (_TitleText != null) {
                                            id = R.id.checkout_info_text1;
                                            TextView _LabelStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (_LabelStatus != null) {
                                                id = R.id.checkout_info_text2;
                                                TextView _LabelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (_LabelPrice != null) {
                                                    id = R.id.checkout_info_text3;
                                                    TextView _LabelExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (_LabelExtra != null) {
                                                        id = R.id.checkout_note_text;
                                                        MaterialTextView _LabelNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (_LabelNote != null) {
                                                            id = R.id.checkout_info_text4;
                                                            TextView _LabelQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (_LabelQuantity != null) {
                                                                // Throws ClassCastException if rootView is not a
                                                                // ScrollView, even though every child was found.
                                                                return new CheckoutBinding((ScrollView) rootView, _ConfirmButton, _LogoImage, _BannerImage, _SecondaryButton, _ContentLayout, _BadgeImage, _ChevronImage, _DividerView, _TitleText, _LabelStatus, _LabelPrice, _LabelExtra, _LabelNote, _LabelQuantity);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id still holds that lookup's value. For
        // example, if checkout_note_text is absent, twelve lookups succeed, the thirteenth returns
        // null, and getResourceName gives the full name ending in id/checkout_note_text.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the new tree gets no layout parameters
     * from a parent and the caller must add it to a hierarchy itself.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater) {
        return CheckoutBinding.inflate(inflater, null, false);
    }

    /**
     * When attach is true, root must be non-null because root.addView is called on it. With attach
     * false, root may be null.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        int id = R.layout.checkout;
        // attachToRoot is always false so that inflate returns the layout's own root view rather
        // than the parent. A non-null root is still used to build the layout parameters for that
        // view.
        View _LayoutCheckout = inflater.inflate(id, root, false);
        if (attach) {
            // The view is added before bind runs, so it is already in the parent even if bind then
            // throws for a missing id.
            root.addView(_LayoutCheckout);
        }
        // The bound root is the inflated view, not root, so getRoot returns the checkout tree
        // itself.
        return CheckoutBinding.bind(_LayoutCheckout);
    }

    @Override
    @androidx.annotation.NonNull
    public ScrollView getRoot() {
        // Never null, because bind throws before construction whenever any view is missing.
        return rootScroll;
    }
}
