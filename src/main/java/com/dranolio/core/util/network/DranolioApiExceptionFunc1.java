/*
 * Maps a failure to an error Observable, in the shape RxJava's onErrorResumeNext takes. An
 * HttpException whose body the given converter turns into an ErrorResponse is replaced by a
 * DranolioApiException; every other case re-emits the original throwable, so the stream still ends
 * in an error.
 */
package com.dranolio.core.util.network;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public final class DranolioApiExceptionFunc1<T>
        implements Func1<Throwable, Observable<T>> {

    public static <U> DranolioApiExceptionFunc1<U> newInstance(
            Converter<ResponseBody, ? extends ErrorResponse> errorConverter) {
        return new DranolioApiExceptionFunc1<U>(errorConverter);
    }

    private final Converter<ResponseBody, ? extends ErrorResponse> mErrorConverter;

    private DranolioApiExceptionFunc1(Converter<ResponseBody, ? extends ErrorResponse> errorConverter) {
        mErrorConverter = errorConverter;
    }

    @Override
    public Observable<T> call(Throwable throwable) {
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            final ResponseBody errorBody = httpException.response().errorBody();
            try {
                final ErrorResponse errorResponse = mErrorConverter.convert(errorBody);
                // A null parse result or any conversion failure falls back to the original
                // HttpException rather than losing the error.
                return errorResponse == null ? Observable.<T>error(throwable) :
                        Observable.<T>error(new DranolioApiException(httpException, errorResponse));
            } catch (Exception e) {
                return Observable.<T>error(throwable);
            }
        } else {
            return Observable.error(throwable);
        }
    }
}
