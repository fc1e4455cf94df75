/*
 * Declares a callback that takes no arguments and returns an untyped Object.
 */
package app.functional;

import function.BaseFunction;

public interface Function0 extends BaseFunction {
    Object invoke();
}
