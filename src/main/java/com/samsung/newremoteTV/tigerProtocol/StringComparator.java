package com.samsung.newremoteTV.tigerProtocol;

/**
 * Null-safe comparisons used to decide whether newly received metadata is
 * equivalent to the metadata that is shown.
 */
public class StringComparator {

	// both null, or equal ignoring case (the protocol values are case-insensitive)
	public static boolean stringsNullEqual(String first, String second) {
		if (first == null) {
			return second == null;
		}
		return first.equalsIgnoreCase(second);
	}

	// both null, or equal
	public static boolean objectsEqual(Object first, Object second) {
		if (first == null) {
			return second == null;
		}
		return first.equals(second);
	}
}
