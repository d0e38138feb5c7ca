package com.fenvoza.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands in for the host platform: how the form fields of a UI method are checked.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Verify {
	boolean ignoreAll() default false;
}
