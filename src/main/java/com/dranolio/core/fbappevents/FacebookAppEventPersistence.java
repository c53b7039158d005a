package com.dranolio.core.fbappevents;

/**
 * Remembers whether the install event has reached the backend. Esperandro builds
 * FacebookAppEventPersistence$$Impl from it.
 */
public interface FacebookAppEventPersistence {

    boolean installEventAlreadySent();

    void installEventAlreadySent(boolean value);
}
