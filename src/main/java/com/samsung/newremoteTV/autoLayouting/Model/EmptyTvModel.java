/*
 * Supplies a Model accessor whose getInstance always returns null.
 */
package com.samsung.newremoteTV.autoLayouting.Model;

public class EmptyTvModel {

	public static Model getInstance() {
		return null;
	}
}
