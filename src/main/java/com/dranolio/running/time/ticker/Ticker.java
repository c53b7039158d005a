/*
 * Source of tick events, each emitted as a null Void value.
 */
package com.dranolio.running.time.ticker;

import rx.Observable;

public interface Ticker {
    Observable<Void> ticks();
}
