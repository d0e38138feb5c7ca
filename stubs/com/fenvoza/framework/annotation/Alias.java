package com.fenvoza.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stands in for the host platform: the name by which the screens call a UI class.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
	String value();
}
