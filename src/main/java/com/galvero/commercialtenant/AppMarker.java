/*
 * Declares an empty final class with no fields or methods.
 */
package com.galvero.commercialtenant;

public final class AppMarker {
}
