/*
 * Empty package-private abstract class that NumberUtil extends; it adds no members.
 */
package app.math;

abstract class PlatformHelper {
}
