/*
 * Single-method contract for turning a value of one type into another, used here to turn floats
 * into display strings.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

public interface ValueFormatter<T, S> {

    S format(T value);
}
