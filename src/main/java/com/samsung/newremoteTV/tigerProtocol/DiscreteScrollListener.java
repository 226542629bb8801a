/*
 * Two argument-free callbacks marking when a scroll begins and when it ends.
 */
package com.samsung.newremoteTV.tigerProtocol;

public interface DiscreteScrollListener 
{
	public void onScrollBegins();
	public void onScrollEnds();
}
