package dk.dorvevel.randomunlock.platform.services;

/**
 * A simple helper service to get the platform name.
 */
public interface IPlatformHelper {

    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Get the name of the current environment type.
     *
     * @return The name of the environment name.
     */
    default String getEnvironmentName() {
        // Derived only from isDevelopmentEnvironment(), so implementations need override just that
        // method to change both results.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
