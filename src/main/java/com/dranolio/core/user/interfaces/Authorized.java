/*
 * Runtime-retained injection qualifier that separates bindings marked @Authorized from unqualified
 * bindings of the same type.
 */
package com.dranolio.core.user.interfaces;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@Documented
public @interface Authorized {

}
