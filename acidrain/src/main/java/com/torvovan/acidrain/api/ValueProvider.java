/*
 * Declares a single source of a double value, read through getValue.
 */
package com.torvovan.acidrain.api;

public interface ValueProvider {
    double getValue();
}
