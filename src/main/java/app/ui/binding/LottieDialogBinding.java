/*
 * Binds lottie_dialog_layout, a NestedScrollView root with two buttons, a Lottie animation view
 * and three text views. inflate builds the tree and calls bind. bind resolves the six child views
 * in a fixed order and fails with the resource name of the first absent id. The scrollContent
 * field is filled from the root itself, so it needs no lookup and can never cause a failure.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieDialogBinding implements ViewBinding {
	private final NestedScrollView rootView;
	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final LottieAnimationView animationView;
	/**
	 * Same object as the root; it is never searched for by id.
	 */
	public final NestedScrollView scrollContent;
	/**
	 * Declared as TextView rather than MaterialTextView, so the cast in bind accepts any TextView
	 * subclass.
	 */
	public final TextView statusText;
	public final MaterialTextView messageText;
	public final MaterialTextView footerText;
	private LottieDialogBinding(NestedScrollView rootView,
			MaterialButton primaryButton,
			MaterialButton secondaryButton,
			LottieAnimationView animationView,
			NestedScrollView scrollContent,
			TextView statusText,
			MaterialTextView messageText,
			MaterialTextView footerText) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.animationView = animationView;
		this.scrollContent = scrollContent;
		this.statusText = statusText;
		this.messageText = messageText;
		this.footerText = footerText;
	}
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
	public static LottieDialogBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	public static LottieDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so that the root itself is returned; attaching by hand with a null
		// parent throws NullPointerException.
		View root = inflater.inflate(R.layout.lottie_dialog_layout, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	public static LottieDialogBinding bind(View rootView) {
		int id;
		id = R.id.idPrimaryButton;
		MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (primaryButton != null) {
			id = R.id.idSecondaryButton;
			MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton != null) {
				id = R.id.idAnimationView;
				LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
				if (animationView != null) {
					// Taken from the root between lookups. id is not changed here, so it still
					// names idAnimationView until the next assignment.
					NestedScrollView scrollContent = (NestedScrollView) rootView;
					id = R.id.idStatusText;
					TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
					if (statusText != null) {
						id = R.id.idMessageText;
						MaterialTextView messageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
						if (messageText != null) {
							id = R.id.idFooterText;
							MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
							if (footerText != null) {
								// The root and scrollContent are the same NestedScrollView, passed
								// twice.
								return new LottieDialogBinding((NestedScrollView) rootView,
									primaryButton,
									secondaryButton,
									animationView,
									scrollContent,
									statusText,
									messageText,
									footerText
								);
							}
						}
					}
				}
			}
		}
		// Reached when any of the six lookups returns null. For example, if only idFooterText is
		// absent, id equals R.id.idFooterText and its name goes into the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
