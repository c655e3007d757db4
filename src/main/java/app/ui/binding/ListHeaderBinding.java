/*
 * Binds list_header_layout, a NestedScrollView root holding an image, a ConstraintLayout
 * container, a divider, a RecyclerView and six text views. Callers normally go through inflate,
 * which passes the new tree to bind. bind checks the ten ids in declaration order, one nested null
 * check per view, and returns a binding only if every lookup succeeds. A layout change that drops
 * or renames one of these ids makes bind throw at runtime rather than return a partial binding.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
	private final NestedScrollView rootView;
	public final ImageView imageView;
	public final ConstraintLayout container;
	/**
	 * Typed as plain View, so the divider's widget class in the layout can change without breaking
	 * the binding.
	 */
	public final View divider;
	public final MaterialTextView labelOne;
	public final MaterialTextView labelTwo;
	public final RecyclerView listView;
	public final MaterialTextView textOne;
	public final MaterialTextView textTwo;
	public final MaterialTextView textThree;
	public final MaterialTextView textFour;
	/**
	 * Takes the root plus the ten children, in the same order that bind finds them.
	 */
	private ListHeaderBinding(NestedScrollView rootView,
			ImageView imageView,
			ConstraintLayout container,
			View divider,
			MaterialTextView labelOne,
			MaterialTextView labelTwo,
			RecyclerView listView,
			MaterialTextView textOne,
			MaterialTextView textTwo,
			MaterialTextView textThree,
			MaterialTextView textFour) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.container = container;
		this.divider = divider;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.listView = listView;
		this.textOne = textOne;
		this.textTwo = textTwo;
		this.textThree = textThree;
		this.textFour = textFour;
	}
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
	public static ListHeaderBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that the NestedScrollView root is returned for bind to cast;
		// attachToParent true with a null parent fails on addView.
		View root = inflater.inflate(R.layout.list_header_layout, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}
	public static ListHeaderBinding bind(View rootView) {
		// Always holds the id of the lookup in progress, which is how the final exception knows
		// which view was absent.
		int id;
		id = R.id.idHeaderImage;
		ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
		if (imageView != null) {
			id = R.id.idContainer;
			ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (container != null) {
				id = R.id.idDivider;
				// No cast here, so any view type carrying idDivider is accepted.
				View divider = ViewBindings.findChildViewById(rootView, id);
				if (divider != null) {
					id = R.id.idHeaderLabelOne;
					MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
					if (labelOne != null) {
						id = R.id.idHeaderLabelTwo;
						MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
						if (labelTwo != null) {
							id = R.id.idListView;
							RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
							if (listView != null) {
								id = R.id.idTextOne;
								MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
								if (textOne != null) {
									id = R.id.idTextTwo;
									MaterialTextView textTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
									if (textTwo != null) {
										id = R.id.idTextThree;
										MaterialTextView textThree = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
										if (textThree != null) {
											id = R.id.idTextFour;
											MaterialTextView textFour = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
											if (textFour != null) {
												// Reached only after all ten lookups returned
												// non-null; the root cast throws ClassCastException
												// if the layout root is not a NestedScrollView.
												return new ListHeaderBinding((NestedScrollView) rootView,
													imageView,
													container,
													divider,
													labelOne,
													labelTwo,
													listView,
													textOne,
													textTwo,
													textThree,
													textFour
												);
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
		// getResourceName turns the numeric id back into its resource name. For example, if the
		// first nine views exist but idTextThree does not, the message carries the name of
		// idTextThree.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
