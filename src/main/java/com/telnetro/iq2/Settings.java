/*
 * Build-wide constants: a certificate-acceptance flag and the collections API version segment.
 */
package com.telnetro.iq2;

public class Settings {
    public static final boolean ACCEPT_ALL_CERTS = false;
    public static final String PRONTO_COLLECTIONS_VERSION = "V1";
}
