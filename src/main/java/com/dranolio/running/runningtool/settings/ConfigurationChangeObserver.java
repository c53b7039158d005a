/*
 * Broadcasts personal-data changes: a producer calls onNext on the public subject, and listeners
 * get, through a read-only view, only the events sent after they subscribe.
 */
package com.dranolio.running.runningtool.settings;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ConfigurationChangeObserver {
    public PublishSubject<Void> personalData = PublishSubject.create();

    public Observable<Void> registerForPersonalDataChange() {
        return personalData.asObservable();
    }
}
