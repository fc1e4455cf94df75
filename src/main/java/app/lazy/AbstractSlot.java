/*
 * An empty package-private subclass of Slot that adds no fields or methods.
 */
package app.lazy;

import app.concurrent.Slot;

abstract class AbstractSlot<T>  extends Slot<T>{

}
