package com.fenvoza.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands in for the host platform: the right a UI method needs; empty for any signed-in user.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Priv {
	String value() default "";
}
