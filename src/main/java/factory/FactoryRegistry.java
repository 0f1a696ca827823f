/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package factory;

public class FactoryRegistry {
}
