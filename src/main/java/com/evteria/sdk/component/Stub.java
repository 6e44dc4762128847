/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.evteria.sdk.component;

public class Stub {
}
