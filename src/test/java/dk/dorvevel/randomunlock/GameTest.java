/*
 * Starts a fresh world before each test and plays it through Main's console commands. play
 * captures the printed lines, and each test then checks the players' attachment data, the client's
 * roll and the drawn frame. The server player, the client and ItemRoller.currentRollData are
 * static and shared between tests, so start rebuilds the first two and clears the roll. The wait
 * command sleeps 50 ms per tick, so the timed tests take real seconds.
 */
package dk.dorvevel.randomunlock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.dorvevel.randomunlock.client.ItemRoller;
import dk.dorvevel.randomunlock.data.PlayerAttachment;
import dk.dorvevel.randomunlock.network.RollItemPacket;
import dk.dorvevel.randomunlock.network.SyncAttachmentDataS2C;
import dk.dorvevel.randomunlock.platform.Services;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game through its start, with the mod loaded and its mixins applied.
 */
class GameTest {
	
	/**
	 * Parses to minecraft:dirt. Tests also pass it as the second argument when they unlock items
	 * directly.
	 */
	private static final ResourceLocation DIRT = ResourceLocation.parse("dirt");
	
	@BeforeEach
	void start() throws Exception {
		Main.start();
		// Without this, a roll left by an earlier test would still be seen, for example by the
		// assertNull checks.
		ItemRoller.currentRollData = null;
	}
	
	/**
	 * Works for both the server player and the client's LocalPlayer, which hold separate
	 * attachment maps.
	 */
	private static PlayerAttachment data(Player player) {
		return Services.ATTACHMENT.getPlayerAttachment(player, PlayerAttachment.ID);
	}
	
	/** Runs the commands and returns what the game printed meanwhile. */
	private static String play(String... commands) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String command : commands) Main.run(command);
		} finally {
			// Restoring in finally means a failing command does not leave System.out captured for
			// the rest of the run.
			System.setOut(console);
		}
		return printed.toString();
	}
	
	@Test
	void loadingRegistersTheAttachmentThePayloadsAndThePickupListener() {
		assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(PlayerAttachment.ID));
		assertTrue(PayloadRegistrar.PAYLOADS.keySet().containsAll(List.of(RollItemPacket.TYPE, SyncAttachmentDataS2C.TYPE)));
		ItemEntity dirt = new ItemEntity(Main.player.level(), new ItemStack(Items.DIRT));
		// The posted Pre event for dirt must come back FALSE, which shows a listener is registered
		// on the bus and refuses the item.
		assertEquals(TriState.FALSE, NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(Main.player, dirt)).getCanPickup());
	}
	
	@Test
	void pickupIsRefusedAndUnlocksARandomItemFiveSecondsLater() throws Exception {
		assertTrue(play("pickup minecraft:dirt", "wait 0.05").contains("minecraft:dirt stays on the ground"));
		Thread.sleep(5500);
		// The unlock waits for the server thread.
		assertTrue(data(Main.player).getUnlockedItems().isEmpty());
		// Ten ticks let the server's queue run, so the unlock and its chat line appear in this
		// capture.
		String chat = play("wait 0.5");
		List<ResourceLocation> unlocked = data(Main.player).getUnlockedItems();
		assertEquals(1, unlocked.size());
		Item item = BuiltInRegistries.ITEM.get(unlocked.get(0));
		assertFalse(item instanceof SpawnEggItem);
		assertTrue(chat.contains("[chat] You unlocked " + item.getDescriptionId() + " by picking up item.minecraft.dirt!"));
	}
	
	@Test
	void rollNeverLandsOnAnUnlockedItem() throws Exception {
		PlayerAttachment data = data(Main.player);
		// Every item except spawn eggs and stone is unlocked, so stone is the only item left for a
		// roll.
		BuiltInRegistries.ITEM.stream().filter(item -> !(item instanceof SpawnEggItem) && item != Items.STONE)
				.forEach(item -> data.unlockItem(BuiltInRegistries.ITEM.getKey(item), DIRT));
		// wait 6 runs 120 ticks, which is past the five seconds a roll lasts.
		play("pickup minecraft:dirt", "wait 6");
		assertTrue(data.isUnlocked(ResourceLocation.parse("stone")));
	}
	
	@Test
	void clientDrawsTheRollThenFollowsTheServersData() throws Exception {
		// Sand is unlocked only on the client's copy, so the strip the client draws must still
		// leave it out.
		data(Minecraft.getInstance().player).unlockItem(ResourceLocation.parse("sand"), DIRT);
		play("pickup minecraft:dirt", "wait 1");
		ItemRoller.Data roll = ItemRoller.currentRollData;
		assertEquals(5, roll.durationInSeconds());
		for (String left : List.of(roll.endItem().toString(), "minecraft:air", "minecraft:pig_spawn_egg", "minecraft:sand")) {
			assertFalse(roll.items().contains(ResourceLocation.parse(left)), left);
		}
		// getRGB on the TYPE_INT_RGB frame returns an opaque alpha byte, so the mask keeps only
		// the colour.
		assertEquals(0xFFD700, Minecraft.getInstance().frame.getRGB(200, 10) & 0xFFFFFF); // the centre slot's frame
		
		// Together with the earlier second, this ends the roll, and both copies then hold only the
		// end item.
		play("wait 5");
		assertNull(ItemRoller.currentRollData);
		assertEquals(List.of(roll.endItem()), data(Main.player).getUnlockedItems());
		assertEquals(List.of(roll.endItem()), data(Minecraft.getInstance().player).getUnlockedItems());
	}
	
	@Test
	void rejoiningKeepsUnlocksAndRolls() throws Exception {
		// Fills both saved fields so that rejoin's printout shows the codec's format: a map from
		// each unlocked id to the id given with it, then the rolled list.
		data(Main.player).unlockItem(DIRT, DIRT);
		data(Main.player).addRolledItem(DIRT);
		assertTrue(play("rejoin").contains("{unlocked_items={minecraft:dirt=minecraft:dirt}, rolled_items=[minecraft:dirt]}"));
		// Dirt is still unlocked after the rejoin, so the pickup goes through and no roll starts.
		assertTrue(play("pickup minecraft:dirt", "wait 0.1").contains("Picked up minecraft:dirt"));
		assertNull(ItemRoller.currentRollData);
	}
	
	@Test
	void lockedCraftingResultStaysInItsSlot() throws Exception {
		String locked = play("craft minecraft:crafting_table");
		assertTrue(locked.contains("[action bar] item.minecraft.crafting_table has not been unlocked yet."));
		assertTrue(locked.contains("stays in the result slot"));
		data(Main.player).unlockItem(ResourceLocation.parse("crafting_table"), DIRT);
		assertTrue(play("craft minecraft:crafting_table").contains("Took minecraft:crafting_table"));
		
		// A plain Slot, not a ResultSlot, must still allow taking a stick even though the stick
		// was never unlocked.
		Slot plain = new Slot(new Container(1), 0);
		plain.set(new ItemStack(Items.STICK));
		assertTrue(plain.mayPickup(Main.player));
	}
	
	@Test
	void furnaceRefusesWhatSmeltsIntoALockedItem() throws Exception {
		String locked = play("smelt minecraft:raw_iron");
		assertTrue(locked.contains("[action bar] item.minecraft.iron_ingot has not been unlocked yet."));
		assertTrue(locked.contains("did not accept"));
		// place clicks the item into the furnace's input slot, while smelt shift-moves it from
		// slot 3.
		assertTrue(play("place minecraft:raw_iron").contains("did not accept"));
		// No recipe: the furnace's own rule refuses it, and the mod says nothing.
		assertEquals("The furnace did not accept minecraft:dirt", play("smelt minecraft:dirt").strip());
		// The test expects a direct click to put dirt in, unlike the shift-move above.
		assertTrue(play("place minecraft:dirt").contains("went into the furnace"));
		data(Main.player).unlockItem(ResourceLocation.parse("iron_ingot"), DIRT);
		assertTrue(play("smelt minecraft:raw_iron").contains("went into the furnace"));
	}
	
}
