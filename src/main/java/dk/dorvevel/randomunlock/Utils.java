/*
 * Builds a resource location in this mod's namespace from the given path.
 */
package dk.dorvevel.randomunlock;

import net.minecraft.resources.ResourceLocation;

public class Utils {
	
	public static ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, path); }
	
}
