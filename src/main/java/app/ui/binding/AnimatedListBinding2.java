/*
 * Wraps the views of the animated_list layout as typed fields, so callers reach the retry button,
 * result list, animation and message text without their own lookups. A caller either inflates the
 * layout through inflate, which ends in bind, or hands an already inflated tree to bind. bind
 * either finds every required view and builds the binding, or throws a NullPointerException naming
 * the view it could not find, so a returned binding never holds a null field.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class AnimatedListBinding2 implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds the same object as rootView: bind casts the root once and passes it for both
     * constructor parameters.
     */
    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final TextView messageText;

    private AnimatedListBinding2(
            @NonNull NestedScrollView rootView,
            @NonNull MaterialButton retryButton,
            @NonNull RecyclerView itemList,
            @NonNull LottieAnimationView animationView,
            @NonNull NestedScrollView contentScrollView,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.itemList = itemList;
        this.animationView = animationView;
        this.contentScrollView = contentScrollView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedListBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, yet a non-null parent still lets it build layout
        // params for the root, and attaching happens just below instead. With attachToParent true,
        // a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.animated_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedListBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that came back
        // null. Casting null is legal in Java, so the null check after each cast still catches a
        // missing view.
        int id = R.id.retry_button;
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (retryButton != null) {
            id = R.id.result_list;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList != null) {
                id = R.id.animation_view;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (animationView != null) {
                    // The root is cast rather than looked up, because findChildViewById searches
                    // only beneath it. A root that is not a NestedScrollView throws
                    // ClassCastException here.
                    NestedScrollView contentScrollView = (NestedScrollView) rootView;
                    id = R.id.info_text;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        return new AnimatedListBinding2(
                                contentScrollView,
                                retryButton,
                                itemList,
                                animationView,
                                contentScrollView,
                                messageText);
                    }
                }
            }
        }
        // Example: retry_button and result_list are found but animation_view is not, so id is
        // R.id.animation_view and the message ends in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
