/*
 * Declares a public class that has no fields or methods.
 */
package cz.norsavo.memorix.util;

public class InAppPaymentsUtil {

}
