/*
 * A config class with no members that RuntimeWorker holds as its config.
 */
package config;

public class RuntimeConfig {
}
