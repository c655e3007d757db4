/*
 * Binds list_footer_layout, whose NestedScrollView root must contain a button, a RecyclerView and
 * two text views. inflate creates the tree and delegates to bind. bind looks up each view in a
 * fixed order and constructs the binding only when all four are present. Otherwise it throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFooterBinding implements ViewBinding {
	/**
	 * Kept private and reached through getRoot, while the child views are public final fields.
	 */
	private final NestedScrollView rootView;
	public final MaterialButton actionButton;
	public final RecyclerView listView;
	public final MaterialTextView labelOne;
	public final MaterialTextView labelTwo;
	
	private ListFooterBinding(NestedScrollView rootView,
	                          MaterialButton actionButton,
	                          RecyclerView listView,
	                          MaterialTextView labelOne,
	                          MaterialTextView labelTwo) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.listView = listView;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
	}
	
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
	
	public static ListFooterBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	public static ListFooterBinding inflate(LayoutInflater inflater,
	                                        ViewGroup parent,
	                                        boolean attachToParent) {
		// Inflated unattached so that the returned view is the layout root; attaching afterwards
		// still requires a non-null parent.
		View view = inflater.inflate(R.layout.list_footer_layout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	
	public static ListFooterBinding bind(View view) {
		// Updated before each lookup. For example, if the button and the list are found but
		// idLabelOne is not, the nested ifs fall through with id equal to R.id.idLabelOne, and the
		// message names that resource.
		int id;
		
		id = R.id.idPrimaryButton;
		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
		if (actionButton != null) {
			id = R.id.idFooterListView;
			RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (listView != null) {
				id = R.id.idLabelOne;
				MaterialTextView labelOne = (MaterialTextView) ViewBindings.findChildViewById(view, id);
				if (labelOne != null) {
					id = R.id.idLabelTwo;
					MaterialTextView labelTwo = (MaterialTextView) ViewBindings.findChildViewById(view, id);
					if (labelTwo != null) {
						// The cast assumes the layout root is a NestedScrollView; any other root
						// type throws ClassCastException here.
						return new ListFooterBinding((NestedScrollView) view,
							actionButton,
							listView,
							labelOne,
							labelTwo
						);
					}
				}
			}
		}
		
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
