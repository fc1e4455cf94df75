/*
 * Lets a message render itself in place of its standard show step.
 */
package com.landevan.locpush;

interface CustomDisplay {
    void display();
}
