/*
 * A config class with no members; StaticFactory creates a new one for every non-zero kind.
 */
package config;

public class AssetPackConfig {
}
