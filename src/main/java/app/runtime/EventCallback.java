/*
 * Callback that receives an event record together with an integer value.
 */
package app.runtime;

import event.EventRecord;

public interface EventCallback {
    void onEvent(EventRecord event, int value);
}
