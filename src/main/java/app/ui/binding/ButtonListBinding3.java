/*
 * Holds typed references to the views of button_list_layout3, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves the
 * action button and the list by id, or throws with the resource name of the id it could not find.
 * Once built, the object's fields all point into that single tree.
 */
package app.ui.binding;

import digital.neobank.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding layout صفحه با دکمه اکشن و RecyclerView.
 */
public final class ButtonListBinding3 implements ViewBinding {
	private final NestedScrollView rootView;
	public final MaterialButton actionButton;
	public final RecyclerView listView;
	/**
	 * This is the same object as the root, because bind passes the cast root for both arguments.
	 */
	public final NestedScrollView contentScroll;
	
	private ButtonListBinding3(NestedScrollView rootView,
	                           MaterialButton actionButton,
	                           RecyclerView listView,
	                           NestedScrollView contentScroll) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.listView = listView;
		this.contentScroll = contentScroll;
	}
	
	@Override
	public NestedScrollView getRoot() {
		return rootView;
	}
	
	public static ButtonListBinding3 inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	public static ButtonListBinding3 inflate(LayoutInflater inflater,
	                                         ViewGroup parent,
	                                         boolean attachToParent) {
		// attachToRoot is false so that the inflater returns the layout's own root, which bind can
		// then cast, while the parent still supplies layout params. Attaching is done by hand
		// below, so attachToParent true with a null parent throws NullPointerException.
		View view = inflater.inflate(R.layout.button_list_layout3, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	
	public static ButtonListBinding3 bind(View view) {
		// Set before each lookup, so the exception names the first required view that was not
		// found.
		int id;
		
		id = R.id.idActionButton;
		MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
		if (actionButton != null) {
			id = R.id.idButtonListView;
			RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
			if (listView != null) {
				return new ButtonListBinding3((NestedScrollView) view, actionButton, listView, (NestedScrollView) view);
			}
		}
		
		throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
	}
}
