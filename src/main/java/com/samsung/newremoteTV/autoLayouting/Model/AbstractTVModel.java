/*
 * Declares a single fill method that produces a Model instance.
 */
package com.samsung.newremoteTV.autoLayouting.Model;

public interface  AbstractTVModel {
	public Model fill();
}
