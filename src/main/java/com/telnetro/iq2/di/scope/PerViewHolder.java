package com.telnetro.iq2.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope: one instance per view holder component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerViewHolder {
}
