package com.dranolio.core.socialsharing;

import rx.Observable;

/**
 * Generic Task Interface. It is intended to return a single Object wrapped by an
 * {@link Observable}
 *
 * @param <T> the type of the result
 */
public interface Task<T> {

	/**
	 * Execute the task
	 * 
	 * @return Returns an Observable containing the result
	 */
	public Observable<T> execute();
}
