package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import com.torvovan.acidrain.nms.VersionBridge;

public class PlayerUtil {

    /**
     * Send a colored message to specific player.
     * @param player where type player that the player want to send the text to.
     * @param message where type String that the text that will be send to player.
     */
    public static final void sendColoredMessage(Player player, String message) {

        sendMessageWithColor(player, message, true);

    }

    /**
     * Send a message to specific player.
     * @param player where type Player that the player want to send the text to.
     * @param message where type String that the text that will be send to player.
     * @param fullColor where type boolean that is the color of the text is full color or not.
     */
    public static final void sendMessageWithColor(Player player, String message, boolean fullColor) {

        if (fullColor) message = TextFormatter.colorize(message);
        message = TextFormatter.replacePlaceholders(player, message);
        player.sendMessage(message);

    }

    /**
     * Send a delayed message with set color to set player.
     * @param player the player that will get the message.
     * @param order Class HashMap with Integer as Delay(in Tick) and List with String as Message
     */
    public static final void sendDelayedMessages(Player player, HashMap<Integer, List<String>> order) {

        sendDelayedMessages(player, true, order);

    }

    /**
     * Send a delayed message with set color to set player.
     * @param player the player that will get the message.
     * @param fullColor where type boolean that is the color of the text is full color or not.
     * @param order Class HashMap with Integer as Delay(in Tick) and List with String as Message
     */
    public static final void sendDelayedMessages(Player player, boolean fullColor, HashMap<Integer, List<String>> order) {

        // Delay 0 sends right away on the calling thread; any other key schedules one task that
        // runs that many ticks later. HashMap order is not by delay, but the scheduler still fires
        // tasks in tick order.
        for(final int delay : order.keySet()) {

            if(delay == 0) {

                for(String message : order.get(delay)) {

                    sendJsonMessage(player, message, fullColor);

                }

            } else {

                new BukkitRunnable() {

                    @Override
                    public void run() {

                        // The list is looked up again when the task runs, so changes made to the
                        // map before then are what get sent.
                        for(final String message : order.get(delay)) {

                            sendJsonMessage(player, message, fullColor);

                        }

                    }

                }.runTaskLater(PluginUtil.getPlugin(), delay);

            }

        }

    }

    /**
     * Send a delayed message with set color to set player.
     * @param players the players that will get the message.
     * @param order Class HashMap with Integer as Delay(in Tick) and List with String as Message
     */
    public static final void sendDelayedMessages(Collection<Player> players, HashMap<Integer, List<String>> order) {

        sendDelayedMessages(players, true, order);

    }

    /**
     * Send a delayed message with set color to set players.
     * @param players the players that will get the message.
     * @param fullColor where type boolean that is the color of the text is full color or not.
     * @param order Class HashMap with Integer as Delay(in Tick) and List with String as Message
     */
    public static final void sendDelayedMessages(Collection<Player> players, boolean fullColor, HashMap<Integer, List<String>> order) {

        // Same scheduling as the single-player version, but each message is sent to the whole
        // collection at once.
        for(final int delay : order.keySet()) {

            if(delay == 0) {

                for(String message : order.get(delay)) {

                    sendJsonMessage(players, message, fullColor);

                }

            } else {

                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for(final String message : order.get(delay)) {

                            sendJsonMessage(players, message, fullColor);

                        }

                    }

                }.runTaskLater(PluginUtil.getPlugin(), delay);

            }

        }

    }

    /**
     * Send colored json message to specific player.
     * @param player The player that the message will be sent to.
     * @param message The text message.
     */
    public static final void sendJsonMessage(Player player, String message) {

        sendJsonMessage(player, message, true);

    }

    /**
     * Send json message to specific player.
     * @param player The player that the message will be sent to.
     * @param message The text message.
     * @param fullColor When type boolean is the color of the text is full color or not.
     */
    public static final void sendJsonMessage(Player player, String message, boolean fullColor) {

        // Colour codes are applied before placeholders are filled, so colour codes inside
        // placeholder values are left as they are.
        if (fullColor) message = TextFormatter.colorize(message);
        message = TextFormatter.replacePlaceholders(player, message);
        VersionBridge.sendMessage(player, message);

    }

    /**
     * Send colored json message to specific players.
     * @param players The players that the message will be sent to.
     * @param message The text message.
     */
    public static final void sendJsonMessage(Collection<Player> players, String message) {

        sendJsonMessage(players, message, true);

    }

    /**
     * Send colored json message to specific players.
     * @param players The players that the message will be sent to.
     * @param reference The reference of the text.
     * @param message The text message.
     */
    public static final void sendJsonMessage(Collection<Player> players, Player reference, String message) {

        sendJsonMessage(players, reference, message, true);

    }

    /**
     * Send json message to specific players.
     * @param players The players that the message will be sent to.
     * @param reference The reference of the text.
     * @param message The text message.
     * @param fullColor When type boolean is the color of the text is full color or not.
     */
    public static final void sendJsonMessage(Collection<Player> players, Player reference, String message, boolean fullColor) {

        // Placeholders are filled once from the reference player and the same text is then sent to
        // every recipient.
        message = TextFormatter.replacePlaceholders(reference, message);
        sendJsonMessage(players, message, fullColor);

    }

    /**
     * Send json message to specific players.
     * @param players The players that the message will be sent to.
     * @param message The text message.
     * @param fullColor When type boolean is the color of the text is full color or not.
     */
    public static final void sendJsonMessage(Collection<Player> players, String message, boolean fullColor) {

        // No per-recipient placeholder filling happens on this path.
        if (fullColor) message = TextFormatter.colorize(message);
        VersionBridge.sendMessage(players, message);

    }

    /**
     * Send delayed message to set players.
     * @param players The recipients that the text will be send to.
     * @param order The path, Integer as delay, List as message.
     */
    public static final void sendDelayedChatMessages(Collection<Player> players, HashMap<Integer, List<String>> order) {

        // A null reference is passed through to the placeholder step.
        sendDelayedMessages(players, order, null);

    }

    /**
     * Send delayed message to set players.
     * @param players The recipients that the text will be send to.
     * @param order The path, Integer as delay, List as message.
     * @param reference The reference of the text.
     */
    public static final void sendDelayedMessages(Collection<Player> players, HashMap<Integer, List<String>> order, Player reference) {

        // Messages are not colourized here, unlike the fullColor overloads.
        for(final int delay : order.keySet()) {

            if(delay == 0) {

                for(final String message : order.get(delay)) {

                    sendMessage(players, message, reference);

                }

            } else {

                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for(final String message : order.get(delay)) {

                            sendMessage(players, message, reference);

                        }

                    }

                }.runTaskLater(PluginUtil.getPlugin(), delay);

            }

        }

    }

    /**
     * Send message to players.
     * @param players The recipients that the text will be send to.
     * @param message The text that will be send.
     */
    public static final void sendMessage(Collection<Player> players, String message) {

        sendMessage(players, message, null);

    }

    /**
     * Send message to players.
     * @param players The recipients that the text will be send to.
     * @param message The text that will be send.
     * @param reference The reference of the text.
     */
    public static final void sendMessage(Collection<Player> players, String message, Player reference) {

        // Placeholders come from the reference, not from each recipient, so every player sees the
        // same text.
        message = TextFormatter.replacePlaceholders(reference, message);
        VersionBridge.sendChatMessage(players, message);

    }

    /**
     * Send delayed message to set player.
     * @param player The player that the text will be send to.
     * @param order The path, Integer as delay, List as message.
     */
    public static final void sendDelayedChatMessages(Player player, HashMap<Integer, List<String>> order) {

        // Each message gets placeholders filled for this player both now and in delayed tasks.
        for(final int delay : order.keySet()) {

            if(delay == 0) {

                for(final String message : order.get(delay)) {

                    sendMessage(player, message);

                }

            } else {

                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for(final String message : order.get(delay)) {

                            sendMessage(player, message);

                        }

                    }

                }.runTaskLater(PluginUtil.getPlugin(), delay);

            }

        }

    }

    /**
     * Send message to specific player.
     * @param player The player that the text will be send to.
     * @param message The text that will be send.
     */
    public static final void sendMessage(Player player, String message) {

        message = TextFormatter.replacePlaceholders(player, message);
        VersionBridge.sendChatMessage(player, message);

    }

    /**
     * Send title to player.
     * @param player The player that the title will be displayed to.
     * @param title The text that will be displayed.
     * @param fadeIn The fade in(in tick).
     * @param stay The displayed(in tick).
     * @param fadeOut The fade out(in tick).
     */
    public static final void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut) {

        VersionBridge.sendTitle(player, TextFormatter.colorize(title), fadeIn, stay, fadeOut);

    }

    /**
     * Send title to set players.
     * @param players The players that the title will be displayed to.
     * @param title The text that will be displayed.
     * @param fadeIn The fade in(in tick).
     * @param stay The displayed(in tick).
     * @param fadeOut The fade out(in tick).
     */
    public static final void sendTitle(Collection<Player> players, String title, int fadeIn, int stay, int fadeOut) {

        VersionBridge.sendTitle(players, TextFormatter.colorize(title), fadeIn, stay, fadeOut);

    }

    /**
     * Send subtitle to player.
     * @param player The player that the title will be displayed to.
     * @param subtitle The text that will be displayed.
     * @param fadeIn The fade in(in tick).
     * @param stay The displayed(in tick).
     * @param fadeOut The fade out(in tick).
     */
    public static final void sendSubtitle(Player player, String subtitle, int fadeIn, int stay, int fadeOut) {

        // The subtitle is sent through the action bar call, not as a title subtitle.
        VersionBridge.sendActionBar(player, TextFormatter.colorize(subtitle), fadeIn, stay, fadeOut);

    }

    /**
     * Send subtitle to set players.
     * @param players The players that the title will be displayed to.
     * @param subtitle The text that will be displayed.
     * @param fadeIn The fade in(in tick).
     * @param stay The displayed(in tick).
     * @param fadeOut The fade out(in tick).
     */
    public static final void sendSubtitle(Collection<Player> players, String subtitle, int fadeIn, int stay, int fadeOut) {

        VersionBridge.sendActionBar(players, TextFormatter.colorize(subtitle), fadeIn, stay, fadeOut);

    }

    /**
     * Transform Living Entity to Player.
     * @param entity The entity that will be transformed.
     * @return The player object of that entity.
     */
    public static final Player toPlayer(LivingEntity entity) {

        // Throws ClassCastException when the entity is not a Player; callers check first.
        return (Player) entity;

    }

    /**
     * Transform Human Entity to Player.
     * @param entity The entity that will be transformed.
     * @return The player object of that entity.
     */
    public static final Player toPlayer(HumanEntity entity) {

        return (Player) entity;

    }

    /**
     * Transform Command Sender to Player.
     * @param sender The sender that will be transformed.
     * @return The player object of that sender.
     */
    public static final Player toPlayer(CommandSender sender) {

        // Throws ClassCastException for console or other non-player senders; check with
        // SenderUtil.isPlayer first.
        return (Player) sender;

    }

    /**
     * Get nearby players.
     * @param origin The location of origin.
     * @param distance The distance from the origin.
     * @return A group of players that is nearby the origin.
     */
    public static final Collection<Player> getNearbyPlayers(Location origin, double distance) {

        // Returns a new list each call; players in other worlds are skipped before distance is
        // used, since Location.distance throws across worlds.
        Collection<Player> result = new ArrayList<>();
        World world = origin.getWorld();

        for (final Player player : Bukkit.getOnlinePlayers()) {

            if (player.getWorld().equals(world)) {

                // Uses true distance, inclusive of the limit, so a player exactly at the given
                // distance is included.
                if (player.getLocation().distance(origin) <= distance) {

                    result.add(player);

                }

            }

        }

        return result;

    }

    /**
     * Get ONLINE player using its name.
     * @param name The online player which has the same name.
     * @return The player with its name.
     */
    public static final Player getOnlinePlayerByName(String name) {

        // Name match ignores case; the first match in iteration order is returned, or null when no
        // one matches.
        for (Player player : Bukkit.getOnlinePlayers()) {

            if (player.getName().equalsIgnoreCase(name)) {

                return player;

            }

        }

        return null;

    }

    /**
     * Get ONLINE player using its ID.
     * @param id The online player which has the same ID.
     * @return The player with its ID.
     */
    public static final Player getOnlinePlayerById(UUID id) {

        for (Player player : Bukkit.getOnlinePlayers()) {

            if (player.getUniqueId().equals(id)) {

                return player;

            }

        }

        return null;

    }

    /**
     * Check whether the ONLINE player has the same name or not.
     * @param name The online player which has the same name.
     * @return True if have the same name, else false.
     */
    public static final boolean isOnlinePlayerByName(String name) {

        return getOnlinePlayerByName(name) != null;

    }

    /**
     * Check whether the online player has the same ID or not.
     * @param id The online player which has the same ID.
     * @return True if have the same ID, else false.
     */
    public static final boolean isOnlinePlayerById(UUID id) {

        return getOnlinePlayerById(id) != null;

    }

    /**
     * Check whether the player is online or not.
     * @param player The player that will be checked.
     * @return True if the player is online else false.
     */
    public static final boolean isOnline(Player player) {

        return player.isOnline();

    }

    /**
     * Get ONLINE players.
     * @return Group of online players.
     */
    public static final Collection<Player> getOnlinePlayers() {

        // Returns a new modifiable copy of the server's online player view.
        Collection<Player> result = new ArrayList<>();

        for (Player player : Bukkit.getOnlinePlayers()) {

            if (isOnline(player)) {

                result.add(player);

            }

        }

        return result;

    }

    /**
     * Get player using its name.
     * @param name The player which has the same name.
     * @return The player with its name.
     */
    public static final OfflinePlayer getOfflinePlayerByName(String name) {

        // Scans every known offline player, skipping those whose name is unknown. Case is ignored
        // and the first match wins.
        for(OfflinePlayer player : Bukkit.getOfflinePlayers()) {

            if(player.getName() != null && player.getName().equalsIgnoreCase(name)) {

                return player;

            }

        }

        return null;

    }

    /**
     * Get player using its ID.
     * @param id The player which has the same ID.
     * @return The player with its ID.
     */
    public static final OfflinePlayer getOfflinePlayerById(UUID id) {

        for(OfflinePlayer player : Bukkit.getOfflinePlayers()) {

            if(player.getUniqueId().equals(id)) {

                return player;

            }

        }

        return null;

    }

    /**
     * Get offline player name.
     * @param name The player which has the same name.
     * @return The name of offline player.
     */
    public static String getOfflinePlayerName(String name) {

        // Returns the name with its stored capitalization, which may differ from the input.
        OfflinePlayer player = getOfflinePlayerByName(name);
        return player != null ? player.getName() : null;

    }

    /**
     * Check whether the player has the same name or not.
     * @param name The player which has the same name.
     * @return True if have the same name.
     */
    public static boolean isOfflinePlayerByName(String name) {

        return getOfflinePlayerByName(name) != null;

    }

    /**
     * Check whether the player has the same ID or not.
     * @param id The player which has the same ID.
     * @return True if have the same ID.
     */
    public static boolean isOfflinePlayerById(UUID id) {

        return getOfflinePlayerById(id) != null;

    }

    /**
     * Check whether the player has the item or not.
     * @param player The player that will be checked.
     * @param item The item that will be checked.
     * @return True if player has the item.
     */
    public static final boolean hasItem(Player player, ItemStack item) {

        return hasItem(player, item, 1);

    }

    /**
     * Check whether the player has the item or not.
     * @param player The player that will be checked.
     * @param item The item that will be checked.
     * @param amount The amount that will be checked.
     * @return True if player has the item with set amount.
     */
    public static final boolean hasItem(Player player, ItemStack item, int amount) {

        return InventoryHelper.containsItem(player.getInventory(), item, amount);

    }

    /**
     * Give item to player inventory.
     * @param player The player that will be given.
     * @param item The item that will get by player.
     */
    public static final void giveItem(Player player, ItemStack item) {

        // Items that do not fit into the inventory are not dropped or returned here.
        player.getInventory().addItem(item);
        player.updateInventory();

    }

    public static final void removeItem(Player player, ItemStack item) {

        removeItem(player, item, 1);

    }

    public static final void removeItem(Player player, ItemStack item, int amount) {

        InventoryHelper.removeItem(player.getInventory(), item, amount);
        player.updateInventory();

    }

    /**
     * Returns a new modifiable single-element list for the collection-based overloads.
     */
    public static final Collection<Player> toCollection(Player player) {

        Collection<Player> result = new ArrayList<>();
        result.add(player);

        return result;

    }

}
