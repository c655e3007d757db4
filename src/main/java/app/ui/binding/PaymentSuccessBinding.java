/*
 * Binds the payment success screen, whose root ScrollView holds a header, confirm and cancel
 * buttons, a container, a Lottie animation, an icon and three texts. bind finds nine children by
 * ID in a fixed order and stops at the first missing one. It stores the root twice, once as the
 * root and once as contentScroll. The inflate overloads inflate the payment success layout and
 * always finish in bind.
 */
package app.ui.binding;

import digital.neobank.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class PaymentSuccessBinding implements ViewBinding {
    private final ScrollView root;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final LottieAnimationView animation;
    public final ConstraintLayout container;
    /**
     * This field refers to the same object as root, and bind never looks it up by ID.
     */
    public final ScrollView contentScroll;
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatImageView icon;
    public final ConstraintLayout header;

    /**
     * Root comes first, and the same scroll view is passed again as the eighth argument for
     * contentScroll. Here header precedes the buttons, although the fields list it after them.
     */
    private PaymentSuccessBinding(ScrollView root, ConstraintLayout header, MaterialButton confirmButton, MaterialButton cancelButton, ConstraintLayout container, LottieAnimationView animation, AppCompatImageView icon, ScrollView contentScroll, TextView titleText, TextView subtitleText, TextView bodyText) {
        this.root = root;
        this.header = header;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.container = container;
        this.animation = animation;
        this.icon = icon;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * The id variable always holds the ID of the lookup in progress. Whichever check fails, id
     * names that view for the message at the end.
     */
    public static PaymentSuccessBinding bind(View rootView) {
        int id;
        ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessHeader);
        if (header != null) {
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessConfirmButton);
            if (confirmButton != null) {
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessCancelButton);
                if (cancelButton != null) {
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessContainer);
                    if (container != null) {
                        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessAnimation);
                        if (animation != null) {
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessIcon);
                            if (icon != null) {
                                // The root view doubles as the content scroll view.
                                ScrollView scroll = (ScrollView) rootView;
                                // The root cast above runs before this lookup. A root that is not
                                // a ScrollView therefore throws ClassCastException here, before
                                // the three texts that follow are checked.
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessTitleText);
                                if (titleText != null) {
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessSubtitleText);
                                    if (subtitleText != null) {
                                        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.paymentSuccessBodyText);
                                        if (bodyText != null) {
                                            // scroll is passed for both root and contentScroll, so
                                            // getRoot and contentScroll return the identical view.
                                            return new PaymentSuccessBinding(scroll, header, confirmButton, cancelButton, container, animation, icon, scroll, titleText, subtitleText, bodyText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the header, buttons, container and animation exist but the icon does not, id
        // equals the icon ID and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent supplying layout params. It is then added
        // only if attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.payment_success, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
