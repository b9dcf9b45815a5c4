/*
 * Declares an empty public class with no fields or methods, so it holds no state or behavior.
 */
package ir.altero.azhir;

public class taghir {
}
