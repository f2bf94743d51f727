/*
 * Holds a no-op init hook that the mod constructor calls at startup.
 */
package dk.dorvevel.randomunlock;

public class CommonClass {
	
	public static void init() {
	}
	
}
