/*
 * Discards each value by returning null, turning any Observable<T> into an Observable<Void>
 * through map.
 */
package com.dranolio.core.util;

import rx.functions.Func1;

public final class MapToVoidFunc1<T> implements Func1<T, Void> {

    private MapToVoidFunc1() {
    }

    public static <T> Func1<T, Void> create() {
        return new MapToVoidFunc1<T>();
    }

    @Override
    public Void call(T t) {
        return null;
    }
}
