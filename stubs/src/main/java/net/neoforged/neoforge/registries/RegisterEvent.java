// Stand-in for NeoForge 21.1's RegisterEvent: fired on each mod bus when registries take their entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
