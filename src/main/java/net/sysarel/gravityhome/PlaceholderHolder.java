/*
 * Declares an empty public class with no fields or methods.
 */
package net.sysarel.gravityhome;

public class PlaceholderHolder {

}
