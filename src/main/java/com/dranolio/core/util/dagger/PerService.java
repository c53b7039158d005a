/*
 * Runtime-retained javax.inject scope annotation that Dagger can attach to components and
 * bindings.
 */
package com.dranolio.core.util.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {
}
