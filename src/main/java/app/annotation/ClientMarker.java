/*
 * Declares an empty annotation type; with no @Retention it keeps class-file retention and is not
 * seen by runtime reflection.
 */
package app.annotation;

public @interface ClientMarker {
}
