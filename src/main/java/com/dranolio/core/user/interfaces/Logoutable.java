/*
 * Single-operation contract for logging out, reported through an Observable.
 */
package com.dranolio.core.user.interfaces;

import rx.Observable;

public interface Logoutable {

    Observable<Void> logout();

}
