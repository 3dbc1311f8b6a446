package com.telnetro.iq2.utils;

import io.reactivex.functions.Consumer;

/**
 * Same as the default Consumer, but accept does not declare a checked exception.
 */
public interface PlainConsumer<T> extends Consumer<T> {
    /**
     * Redeclaring accept without a throws clause lets callers invoke it without catching
     * Exception.
     */
    @Override
    void accept(T t);
}
