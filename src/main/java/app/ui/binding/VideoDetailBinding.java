/*
 * Binds video_detail_layout, whose root is a ScrollView rather than the NestedScrollView used by
 * the other bindings in this package. The root holds two buttons, a ConstraintLayout, an image, a
 * CustomLoading view, a title, an ExoPlayer PlayerView and a card. inflate builds the tree and
 * passes it to bind. bind resolves all eight children in order and either returns a binding over
 * the complete set or throws, naming the first absent id.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import digital.neobank.core.components.loading.CustomLoading;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDetailBinding implements ViewBinding {
	/**
	 * getRoot returns this as a ScrollView, so callers get the platform ScrollView API rather than
	 * NestedScrollView.
	 */
	private final ScrollView rootView;
	public final MaterialButton actionButton;
	public final ConstraintLayout layoutContainer;
	public final MaterialButton secondaryButton;
	public final AppCompatImageView imageView;
	/**
	 * bind casts the view found under idLoadingView to CustomLoading, so the layout must use that
	 * class or a subclass.
	 */
	public final CustomLoading loadingView;
	public final MaterialTextView titleText;
	/**
	 * An ExoPlayer PlayerView; bind only locates it and does not create or attach a player.
	 */
	public final PlayerView playerView;
	public final MaterialCardView cardView;
	private VideoDetailBinding(ScrollView rootView,
			MaterialButton actionButton,
			ConstraintLayout layoutContainer,
			MaterialButton secondaryButton,
			AppCompatImageView imageView,
			CustomLoading loadingView,
			MaterialTextView titleText,
			PlayerView playerView,
			MaterialCardView cardView) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.layoutContainer = layoutContainer;
		this.secondaryButton = secondaryButton;
		this.imageView = imageView;
		this.loadingView = loadingView;
		this.titleText = titleText;
		this.playerView = playerView;
		this.cardView = cardView;
	}
	@Override
	public ScrollView getRoot() {
		return rootView;
	}
	public static VideoDetailBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	public static VideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching so that the ScrollView root is returned for bind;
		// attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.video_detail_layout, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	public static VideoDetailBinding bind(View rootView) {
		// Tracks the lookup in progress so that the exception below can name it.
		int id;
		id = R.id.idVideoActionButton;
		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (actionButton != null) {
			id = R.id.idLayoutContainer;
			ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (layoutContainer != null) {
				id = R.id.idVideoSecondaryButton;
				MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
				if (secondaryButton != null) {
					id = R.id.idImageView;
					AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
					if (imageView != null) {
						id = R.id.idLoadingView;
						// The cast happens before the null check, so a view of another class under
						// idLoadingView throws ClassCastException rather than the missing-view
						// exception.
						CustomLoading loadingView = (CustomLoading) ViewBindings.findChildViewById(rootView, id);
						if (loadingView != null) {
							id = R.id.idTitleText;
							MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
							if (titleText != null) {
								id = R.id.idPlayerView;
								PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
								if (playerView != null) {
									id = R.id.idCardView;
									MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
									if (cardView != null) {
										// Reached only after all eight lookups succeed; a root
										// that is not a ScrollView throws ClassCastException at
										// this cast.
										return new VideoDetailBinding((ScrollView) rootView,
											actionButton,
											layoutContainer,
											secondaryButton,
											imageView,
											loadingView,
											titleText,
											playerView,
											cardView
										);
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if every view up to idTitleText is found but idPlayerView is absent, id
		// holds R.id.idPlayerView and its resource name ends the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
