package net.tsz.afinal;

/**
 * Replacement of afinal's FinalHttp (not served): only ever held in a field, no member is called.
 */
public class FinalHttp {
}
