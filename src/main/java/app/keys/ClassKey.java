/*
 * A class with no fields or methods; instances differ only by identity.
 */
package app.keys;

public class ClassKey {
}
