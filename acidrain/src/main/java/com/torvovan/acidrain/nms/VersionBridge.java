/*
 * Routes chat, broadcasts, titles, particles, sounds, block-break animation, equipment, entity and
 * material checks, enchantments, item attributes, books and TPS to handler objects picked for the
 * server's NMS version. setup() reads PluginCore.nmsVersion and fills the twelve static handler
 * fields; each public method reaches a null check of the handler it needs and either delegates or
 * falls back. Before setup() runs, or on a version with no branch, sends do nothing, lookups give
 * null or false, and getTps gives 20.0. Overloads wrap a single Player into a collection and
 * resolve sound or particle names to enum values first.
 */
package com.torvovan.acidrain.nms;

import com.torvovan.acidrain.api.version.BukkitEquipmentAccessor;
import com.torvovan.acidrain.api.version.ChatAdapter1_10R1;
import com.torvovan.acidrain.api.version.ChatAdapter1_11R1;
import com.torvovan.acidrain.api.version.ChatAdapter1_7R1;
import com.torvovan.acidrain.api.version.ChatAdapter1_7R2;
import com.torvovan.acidrain.api.version.ChatAdapter1_7R3;
import com.torvovan.acidrain.api.version.ChatAdapter1_7R4;
import com.torvovan.acidrain.api.version.ChatAdapter1_8R1;
import com.torvovan.acidrain.api.version.ChatAdapter1_8R2;
import com.torvovan.acidrain.nms.handler.version.ChatAdapter1_8R3;
import com.torvovan.acidrain.nms.handler.version.ChatAdapter1_9R1;
import com.torvovan.acidrain.nms.handler.version.ChatAdapter1_9R2;
import com.torvovan.acidrain.nms.handler.version.ChatSenderV1_10_R1;
import com.torvovan.acidrain.nms.handler.version.ChatSenderV1_11_R1;
import com.torvovan.acidrain.nms.handler.version.ChatSenderV1_7_R1;
import com.torvovan.acidrain.nms.handler.version.ChatSenderV1_7_R2;
import com.torvovan.acidrain.api.version.ChatSenderV1_7_R3;
import com.torvovan.acidrain.api.version.ChatSenderV1_7_R4;
import com.torvovan.acidrain.api.version.ChatSenderV1_8_R1;
import com.torvovan.acidrain.api.version.ChatSenderV1_8_R2;
import com.torvovan.acidrain.api.version.ChatSenderV1_8_R3;
import com.torvovan.acidrain.api.version.ChatSenderV1_9_R1;
import com.torvovan.acidrain.api.version.ChatSenderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.EntityMatcherV1_10;
import com.torvovan.acidrain.nms.handler.version.EntityMatcherV1_11;
import com.torvovan.acidrain.nms.handler.version.EntityMatcherV1_7;
import com.torvovan.acidrain.nms.handler.version.EntityMatcherV1_8;
import com.torvovan.acidrain.nms.handler.version.EntityMatcherV1_9;
import com.torvovan.acidrain.nms.handler.version.MaterialFilterV1_10;
import com.torvovan.acidrain.nms.handler.version.MaterialFilterV1_11;
import com.torvovan.acidrain.nms.handler.version.MaterialFilterV1_7;
import com.torvovan.acidrain.nms.handler.version.MaterialFilterV1_8;
import com.torvovan.acidrain.nms.handler.version.MaterialFilterV1_9;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_10_R1;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_11_R1;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_7_R1;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_7_R2;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_7_R3;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_7_R4;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_8_R1;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_8_R2;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_8_R3;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_9_R1;
import com.torvovan.acidrain.nms.handler.version.ParticleSenderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_8_R1;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_8_R2;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_8_R3;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_9_R1;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_10_R1;
import com.torvovan.acidrain.nms.handler.version.ItemBuilderV1_11_R1;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_8_R1;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_8_R2;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_8_R3;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_9_R1;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_10_R1;
import com.torvovan.acidrain.nms.handler.version.TitleSenderV1_11_R1;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_7_R1;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_7_R2;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_7_R3;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_7_R4;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_8_R1;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_8_R2;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_8_R3;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_9_R1;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_10_R1;
import com.torvovan.acidrain.nms.handler.version.TpsProviderV1_11_R1;
import com.torvovan.acidrain.nms.handler.version.SoundSenderV1_7;
import com.torvovan.acidrain.nms.handler.version.SoundSenderV1_9;
import com.torvovan.acidrain.nms.handler.version.SoundSenderV1_10;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_10_R1;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_11_R1;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_7_R1;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_7_R2;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_7_R3;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_7_R4;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_8_R1;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_8_R2;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_8_R3;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_9_R1;
import com.torvovan.acidrain.api.version.BlockBreakSenderV1_9_R2;
import com.torvovan.acidrain.nms.handler.version.EnchantmentResolverV1_7;
import com.torvovan.acidrain.nms.handler.version.EnchantmentResolverV1_8;
import com.torvovan.acidrain.nms.handler.version.EnchantmentResolverV1_9;
import com.torvovan.acidrain.nms.handler.version.LegacyEquipmentAccessor;
import com.torvovan.acidrain.api.EntityEffectSender;
import com.torvovan.acidrain.api.EnchantmentResolver;
import com.torvovan.acidrain.api.EquipmentAccessor;
import com.torvovan.acidrain.api.ChatAdapter;
import com.torvovan.acidrain.api.EntityMatcher;
import com.torvovan.acidrain.api.MaterialFilter;
import com.torvovan.acidrain.api.MessageBroadcaster;
import com.torvovan.acidrain.api.ParticleSender;
import com.torvovan.acidrain.api.ValueProvider;
import com.torvovan.acidrain.api.SoundSender;
import com.torvovan.acidrain.api.ItemBuilder;
import com.torvovan.acidrain.api.TitleSender;
import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ItemAttribute;
import com.torvovan.acidrain.enums.NmsVersion;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.core.PluginCore;
import com.torvovan.acidrain.util.ItemHelper;
import com.torvovan.acidrain.util.PlayerUtil;
import com.torvovan.acidrain.util.TextFormatter;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Holds only static state and static methods. Every handler field is written by setup() alone and
 * read through the private getters below, so giving a version another implementation means
 * changing only the matching branch of setup().
 */
public class VersionBridge {

	/**
	 * Each field stays null until setup() assigns it; null is the one signal the rest of the class
	 * uses to mean a feature is unavailable on this server version.
	 */
	private static MessageBroadcaster broadcastHandler;
	private static EnchantmentResolver enchantmentHandler;
	private static EquipmentAccessor equipmentHandler;
	private static ChatAdapter messageHandler;
	private static EntityMatcher entityHandler;
	private static MaterialFilter materialHandler;
	private static ParticleSender particleHandler;
	private static SoundSender soundHandler;
	/**
	 * Assigned only by the 1.8 and later branches, so on 1.7 servers item attributes, clearing,
	 * books and openBook are unavailable.
	 */
	private static ItemBuilder itemHandler;
	/**
	 * Typed as EntityEffectSender but filled with the BlockBreakSender implementations; its
	 * playEffect call drives both ends of the sendBlockBreakAnimation overloads.
	 */
	private static EntityEffectSender blockAnimationHandler;
	/**
	 * Read only by getTps, which substitutes 20.0 when this is null.
	 */
	private static ValueProvider tpsHandler;
	/**
	 * Like itemHandler, left null by every 1.7 branch, which also switches off sendActionBar.
	 */
	private static TitleSender titleHandler;
	
	/**
	 * The private getters give the delegating methods one read path to each field; none of them
	 * runs setup() or creates a handler on demand.
	 */
	private static final MessageBroadcaster getBroadcastHandler() {
		return broadcastHandler;
	}
	
	private static final EnchantmentResolver getEnchantmentHandler() {
		return enchantmentHandler;
	}
	
	private static final EquipmentAccessor getEquipmentHandler() {
		return equipmentHandler;
	}
	
	private static final ChatAdapter getMessageHandler() {
		return messageHandler;
	}
	
	private static final EntityMatcher getEntityHandler() {
		return entityHandler;
	}
	
	private static final MaterialFilter getMaterialHandler() {
		return materialHandler;
	}
	
	private static final ParticleSender getParticleHandler() {
		return particleHandler;
	}
	
	private static final SoundSender getSoundHandler() {
		return soundHandler;
	}
	
	private static final ItemBuilder getItemHandler() {
		return itemHandler;
	}
	
	private static final EntityEffectSender getBlockAnimationHandler() {
		return blockAnimationHandler;
	}
	
	private static final ValueProvider getTpsHandler() {
		return tpsHandler;
	}
	
	private static final TitleSender getTitleHandler() {
		return titleHandler;
	}

	/**
	 * Each is*Loaded check is a plain null test on its handler; true only says setup() chose an
	 * implementation for this version.
	 */
	private static final boolean isBroadcastHandlerLoaded() {
		if (getBroadcastHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isEnchantmentHandlerLoaded() {
		if (getEnchantmentHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isEquipmentHandlerLoaded() {
		if (getEquipmentHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isMessageHandlerLoaded() {
		if (getMessageHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isEntityHandlerLoaded() {
		if (getEntityHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isMaterialHandlerLoaded() {
		if (getMaterialHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isParticleHandlerLoaded() {
		if (getParticleHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isSoundHandlerLoaded() {
		if (getSoundHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isItemHandlerLoaded() {
		if (getItemHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isBlockAnimationHandlerLoaded() {
		if (getBlockAnimationHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isTpsHandlerLoaded() {
		if (getTpsHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	private static final boolean isTitleHandlerLoaded() {
		if (getTitleHandler() != null) {
			return true;
		} else {
			return false;
		}
	}
	
	// Picks the handlers matching the server's NMS version; unsupported versions leave them unset
	public static final void setup() {
		// PluginCore.nmsVersion must be set before setup() runs, because a null value would throw
		// on equals().
		NmsVersion version = PluginCore.nmsVersion;
		
		// Compares with equals, one branch per supported version from V1_7_R1 to V1_11_R1; the
		// first match assigns a fresh instance to each field that version supports and ends the
		// chain.
		if (version.equals(NmsVersion.V1_7_R1)) {
			
			// The four 1.7 branches share EnchantmentResolverV1_7, LegacyEquipmentAccessor,
			// EntityMatcherV1_7, MaterialFilterV1_7 and SoundSenderV1_7, and differ only in the
			// revision-specific chat sender, chat adapter, particle, block-break and TPS classes.
			broadcastHandler = new ChatSenderV1_7_R1();
			enchantmentHandler = new EnchantmentResolverV1_7();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_7R1();
			entityHandler = new EntityMatcherV1_7();
			materialHandler = new MaterialFilterV1_7();
			particleHandler = new ParticleSenderV1_7_R1();
			soundHandler = new SoundSenderV1_7();
			blockAnimationHandler = new BlockBreakSenderV1_7_R1();
			// No itemHandler or titleHandler assignment here, so titles, action bars, attributes
			// and books stay off on this revision.
			tpsHandler = new TpsProviderV1_7_R1();

		} else if (version.equals(NmsVersion.V1_7_R2)) {
			
			broadcastHandler = new ChatSenderV1_7_R2();
			enchantmentHandler = new EnchantmentResolverV1_7();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_7R2();
			entityHandler = new EntityMatcherV1_7();
			materialHandler = new MaterialFilterV1_7();
			particleHandler = new ParticleSenderV1_7_R2();
			soundHandler = new SoundSenderV1_7();
			blockAnimationHandler = new BlockBreakSenderV1_7_R2();
			tpsHandler = new TpsProviderV1_7_R2();

		} else if (version.equals(NmsVersion.V1_7_R3)) {
			
			broadcastHandler = new ChatSenderV1_7_R3();
			enchantmentHandler = new EnchantmentResolverV1_7();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_7R3();
			entityHandler = new EntityMatcherV1_7();
			materialHandler = new MaterialFilterV1_7();
			particleHandler = new ParticleSenderV1_7_R3();
			soundHandler = new SoundSenderV1_7();
			blockAnimationHandler = new BlockBreakSenderV1_7_R3();
			tpsHandler = new TpsProviderV1_7_R3();

		} else if (version.equals(NmsVersion.V1_7_R4)) {
			
			broadcastHandler = new ChatSenderV1_7_R4();
			enchantmentHandler = new EnchantmentResolverV1_7();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_7R4();
			entityHandler = new EntityMatcherV1_7();
			materialHandler = new MaterialFilterV1_7();
			particleHandler = new ParticleSenderV1_7_R4();
			soundHandler = new SoundSenderV1_7();
			blockAnimationHandler = new BlockBreakSenderV1_7_R4();
			tpsHandler = new TpsProviderV1_7_R4();

		} else if (version.equals(NmsVersion.V1_8_R1)) {
			
			// From 1.8 on, the branches add the item builder and title sender; the sound sender
			// stays SoundSenderV1_7 through every 1.8 revision.
			broadcastHandler = new ChatSenderV1_8_R1();
			enchantmentHandler = new EnchantmentResolverV1_8();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_8R1();
			entityHandler = new EntityMatcherV1_8();
			materialHandler = new MaterialFilterV1_8();
			particleHandler = new ParticleSenderV1_8_R1();
			soundHandler = new SoundSenderV1_7();
			itemHandler = new ItemBuilderV1_8_R1();
			blockAnimationHandler = new BlockBreakSenderV1_8_R1();
			tpsHandler = new TpsProviderV1_8_R1();
			titleHandler = new TitleSenderV1_8_R1();

		} else if (version.equals(NmsVersion.V1_8_R2)) {

			broadcastHandler = new ChatSenderV1_8_R2();
			enchantmentHandler = new EnchantmentResolverV1_8();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_8R2();
			entityHandler = new EntityMatcherV1_8();
			materialHandler = new MaterialFilterV1_8();
			particleHandler = new ParticleSenderV1_8_R2();
			soundHandler = new SoundSenderV1_7();
			itemHandler = new ItemBuilderV1_8_R2();
			blockAnimationHandler = new BlockBreakSenderV1_8_R2();
			tpsHandler = new TpsProviderV1_8_R2();
			titleHandler = new TitleSenderV1_8_R2();
			
		} else if (version.equals(NmsVersion.V1_8_R3)) {

			broadcastHandler = new ChatSenderV1_8_R3();
			enchantmentHandler = new EnchantmentResolverV1_8();
			equipmentHandler = new LegacyEquipmentAccessor();
			messageHandler = new ChatAdapter1_8R3();
			entityHandler = new EntityMatcherV1_8();
			materialHandler = new MaterialFilterV1_8();
			particleHandler = new ParticleSenderV1_8_R3();
			soundHandler = new SoundSenderV1_7();
			itemHandler = new ItemBuilderV1_8_R3();
			blockAnimationHandler = new BlockBreakSenderV1_8_R3();
			tpsHandler = new TpsProviderV1_8_R3();
			titleHandler = new TitleSenderV1_8_R3();
			
		} else if (version.equals(NmsVersion.V1_9_R1)) {

			// V1_9_R1 switches equipment to BukkitEquipmentAccessor and sounds to SoundSenderV1_9
			// but keeps the 1.8 enchantment resolver; EnchantmentResolverV1_9 first appears in
			// V1_9_R2.
			broadcastHandler = new ChatSenderV1_9_R1();
			enchantmentHandler = new EnchantmentResolverV1_8();
			equipmentHandler = new BukkitEquipmentAccessor();
			messageHandler = new ChatAdapter1_9R1();
			entityHandler = new EntityMatcherV1_9();
			materialHandler = new MaterialFilterV1_9();
			particleHandler = new ParticleSenderV1_9_R1();
			soundHandler = new SoundSenderV1_9();
			itemHandler = new ItemBuilderV1_9_R1();
			blockAnimationHandler = new BlockBreakSenderV1_9_R1();
			tpsHandler = new TpsProviderV1_9_R1();
			titleHandler = new TitleSenderV1_9_R1();
			
		} else if (version.equals(NmsVersion.V1_9_R2)) {

			broadcastHandler = new ChatSenderV1_9_R2();
			enchantmentHandler = new EnchantmentResolverV1_9();
			equipmentHandler = new BukkitEquipmentAccessor();
			messageHandler = new ChatAdapter1_9R2();
			entityHandler = new EntityMatcherV1_9();
			materialHandler = new MaterialFilterV1_9();
			particleHandler = new ParticleSenderV1_9_R2();
			soundHandler = new SoundSenderV1_9();
			itemHandler = new ItemBuilderV1_9_R2();
			blockAnimationHandler = new BlockBreakSenderV1_9_R2();
			tpsHandler = new TpsProviderV1_9_R2();
			titleHandler = new TitleSenderV1_9_R2();
			
		} else if (version.equals(NmsVersion.V1_10_R1)) {
			
			// 1.10 and 1.11 share SoundSenderV1_10 and EnchantmentResolverV1_9, while entity and
			// material checks get their own per-minor-version classes.
			broadcastHandler = new ChatSenderV1_10_R1();
			enchantmentHandler = new EnchantmentResolverV1_9();
			equipmentHandler = new BukkitEquipmentAccessor();
			messageHandler = new ChatAdapter1_10R1();
			entityHandler = new EntityMatcherV1_10();
			materialHandler = new MaterialFilterV1_10();
			particleHandler = new ParticleSenderV1_10_R1();
			soundHandler = new SoundSenderV1_10();
			itemHandler = new ItemBuilderV1_10_R1();
			blockAnimationHandler = new BlockBreakSenderV1_10_R1();
			tpsHandler = new TpsProviderV1_10_R1();
			titleHandler = new TitleSenderV1_10_R1();
			
		} else if (version.equals(NmsVersion.V1_11_R1)) {
			
			broadcastHandler = new ChatSenderV1_11_R1();
			enchantmentHandler = new EnchantmentResolverV1_9();
			equipmentHandler = new BukkitEquipmentAccessor();
			messageHandler = new ChatAdapter1_11R1();
			entityHandler = new EntityMatcherV1_11();
			materialHandler = new MaterialFilterV1_11();
			particleHandler = new ParticleSenderV1_11_R1();
			soundHandler = new SoundSenderV1_10();
			itemHandler = new ItemBuilderV1_11_R1();
			blockAnimationHandler = new BlockBreakSenderV1_11_R1();
			tpsHandler = new TpsProviderV1_11_R1();
			titleHandler = new TitleSenderV1_11_R1();
			
		} else {
			
			// Returns without touching any field, so whatever the fields held stays; on a first
			// call they are all null and every public method falls back.
			return;
			
		}

	}
	
	/**
	 * Coordinate form of the block-break animation: x, y and z go to the handler as given,
	 * together with the entity and stage; with no handler nothing is sent.
	 */
	public static final void sendBlockBreakAnimation(Entity entity, Collection<Player> players, int x, int y, int z, int stage) {
		if (isBlockAnimationHandlerLoaded()) {
			getBlockAnimationHandler().playEffect(entity, players, x, y, z, stage);
		}
	}
	
	/*
	 * Title Handler
	 */
	
	public static final void sendTitle(Player player, String message, int fadeIn, int stay, int fadeOut) {
		// Wraps the single player with PlayerUtil.toCollection so that only the collection
		// overload talks to the handler.
		sendTitle(PlayerUtil.toCollection(player), message, fadeIn, stay, fadeOut);
	}
	
	/**
	 * Does nothing when titleHandler is null, which covers every 1.7 revision and any version
	 * setup() does not match.
	 */
	public static final void sendTitle(Collection<Player> players, String message, int fadeIn, int stay, int fadeOut) {
		if (isTitleHandlerLoaded()) {
			getTitleHandler().sendTitle(players, message, fadeIn, stay, fadeOut);
		}
	}
	
	/**
	 * Same single-player wrapping as sendTitle.
	 */
	public static final void sendActionBar(Player player, String message, int fadeIn, int stay, int fadeOut) {
		sendActionBar(PlayerUtil.toCollection(player), message, fadeIn, stay, fadeOut);
	}
	
	/**
	 * Requires the title handler to be present but delivers the text through sendMessage, so it
	 * also needs the broadcast handler and the text gets colorized; fadeIn, stay and fadeOut are
	 * not used on this path.
	 */
	public static final void sendActionBar(Collection<Player> players, String message, int fadeIn, int stay, int fadeOut) {
		if (isTitleHandlerLoaded()) {
			sendMessage(players, message);
		}
	}
	
	/*
	 * Tps Handler
	 */
	
	public static final double getTps() {
		// Asks the TPS handler for its value when one is set; otherwise returns the fixed 20.0, so
		// callers always get a number.
		return (isTpsHandlerLoaded() ? getTpsHandler().getValue() : 20.0);
	}
	
	/*
	 * Block Animation Handler
	 */
	
	public static final void sendBlockBreakAnimation(Entity entity, Collection<Player> players, Block block, int stage) {
		// Uses only the block's location, so the result is the same as passing block.getLocation()
		// to the Location form.
		Location loc = block.getLocation();
		
		sendBlockBreakAnimation(entity, players, loc, stage);
	}
	
	public static final void sendBlockBreakAnimation(Entity entity, Collection<Player> players, Location loc, int stage) {
		if (isBlockAnimationHandlerLoaded()) {
			// getBlockX, getBlockY and getBlockZ floor the coordinates: a location at x = -0.5, y
			// = 64.9 sends block x -1, y 64.
			getBlockAnimationHandler().playEffect(entity, players, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), stage);
		}
	}
	
	/*
	 * Sound Handler
	 */
	
	public static final void playSound(Player player, Location loc, String soundName, float volume, float pitch) {
		// SoundEffect.fromName turns the name into an enum value; when that yields null the call
		// returns before reaching the sound handler, so an unknown name plays nothing and raises
		// no error.
		SoundEffect sound = SoundEffect.fromName(soundName);
		
		if (sound != null) {
			
			playSound(PlayerUtil.toCollection(player), loc, sound, volume, pitch);
			
		}
	}
	
	/**
	 * Enum form for one player; wraps and delegates.
	 */
	public static final void playSound(Player player, Location loc, SoundEffect sound, float volume, float pitch) {
		playSound(PlayerUtil.toCollection(player), loc, sound, volume, pitch);
	}
	
	/**
	 * Location, volume and pitch go to the version's sound sender unchanged; which sender runs
	 * follows from setup(): the 1.7 class for 1.7 and 1.8, the 1.9 class, or the 1.10 class for
	 * 1.10 and 1.11.
	 */
	public static final void playSound(Collection<Player> players, Location loc, SoundEffect sound, float volume, float pitch) {
		if (isSoundHandlerLoaded()) {
			getSoundHandler().playSound(players, loc, sound, volume, pitch);
		}
	}
	
	/*
	 * Broadcast Handler
	 */
	
	public static final void sendMessage(Player player, String message) {
		// Single-player form; the collection overload does the colorizing.
		sendMessage(PlayerUtil.toCollection(player), message);
	}
	
	public static final void sendMessage(Collection<Player> players, String message) {
		if (isBroadcastHandlerLoaded()) {
			// The message passes through TextFormatter.colorize before broadcasting, unlike
			// sendChatMessage, which hands its text to the chat adapter as is.
			getBroadcastHandler().broadcast(players, TextFormatter.colorize(message));
		}
	}

	/*
	 * Message Handler
	 */
	
	public static final void sendChatMessage(Player player, String message) {
		sendChatMessage(PlayerUtil.toCollection(player), message);
	}
	
	/**
	 * Goes through the chat adapter instead of the broadcast handler and leaves the text
	 * unformatted; when the adapter is missing, nothing is sent.
	 */
	public static final void sendChatMessage(Collection<Player> players, String message) {
		if (isMessageHandlerLoaded()) {
			getMessageHandler().sendMessage(players, message);
		}
	}
	
	/**
	 * Returns the chat adapter's serializeItem result, or null when setup() chose no adapter,
	 * which happens only for a version with no branch; callers need a null check.
	 */
	public static final String getItemName(ItemStack item) {
		return (isMessageHandlerLoaded() ? getMessageHandler().serializeItem(item) : null);
	}
	
	/*
	 * ParticleHandler
	 */

	public static final void sendParticle(Player player, String particleName, Location loc) {
		// Particle overloads funnel into one of the two collection methods that call
		// spawnParticle, filling omitted arguments as count 1, offsets 0, id 0 and data 0.0f. For
		// example sendParticle(player, "name", loc) resolves the name, calls the player form
		// taking an id with (1, 0, 0, 0, 0, 0.0f), which wraps the player and reaches
		// spawnParticle.
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			// A name that ParticleType.fromName cannot resolve gives null and ends the call here;
			// the int literal 0 offsets widen to double and the trailing 0 is the id.
			sendParticle(player, particle, loc, 1, 0, 0, 0, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Player player, ParticleType particle, Location loc) {
		sendParticle(player, particle, loc, 1, 0, 0, 0, 0, 0.0f);
	}
	
	/**
	 * Count-only form; the count reaches spawnParticle unchanged and the offsets, id and data
	 * default to zero.
	 */
	public static final void sendParticle(Player player, String particleName, Location loc, int count) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(player, particle, loc, count, 0, 0, 0, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Player player, ParticleType particle, Location loc, int count) {
		sendParticle(player, particle, loc, count, 0, 0, 0, 0, 0.0f);
	}
	
	/**
	 * Offset form: the three offsets pass through as given, with id 0 and data 0.0f.
	 */
	public static final void sendParticle(Player player, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(player, particle, loc, count, offsetX, offsetY, offsetZ, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Player player, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ) {
		sendParticle(player, particle, loc, count, offsetX, offsetY, offsetZ, 0, 0.0f);
	}
	
	/**
	 * Data form for a named particle: id is fixed at 0 and data passes through via the player
	 * overload that takes an id.
	 */
	public static final void sendParticle(Player player, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ, float data) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(player, particle, loc, count, offsetX, offsetY, offsetZ, 0, data);
		}
	}
	
	/**
	 * Goes straight to the collection overload with an id, supplying 0, instead of to the
	 * collection data-only form; both end in the same spawnParticle call.
	 */
	public static final void sendParticle(Player player, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, float data) {
		sendParticle(PlayerUtil.toCollection(player), particle, loc, count, offsetX, offsetY, offsetZ, 0, data);
	}
	
	/**
	 * Full named form: only the name lookup stands between the caller and the id-taking player
	 * overload.
	 */
	public static final void sendParticle(Player player, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(player, particle, loc, count, offsetX, offsetY, offsetZ, id, data);
		}
	}
	
	/**
	 * Wraps the player and hands all nine values to the collection form, the last step before the
	 * handler.
	 */
	public static final void sendParticle(Player player, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		sendParticle(PlayerUtil.toCollection(player), particle, loc, count, offsetX, offsetY, offsetZ, id, data);
	}
	
	/**
	 * Collection forms mirror the player forms one for one, minus the wrapping step; a null name
	 * lookup still ends the call quietly.
	 */
	public static final void sendParticle(Collection<Player> players, String particleName, Location loc) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(players, particle, loc, 1, 0, 0, 0, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Collection<Player> players, ParticleType particle, Location loc) {
		sendParticle(players, particle, loc, 1, 0, 0, 0, 0, 0.0f);
	}
	
	public static final void sendParticle(Collection<Player> players, String particleName, Location loc, int count) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(players, particle, loc, count, 0, 0, 0, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Collection<Player> players, ParticleType particle, Location loc, int count) {
		sendParticle(players, particle, loc, count, 0, 0, 0, 0, 0.0f);
	}
	
	public static final void sendParticle(Collection<Player> players, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, 0, 0.0f);
		}
	}
	
	public static final void sendParticle(Collection<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ) {
		sendParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, 0, 0.0f);
	}
	
	public static final void sendParticle(Collection<Player> players, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ, float data) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, 0, data);
		}
	}
	
	/**
	 * Within this class only the named collection data form calls this; it hands spawnParticle id
	 * 0 directly and passes everything else unchanged.
	 */
	public static final void sendParticle(Collection<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, float data) {
		if (isParticleHandlerLoaded()) {
			getParticleHandler().spawnParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, 0, data);
		}
	}
	
	public static final void sendParticle(Collection<Player> players, String particleName, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		ParticleType particle = ParticleType.fromName(particleName);
		
		if (particle != null) {
			sendParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, id, data);
		}
	}
	
	/**
	 * Most particle overloads in this class end here; the handler receives every argument
	 * unchanged, and a null handler makes the call a no-op.
	 */
	public static final void sendParticle(Collection<Player> players, ParticleType particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		if (isParticleHandlerLoaded()) {
			getParticleHandler().spawnParticle(players, particle, loc, count, offsetX, offsetY, offsetZ, id, data);
		}
	}
	
	/*
	 * Equipment Accessor
	 */
	
	public static final ItemStack getEquipment(Player player, int id) {
		// Number-based lookups hand the id to the version's accessor as is, so how an id maps to a
		// slot is decided by LegacyEquipmentAccessor on 1.7 and 1.8 and by BukkitEquipmentAccessor
		// from 1.9 on; null comes back when no accessor is set.
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(player, id) : null);
	}
	
	/**
	 * Same numeric lookup for any LivingEntity, with the same null fallback.
	 */
	public static final ItemStack getEquipment(LivingEntity livingEntity, int id) {
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(livingEntity, id) : null);
	}
	
	/**
	 * Numeric lookup against an inventory rather than its holder.
	 */
	public static final ItemStack getEquipment(PlayerInventory inventory, int id) {
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(inventory, id) : null);
	}
	
	/**
	 * Slot-based lookups take the EquipmentSlot enum instead of a number; the fallback is again
	 * null.
	 */
	public static final ItemStack getEquipment(Player player, EquipmentSlot slot) {
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(player, slot) : null);
	}
	
	public static final ItemStack getEquipment(LivingEntity livingEntity, EquipmentSlot slot) {
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(livingEntity, slot) : null);
	}
	
	public static final ItemStack getEquipment(PlayerInventory inventory, EquipmentSlot slot) {
		return (isEquipmentHandlerLoaded() ? getEquipmentHandler().getItem(inventory, slot) : null);
	}
	
	/**
	 * Setters mirror the getters per target type and key type; with no accessor the item is not
	 * placed and no error is reported.
	 */
	public static final void setEquipment(Player player, ItemStack item, int id) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(player, item, id);
		}
	}
	
	public static final void setEquipment(LivingEntity livingEntity, ItemStack item, int id) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(livingEntity, item, id);
		}
	}
	
	public static final void setEquipment(PlayerInventory inventory, ItemStack item, int id) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(inventory, item, id);
		}
	}
	
	public static final void setEquipment(Player player, ItemStack item, EquipmentSlot slot) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(player, item, slot);
		}
	}
	
	public static final void setEquipment(LivingEntity livingEntity, ItemStack item, EquipmentSlot slot) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(livingEntity, item, slot);
		}
	}
	
	public static final void setEquipment(PlayerInventory inventory, ItemStack item, EquipmentSlot slot) {
		if (isEquipmentHandlerLoaded()) {
			getEquipmentHandler().setItem(inventory, item, slot);
		}
	}
	
	/*
	 * Entity Accessor
	 */
	
	public static final boolean isEntityAllowed(Entity entity) {
		// Both entity checks answer false when no matcher is set, so on an unmatched version every
		// entity and type counts as not allowed.
		return (isEntityHandlerLoaded() ? getEntityHandler().matches(entity) : false);
	}
	
	public static final boolean isEntityTypeAllowed(EntityType type) {
		return (isEntityHandlerLoaded() ? getEntityHandler().matches(type) : false);
	}
	
	/*
	 * ENCHANTMENT HANDLER
	 */
	
	public static final Enchantment getEnchantment(String enchantment) {
		// Resolves an enchantment by its string name through the version's resolver; null comes
		// back both when no resolver is set and whenever the resolver itself returns null, so
		// callers cannot tell the two apart.
		return (isEnchantmentHandlerLoaded() ? getEnchantmentHandler().getEnchantment(enchantment) : null);
	}

	
	/**
	 * isMaterialAllowed and isMaterialBlocked both fall back to false, so with no filter a
	 * material is neither allowed nor blocked; a false from one says nothing about the other.
	 */
	public static final boolean isMaterialAllowed(Material material) {
		return (isMaterialHandlerLoaded() ? getMaterialHandler().isSupported(material) : false);
	}

	public static final boolean isMaterialBlocked(Material material) {
		return (isMaterialHandlerLoaded() ? getMaterialHandler().isBlocked(material) : false);
	}
	
	/*
	 * Item Handler
	 */
	
	public static final void applyAttribute(Player player, EquipmentSlot slot, ItemAttribute tags, double value) {
		// Reads the item in the given slot and applies the attribute with EquipmentSlot.MAINHAND
		// as the slot tag, whatever slot the item came from; the five-argument form lets the
		// caller choose the tag.
		ItemStack item = getEquipment(player, slot);
		
		if (ItemHelper.isPresent(item)) {
			applyAttribute(item, tags, value, EquipmentSlot.MAINHAND);
		}
	}
	
	/**
	 * Five-argument form: slot picks which item to read, slotTags is what the item handler
	 * receives as the attribute's slot.
	 */
	public static final void applyAttribute(Player player, EquipmentSlot slot, ItemAttribute tags, double value, EquipmentSlot slotTags) {
		ItemStack item = getEquipment(player, slot);
		
		if (ItemHelper.isPresent(item)) {
			applyAttribute(item, tags, value, slotTags);
		}
	}
	
	/**
	 * Acts on the given ItemStack; on 1.7 revisions, where no item builder is set, nothing is
	 * applied.
	 */
	public static final void applyAttribute(ItemStack item, ItemAttribute tags, double value, EquipmentSlot slot) {
		if (isItemHandlerLoaded()) {
			getItemHandler().applyAttribute(item, tags, value, slot);
		}
	}
	
	/**
	 * Looks up the slot's item and clears its attributes through the item builder only when
	 * ItemHelper.isPresent accepts it.
	 */
	public static final void clearItemAttributes(Player player, EquipmentSlot slot) {
		ItemStack item = getEquipment(player, slot);
		
		if (ItemHelper.isPresent(item)) {
			clearItemAttributes(item);
		}
	}
	
	public static final void clearItemAttributes(ItemStack item) {
		if (isItemHandlerLoaded()) {
			getItemHandler().clearAttributes(item);
		}
	}
	
	/**
	 * Builds a book from name, amount, title, author and the varargs pages; returns null on 1.7
	 * and unmatched versions, so the result needs a null check before use.
	 */
	public static final ItemStack createBook(String name, int amount, String title, String author, String... pages) {
		return (isItemHandlerLoaded() ? getItemHandler().createBook(name, amount, title, author, pages) : null);
	}
	
	/**
	 * Opens the given book for the player through the item builder; does nothing when none is set.
	 */
	public static final void openBook(ItemStack book, Player player) {
		if (isItemHandlerLoaded()) {
			getItemHandler().openBook(book, player);
		}
	}

}
