package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the payment success layout, found once by id so callers read fields instead
 * of searching the tree again.
 */
public final class PaymentSuccessBinding implements n0.a_2 {
    private final ScrollView root;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final LottieAnimationView animation;
    public final ConstraintLayout container;
    public final ScrollView contentScroll;
    public final TextView bodyText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatImageView icon;
    public final ConstraintLayout header;

    /**
     * The root is stored twice, as root and as contentScroll, because bind passes the same
     * ScrollView for both.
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
     * Looks up each required child in a fixed order and stops at the first one that is absent; id
     * always holds the last id tried, so the exception names exactly the missing view.
     */
    public static PaymentSuccessBinding bind(View rootView) {
        int id;
        ConstraintLayout header = (ConstraintLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessHeader);
        if (header != null) {
            MaterialButton confirmButton = (MaterialButton) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessConfirmButton);
            if (confirmButton != null) {
                MaterialButton cancelButton = (MaterialButton) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessCancelButton);
                if (cancelButton != null) {
                    ConstraintLayout container = (ConstraintLayout) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessContainer);
                    if (container != null) {
                        LottieAnimationView animation = (LottieAnimationView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessAnimation);
                        if (animation != null) {
                            AppCompatImageView icon = (AppCompatImageView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessIcon);
                            if (icon != null) {
                                // The root view doubles as the content scroll view.
                                ScrollView scroll = (ScrollView) rootView;
                                TextView titleText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessTitleText);
                                if (titleText != null) {
                                    TextView subtitleText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessSubtitleText);
                                    if (subtitleText != null) {
                                        TextView bodyText = (TextView) n0.b_2.a(rootView, id = AppResources.ResourceIds2.paymentSuccessBodyText);
                                        if (bodyText != null) {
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root's own view is returned and bound, then
        // attaches by hand; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(AppResources.ResourceIds3.paymentSuccess, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ScrollView b() {
        return root;
    }
}
