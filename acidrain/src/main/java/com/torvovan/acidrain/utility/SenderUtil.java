/*
 * Helpers that act on a command sender, whether a player or the console. Chat to a player has its
 * placeholders filled and goes through the version bridge as chat JSON. Other senders, and calls
 * with json false, get their placeholders left as they are, tooltip markup cut to its inner text
 * and '&' codes coloured. Sounds reach players only, and permission checks pass for any sender
 * that is not a player.
 */
package com.torvovan.acidrain.utility;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.util.ChatUtil;
import com.torvovan.acidrain.util.PlayerUtil;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.util.TextFormatter;

public class SenderUtil {

    public static final boolean isPlayer(CommandSender sender) {

        return sender instanceof Player;

    }

    public static final void sendMessage(CommandSender sender, String message) {

        // Defaults to the JSON path, so players see tooltips as hover text.
        sendMessage(sender, message, true);

    }

    public static final void sendMessage(CommandSender sender, String message, boolean json) {

        if (json && isPlayer(sender)) {

            Player player = PlayerUtil.toPlayer(sender);

            message = TextFormatter.replacePlaceholders(player, message);
            VersionBridge.sendChatMessage(player, message);

        } else {

            message = TextFormatter.replacePlaceholders(null, message);
            // Without JSON no hover can be shown, so <tooltip=lines>word</tooltip> becomes just
            // word rather than showing the raw tag.
            message = ChatUtil.toPlainText(message);

            sender.sendMessage(TextFormatter.colorize(message));

        }

    }

    public static final void playSound(CommandSender sender, SoundEffect sound) {

        if (isPlayer(sender)) {

            Player player = PlayerUtil.toPlayer(sender);
            Location loc = player.getLocation();

            VersionBridge.playSound(player, loc, sound, 1.00F, 1.00F);

        }

    }

    public static final boolean hasPermission(CommandSender sender, String permission) {

        // The console and other non-player senders always pass.
        return isPlayer(sender) ? PlayerUtil.toPlayer(sender).hasPermission(permission) : true;

    }

    // Passes when no permission is listed for the key or the sender has any of them
    public static final boolean hasPermissionGroup(CommandSender sender, String permissionKey) {

        List<String> permissions = StringUtil.getCommandAliases(permissionKey);

        if (permissions.isEmpty()) return true;

        for (String permission : permissions) {

            if (hasPermission(sender, permission)) {

                return true;

            }

        }

        return false;

    }

}
