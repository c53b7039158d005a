/*
 * Overloads of d, i, w and e take a String or Object tag, a message and optionally a Throwable.
 * Every body, including init, is empty, so each call returns at once and writes nothing.
 */
package com.dranolio.running.core.utils;

public class L {

	public static void init() {
	}

	public static void d(Object tag, String message) {

	}

	public static void d(String tag, String message) {

	}

	public static void i(String tag, String message) {

	}

	public static void e(String tag, String message) {

	}

	public static void w(Object tag, String message) {

	}

	public static void w(String tag, String message) {

	}

	public static void e(Object tag, String message) {

	}

	public static void e(String tag, String message, Throwable throwable) {

	}

	public static void e(Object tag, String message, Throwable throwable) {

	}

	public static void d(String tag, String message, Throwable throwable) {

	}

	public static void i(String tag, String message, Throwable throwable) {

	}
}
