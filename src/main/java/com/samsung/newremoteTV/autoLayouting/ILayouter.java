/*
 * Declares the single operation for filling a template view from a Model within a holder id.
 */
package com.samsung.newremoteTV.autoLayouting;

import android.view.View;

import com.samsung.newremoteTV.autoLayouting.Model.Model;

public interface ILayouter
{
	
	public View applyLayoutForModel(Model device, View viewParent, int idHolder);
}
