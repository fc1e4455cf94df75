/*
 * Abstract type with no fields or methods; a subclass gains only this type.
 */
package com.landevan.locpush;

public abstract class AbstractBaseRecord {
}
