/*
 * Contract for queueing background work identified by a timeout and an id.
 */
package com.landevan.locpush;

interface Scheduler {
    void schedule(int timeout, int id);
}
