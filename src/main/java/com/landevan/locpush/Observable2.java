/*
 * Declares an empty abstract base class with no fields or behavior.
 */
package com.landevan.locpush;

public abstract class Observable2 {}
