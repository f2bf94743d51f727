/*
 * Shared mod id, display name, and a logger named by that display name.
 */
package dk.dorvevel.randomunlock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
	
	public static final String MOD_ID = "randomunlock";
	public static final String MOD_NAME = "Random Unlock";
	
	public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
	
}
