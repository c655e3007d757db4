/*
 * Binds the layout_card_panel layout, whose root is a ScrollView, to typed fields. inflate builds
 * the tree and passes it to bind. bind resolves a button, a linear layout, a card, an icon and a
 * footer sub-view in turn, and throws NullPointerException naming the first id it cannot find. The
 * footer is not kept as a plain View but wrapped in a TitleRowBinding, so callers reach its
 * children through footerBinding.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CardPanelBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Built during bind by applying TitleRowBinding.bind to the view with id idFooterBinding.
     */
    @NonNull
    public final TitleRowBinding footerBinding;

    @NonNull
    public final CardView cardView;

    private CardPanelBinding(@NonNull ScrollView rootView, @NonNull MaterialButton actionButton,
            @NonNull LinearLayout contentLayout, @NonNull CardView cardView,
            @NonNull AppCompatImageView iconImage, @NonNull TitleRowBinding footerBinding) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
        // The parent argument is still passed so the root gets layout parameters from it.
        View root = inflater.inflate(R.layout.layout_card_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The field actionButton receives the view found under idConfirmButton.
            id = R.id.idConfirmButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.idContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.idPanelCard;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.idCardIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.idFooterBinding;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            // The nested bind runs only after all five lookups succeed. Any exception it throws
            // leaves this method directly instead of reaching the missing-id report below.
            TitleRowBinding binding_footerBinding = TitleRowBinding.bind(footerBinding);

            // Throws ClassCastException if the root view is not a ScrollView.
            return new CardPanelBinding((ScrollView) rootView, actionButton, contentLayout,
                    cardView, iconImage, binding_footerBinding);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
