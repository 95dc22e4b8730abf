/*
 * Marker annotation for classes, kept only in source and discarded at compilation.
 */
package app.marker

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class Marker
