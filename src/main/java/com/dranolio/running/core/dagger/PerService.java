/*
 * A second javax.inject scope annotation, distinct from PerActivity and also retained at runtime.
 */
package com.dranolio.running.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
