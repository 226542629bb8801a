/*
 * Callback run when a native image request task finishes, so the next queued request can start.
 */
package com.samsung.newremoteTV;

interface INativeDownloadedAsync {
	public void nativeDownloadCallback(boolean isHPTask);
}
