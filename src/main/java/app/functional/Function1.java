/*
 * Declares a one-argument callback that takes and returns untyped Objects.
 */
package app.functional;

import function.BaseFunction;

public interface Function1 extends BaseFunction {

    Object invoke(Object arg);

}
