/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package com.valmenex;

public abstract class BaseMarker {
}
