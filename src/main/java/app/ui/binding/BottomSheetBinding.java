/*
 * Turns the bottom_sheet layout into one object that holds typed references to its root
 * ConstraintLayout and its eight required children, so callers skip repeated view lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each id in a fixed
 * order and stops at the first one that is absent. A missing id ends in missingId, which throws a
 * NullPointerException naming the resource, so a returned binding never holds a null reference.
 * The footer child is wrapped in its own CheckableRowBinding rather than kept as a plain View.
 */
package app.ui.binding;

import digital.neobank.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import digital.neobank.core.components.BottomFadingEdgeScrollView;


/**
 * Typed view binding for the bottom sheet layout.
 */
public final class BottomSheetBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; bind fills it by casting the view it was
     * given, so it is the same object the caller passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final FrameLayout container;

    /**
     * Built from the child with id bottomSheetFooter; that child's inner views are resolved by
     * CheckableRowBinding.bind, not by this class.
     */
    @NonNull
    public final CheckableRowBinding footerBinding;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final BottomFadingEdgeScrollView scrollView;
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null.
     */
    private BottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull FrameLayout container,
            @NonNull CheckableRowBinding footerBinding,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull LinearLayout buttonRow,
            @NonNull BottomFadingEdgeScrollView scrollView,
            @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.container = container;
        this.footerBinding = footerBinding;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.buttonRow = buttonRow;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes attachToRoot as false even when attaching, so the inflater returns the layout's
        // own root rather than the parent, which is what bind needs; a given parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // The lookups run in this order and the first absent id is the one reported, so reordering
        // them changes which name appears in the exception when several ids are missing.
        int idConfirmButton = R.id.bottomSheetConfirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, idConfirmButton);
        if (confirmButton == null) {
            return missingId(rootView, idConfirmButton);
        }

        int idContainer = R.id.bottomSheetContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, idContainer);
        if (container == null) {
            return missingId(rootView, idContainer);
        }

        int idFooter = R.id.bottomSheetFooter;
        View footerChild = ViewBindings.findChildViewById(rootView, idFooter);
        if (footerChild == null) {
            return missingId(rootView, idFooter);
        }
        CheckableRowBinding footerBinding = CheckableRowBinding.bind(footerChild);

        int idStartGuideline = R.id.bottomSheetStartGuideline;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, idStartGuideline);
        if (startGuideline == null) {
            return missingId(rootView, idStartGuideline);
        }

        int idEndGuideline = R.id.bottomSheetEndGuideline;
        Guideline endGuideline = ViewBindings.findChildViewById(rootView, idEndGuideline);
        if (endGuideline == null) {
            return missingId(rootView, idEndGuideline);
        }

        int idButtonRow = R.id.bottomSheetButtonRow;
        LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, idButtonRow);
        if (buttonRow == null) {
            return missingId(rootView, idButtonRow);
        }
        int idScrollView = R.id.bottomSheetScroll;
        BottomFadingEdgeScrollView scrollView = ViewBindings.findChildViewById(rootView, idScrollView);
        if (scrollView == null) {
            return missingId(rootView, idScrollView);
        }
        int idMessageText = R.id.bottomSheetMessage;
        AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, idMessageText);
        if (messageText == null) {
            return missingId(rootView, idMessageText);
        }

        // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
        // ClassCastException here, after all lookups have succeeded.
        return new BottomSheetBinding((ConstraintLayout) rootView, confirmButton, container, footerBinding,
                startGuideline, endGuideline, buttonRow, scrollView, messageText);
    }

    /**
     * Declared to return the binding type only so bind can write return missingId(...) as its
     * early exit; it always throws. getResourceName gives the full package:type/entry name, so the
     * message names the exact id that was not found.
     */
    @NonNull
    private static BottomSheetBinding missingId(@NonNull View rootView, int idId) {
        String missingId = rootView.getResources().getResourceName(idId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
