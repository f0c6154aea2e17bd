/*
 * Starts one 1.11 server with an admin player shared by every test. Each test calls VersionBridge
 * or PlayerUtil and reads what the StandInPlayer recorded in chat, titles, particles or sounds.
 * Most assertions look only at the newest recorded entry, through last, so earlier tests do not
 * affect a later result. The item tests inspect the tags kept by StandInItemMeta.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ItemAttribute;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.util.PlayerUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInItemMeta;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * One test for each family of version handlers, run through VersionBridge on a 1.11 server.
 */
public class VersionBridgeTest {

	private static StandInServer server;
	private static StandInPlayer player;
	private static World world;
	private static Location place;

	@BeforeClass
	public static void setUp() throws Exception {
		server = Host.start("v1_11_R1", null);
		player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5, "acidrain.admin");
		world = server.getWorld("world");
		// Used as the target of particles, sounds and spawned entities, so its coordinates appear
		// in the recorded strings.
		place = new Location(world, 2.5, 65, 3.5);
	}

	@Test
	public void chatAdapterDeliversChatLinesWithTheirTooltipText() {
		// Host.run returns only the lines this one command produced.
		assertTrue(Host.joined(Host.run(player, "acidrain about")).contains("Plugin: AcidRain"));

		VersionBridge.sendChatMessage(player, "&aRain <tooltip=Stay inside>&e[?]</tooltip>");
		// Colour codes and tooltip tags are stripped, leaving only the visible text.
		assertEquals("Rain [?]", last(player.getReceivedChat()));
	}

	@Test
	public void chatSenderShowsTheTextOnTheActionBar() {
		VersionBridge.sendMessage(player, "&cTake \"cover\"");
		// sendMessage is expected on the action bar, with colour codes removed and quotes kept.
		assertEquals("actionbar: Take \"cover\"", last(player.getReceivedTitles()));
	}

	@Test
	public void particleSenderSendsTypeCountAndPlace() {
		VersionBridge.sendParticle(player, ParticleType.SLIME, place, 12, 0.5, 0.5, 0.5, 0.1F);
		// Offsets and speed are not part of the recorded string; only type, count and position
		// are.
		assertEquals("SLIME 12 2.5 65.0 3.5", last(player.getReceivedParticles()));
	}

	@Test
	public void soundSenderPlaysTheSoundKey() {
		VersionBridge.playSound(player, place, SoundEffect.BLOCK_WATERLILY_PLACE, 1, 1);
		// On 1.11 the dotted sound key is what is expected.
		assertEquals("block.waterlily.place 2.5 65.0 3.5", last(player.getReceivedSounds()));
	}

	@Test
	public void titleSenderShowsTheTitleAndTheActionBarTakesTheSubtitle() {
		PlayerUtil.sendTitle(player, "&cAcid", 5, 20, 5);
		assertEquals("title: Acid", last(player.getReceivedTitles()));
		PlayerUtil.sendSubtitle(player, "Rain", 5, 20, 5);
		// The subtitle is expected on the action bar, not as a title subtitle.
		assertEquals("actionbar: Rain", last(player.getReceivedTitles()));
	}

	@Test
	public void tpsProviderReadsTheServersRecentTicks() {
		// Writes into the array the server hands out, so the expected 17.5 shows that the bridge
		// reads the first slot of that same array.
		server.getRecentTps()[0] = 17.5;
		assertEquals(17.5, VersionBridge.getTps(), 0.0);
	}

	@Test
	public void materialFilterAndEntityMatcherSortWhatThePluginActsOn() {
		assertTrue(VersionBridge.isMaterialAllowed(Material.STONE));
		assertFalse(VersionBridge.isMaterialAllowed(Material.AIR));
		assertTrue(VersionBridge.isMaterialBlocked(Material.BARRIER));
		// Blocking is a separate check from allowing: stone passes the allowed check and is not
		// blocked.
		assertFalse(VersionBridge.isMaterialBlocked(Material.STONE));

		assertTrue(VersionBridge.isEntityAllowed(world.spawnEntity(place, EntityType.ZOMBIE)));
		// Armour stands and arrows are expected to be excluded from the entities the plug-in acts
		// on.
		assertFalse(VersionBridge.isEntityAllowed(world.spawnEntity(place, EntityType.ARMOR_STAND)));
		assertFalse(VersionBridge.isEntityTypeAllowed(EntityType.ARROW));
	}

	@Test
	public void enchantmentResolverKnowsTheVersionsNames() {
		assertNotNull(VersionBridge.getEnchantment("mending"));
		assertNull(VersionBridge.getEnchantment("shiny"));
	}

	@Test
	public void itemBuilderWritesAttributesAndBooks() {
		ItemStack sword = new ItemStack(Material.STONE);
		VersionBridge.applyAttribute(sword, ItemAttribute.DAMAGE, 4.0, EquipmentSlot.MAINHAND);
		// The message argument prints the tags if the assertion fails.
		assertTrue(String.valueOf(tags(sword)), String.valueOf(tags(sword)).contains("generic.attackDamage"));
		VersionBridge.clearItemAttributes(sword);
		// Clearing is expected to remove the attack damage attribute written above.
		assertFalse(String.valueOf(tags(sword)).contains("generic.attackDamage"));

		ItemStack book = VersionBridge.createBook("Guide", 1, "Acid Rain", "Torvovan", "Stay inside.");
		assertEquals(Material.WRITTEN_BOOK, book.getType());
		VersionBridge.openBook(book, player);
		// Opening the book is recorded as a title entry carrying the book's title.
		assertEquals("book: Acid Rain", last(player.getReceivedTitles()));
	}

	@Test
	public void equipmentAccessorReadsAndWritesSlots() {
		ItemStack helmet = new ItemStack(Material.GLASS);
		VersionBridge.setEquipment(player, helmet, EquipmentSlot.HELMET);
		assertEquals(helmet, VersionBridge.getEquipment(player, EquipmentSlot.HELMET));

		ItemStack shield = new ItemStack(Material.STONE);
		// Writes through the int slot id overload and reads back through the enum overload.
		VersionBridge.setEquipment(player, shield, EquipmentSlot.OFFHAND.getId());
		assertEquals(shield, VersionBridge.getEquipment(player, EquipmentSlot.OFFHAND));
	}

	@Test
	public void blockBreakSenderAnimatesTheBlock() {
		Entity entity = world.spawnEntity(place, EntityType.EXPERIENCE_ORB);
		// Sends from the orb entity to a collection holding only this player, at stage 3, for the
		// block at 4, 63, 5.
		VersionBridge.sendBlockBreakAnimation(entity, PlayerUtil.toCollection(player), world.getBlockAt(4, 63, 5), 3);
		assertEquals("blockbreak: 4 63 5 3", last(player.getReceivedTitles()));
	}

	private static Object tags(ItemStack item) {
		// The cast holds only because this server hands out StandInItemMeta.
		return ((StandInItemMeta) item.getItemMeta()).getTags();
	}

	private static String last(java.util.List<String> list) {
		// Returns null for an empty list, so an assertion fails with a message instead of an index
		// exception.
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}
}
