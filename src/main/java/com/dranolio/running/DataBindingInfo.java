/*
 * An empty class that declares no fields, methods or behavior.
 */
package com.dranolio.running;

public class DataBindingInfo {
}
