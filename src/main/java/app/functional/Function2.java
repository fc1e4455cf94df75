/*
 * Declares a two-argument callback over untyped Objects that returns an Object.
 */
package app.functional;

import function.BaseFunction;

public interface Function2 extends BaseFunction {
    Object invoke(Object arg1, Object arg2);
}
