/*
 * Holds two public int constants, a and b, whose values differ by one.
 */
package com.handmark.pulltorefresh.library;

public final class w {
	public static final int a = 2130903113;
	public static final int b = 2130903114;
}
