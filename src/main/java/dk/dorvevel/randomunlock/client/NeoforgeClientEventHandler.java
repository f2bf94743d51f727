/*
 * Client-only subscriber that draws the item roller after the in-game GUI renders each frame. The
 * roller returns early when no roll is active.
 */
package dk.dorvevel.randomunlock.client;

import dk.dorvevel.randomunlock.Constants;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = Constants.MOD_ID, value = Dist.CLIENT)
public class NeoforgeClientEventHandler {
	
	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		ItemRoller.renderItemRoller(event.getGuiGraphics());
	}
	
}
