/*
 * Declares an empty class with no fields or methods.
 */
package com.obtavel.statistics.tools;

public class StringTolls {
}
