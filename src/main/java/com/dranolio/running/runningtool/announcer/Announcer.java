/*
 * Declares an announcer whose pre-start and running announcements are RxJava Observables of Void.
 */
package com.dranolio.running.runningtool.announcer;

import rx.Observable;

public interface Announcer {

    void release();

    void releaseWhenFinished();

    Observable<Void> announcePreStart();

    Observable<Void> announcements();
}
