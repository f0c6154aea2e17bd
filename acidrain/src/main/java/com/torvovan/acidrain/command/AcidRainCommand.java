/*
 * Runs the plugin's acid rain subcommands. onCommand picks a branch by matching the first argument
 * with StringUtil.isAliasOf against the about, status, detail, start, stop, reload and help keys.
 * Each branch checks its permission group, validates the remaining arguments, and fills a
 * placeholder map. It then formats language texts with TextFormatter.replaceVariables and sends
 * them with a sound. A failed check plays the blaze death sound and returns false, while a
 * completed branch returns true. The static showHelp and listEntries can also be called outside
 * onCommand; listEntries pages world or biome names and returns the names it showed.
 */
package com.torvovan.acidrain.command;

import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.settings.PluginSetup;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.util.BiomeUtil;
import com.torvovan.acidrain.util.ChatUtil;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.utility.LanguageUtil;
import com.torvovan.acidrain.utility.MathUtil;
import com.torvovan.acidrain.util.PlayerUtil;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.utility.SenderUtil;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.util.WorldUtil;
import com.torvovan.acidrain.util.biome.BiomeRainControl;
import com.torvovan.acidrain.util.biome.BiomeRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no fields, so every call works only from the sender, the arguments and the static helpers
 * it reads.
 */
public class AcidRainCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (args.length > 0) {
			
			// Only args[0] selects the branch. Later indexes are read per branch: args[1] as a
			// world or biome name, and args[2] as the start duration.
			String name = args[0];
			
			if (StringUtil.isAliasOf(name, "AcidRain_About")) {
				
				// Each branch checks its own permission group before anything else. A sender
				// without it gets only the generic Permission_Empty text and never learns whether
				// the other arguments were valid.
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_About")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// One map serves all about lines, and each line below carries one placeholder
				// filled from it.
				Map<String, String> map = new HashMap<String, String>();

				String aboutHeader = LanguageUtil.getPrefix() + "&7=-=-=-=-=-=-= &6About&7 =-=-=-=-=-=-=";
				String aboutFooter = LanguageUtil.getPrefix() + "&7=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=";
				// A line holding only the prefix acts as the blank spacer, sent after the header
				// and again before the footer.
				String blank = LanguageUtil.getPrefix();
				
				String pluginLine = LanguageUtil.getPrefix() + "Plugin&f: &c{plugin}";
				String typeLine = LanguageUtil.getPrefix() + "Type&f: &c{type}";
				String versionLine = LanguageUtil.getPrefix() + "Version&f: &c{version}";
				String authorLine = LanguageUtil.getPrefix() + "Author&f: &c{author}";

				map.put("plugin", PluginUtil.getPluginName());
				map.put("type", PluginUtil.getLicenseType());
				map.put("version", PluginUtil.getCurrentVersion());
				map.put("author", PluginUtil.getPluginAuthor());
				map.put("company", PluginUtil.getPluginVersion());
				
				aboutHeader = TextFormatter.replaceVariables(map, aboutHeader);
				aboutFooter = TextFormatter.replaceVariables(map, aboutFooter);

				pluginLine = TextFormatter.replaceVariables(map, pluginLine);
				typeLine = TextFormatter.replaceVariables(map, typeLine);
				versionLine = TextFormatter.replaceVariables(map, versionLine);
				authorLine = TextFormatter.replaceVariables(map, authorLine);
				
				SenderUtil.sendMessage(sender, aboutHeader);
				SenderUtil.sendMessage(sender, blank);
				SenderUtil.sendMessage(sender, pluginLine);
				SenderUtil.sendMessage(sender, typeLine);
				SenderUtil.sendMessage(sender, versionLine);
				SenderUtil.sendMessage(sender, authorLine);
				
				// The company line is sent only when a company is set, and it is formatted with
				// its own one-entry map.
				if (PluginUtil.getCompany()!=null) {
					
					Map<String, String> mapList = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + "Company&7: &c{company}";
					mapList.put("company", PluginUtil.getCompany());
					message = TextFormatter.replaceVariables(mapList, message);
					SenderUtil.sendMessage(sender, message);
				}
				
				// A "Developer" heading is printed only when there is at least one developer, each
				// one then sent with its own placeholder.
				if (!PluginUtil.getDevelopers().isEmpty()) {
					
					String message = LanguageUtil.getPrefix() + "Developer&7:";
					SenderUtil.sendMessage(sender, message);
					
					for (String developer : PluginUtil.getDevelopers()) {
						
						Map<String, String> mapList = new HashMap<String, String>();
						String developerLine = LanguageUtil.getPrefix() + "&7&l➨ &d{developer}";
						mapList.put("developer", developer);
						developerLine = TextFormatter.replaceVariables(mapList, developerLine);
						SenderUtil.sendMessage(sender, developerLine);
					}
				}
				
				SenderUtil.sendMessage(sender, blank);
				SenderUtil.sendMessage(sender, aboutFooter);
				// The pickup sound plays after all lines to mark success; every failure path above
				// uses the blaze death sound instead.
				SenderUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Status")) {
				
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Status")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// A console or other non-player sender has no world of its own, so it must name
				// one in args[1]. Players may leave it out and use the world they stand in.
				if (!SenderUtil.isPlayer(sender)&&(args.length<2)) {
					
					String message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_status", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_Status"))), LanguageUtil.getText("Argument_AcidRain_Status"));
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// The check above makes non-players supply args[1], so PlayerUtil.toPlayer is only
				// reached for a sender that SenderUtil.isPlayer accepted.
				World world = ((args.length>1) ? WorldUtil.getWorld(args[1]) : PlayerUtil.toPlayer(sender).getWorld());
				
				if (world==null) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("AcidRain_World_Not_Exists");
					// The name exactly as the sender typed it goes into {world}, since no world
					// object exists to take a name from.
					map.put("world", args[1]);
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// With no storm in the world there is no rain to report, so the status ends here
				// with Argument_AcidRain_Not_Rainy and shows no durations.
				if (!world.hasStorm()) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Argument_AcidRain_Not_Rainy");
					map.put("world", world.getName());
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// getWeatherDuration gives the ticks left before the weather changes.
				// MathUtil.tickDuration converts them before formatDuration turns them into
				// display text.
				int duration = world.getWeatherDuration();
				// is_acid comes from BiomeRainControl.isRaining, not from the hasStorm check
				// above; that check only decides whether the report is shown at all.
				boolean isRaining = BiomeRainControl.isRaining(world);
				boolean isThundering = world.isThundering();
				
				Map<String, String> map = new HashMap<String, String>();
				
				// Status texts come whole from the language file with no prefix added, unlike the
				// error messages, which prepend LanguageUtil.getPrefix.
				String headerLine = LanguageUtil.getText("Argument_AcidRain_Status_Header");
				String worldLine = LanguageUtil.getText("Argument_AcidRain_Status_World");
				String rainDurationLine = LanguageUtil.getText("Argument_AcidRain_Status_Rain_Duration");
				String acidLine = LanguageUtil.getText("Argument_AcidRain_Status_Is_Acid");
				String thunderingLine = LanguageUtil.getText("Argument_AcidRain_Status_Is_Thundering");
				
				String footerLine = LanguageUtil.getText("Argument_AcidRain_Status_Footer");
				
				map.put("world", world.getName());
				map.put("rain_duration", MathUtil.formatDuration(MathUtil.tickDuration(duration)));
				map.put("is_acid", String.valueOf(isRaining));
				map.put("is_thundering", String.valueOf(isThundering));
				
				headerLine = TextFormatter.replaceVariables(map, headerLine);
				worldLine = TextFormatter.replaceVariables(map, worldLine);
				rainDurationLine = TextFormatter.replaceVariables(map, rainDurationLine);
				acidLine = TextFormatter.replaceVariables(map, acidLine);
				thunderingLine = TextFormatter.replaceVariables(map, thunderingLine);
				
				SenderUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				SenderUtil.sendMessage(sender, headerLine);
				SenderUtil.sendMessage(sender, worldLine);
				SenderUtil.sendMessage(sender, rainDurationLine);
				SenderUtil.sendMessage(sender, acidLine);
				SenderUtil.sendMessage(sender, thunderingLine);
				
				// The thunder line is sent only while it is thundering. Its key joins the same map
				// after the other lines were already formatted, so only this line can use
				// {thunder_duration}.
				if (isThundering) {
					
					int thunderDuration = world.getThunderDuration();
					String thunderDurationLine = LanguageUtil.getText("Argument_AcidRain_Status_Thunder_Duration");
					
					map.put("thunder_duration", MathUtil.formatDuration(MathUtil.tickDuration(thunderDuration)));
					
					thunderDurationLine = TextFormatter.replaceVariables(map, thunderDurationLine);
					SenderUtil.sendMessage(sender, thunderDurationLine);
				}
				
				// The footer is never passed through replaceVariables, so it is sent exactly as
				// the language text stands.
				SenderUtil.sendMessage(sender, footerLine);				
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Detail")) {
				
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Detail")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// Detail needs a biome name from every sender, player or not, because it reads the
				// biome registry and not the sender's location.
				if (args.length<2) {
					
					String message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_detail", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_Detail"))), LanguageUtil.getText("Argument_AcidRain_Detail"));
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// BiomeUtil.getBiome resolves args[1]. A null result means no biome was found, and
				// the raw argument is echoed as {biome}.
				Biome biome = BiomeUtil.getBiome(args[1]);
				
				if (biome==null) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("AcidRain_Biome_Not_Exists");
					map.put("biome", args[1]);
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// Both the damage and the potion list come from BiomeRegistry for this biome. The
				// damage is printed with String.valueOf, so a value of 2 shows as "2.0".
				double damage = BiomeRegistry.getBiomeDamage(biome);
				List<PotionPropertiesBuild> list = BiomeRegistry.getBiomePotions(biome);
				
				Map<String, String> map = new HashMap<String, String>();
				
				String headerLine = LanguageUtil.getText("Biome_Rain_Header");
				String biomeLine = LanguageUtil.getText("Biome_Rain_Biome");
				String damageLine = LanguageUtil.getText("Biome_Rain_Damage");
				String footerLine = LanguageUtil.getText("Biome_Rain_Footer");
				
				// biome.toString() gives the enum constant name, which toReadable and capitalize
				// turn into display text.
				map.put("biome", TextFormatter.capitalize(TextFormatter.toReadable(biome.toString())));
				map.put("damage", String.valueOf(damage));
				
				headerLine = TextFormatter.replaceVariables(map, headerLine);
				biomeLine = TextFormatter.replaceVariables(map, biomeLine);
				damageLine = TextFormatter.replaceVariables(map, damageLine);
				// The footer is formatted here, before the potion loop adds its keys, so it only
				// sees {biome} and {damage}.
				footerLine = TextFormatter.replaceVariables(map, footerLine);
				
				SenderUtil.sendMessage(sender, headerLine);
				SenderUtil.sendMessage(sender, biomeLine);
				SenderUtil.sendMessage(sender, damageLine);
				
				// If the biome has no potions, neither the potions header nor any potion line is
				// sent.
				if (!list.isEmpty()) {
					
					String potionsHeaderLine = LanguageUtil.getText("Biome_Rain_Potions_Header");
					
					potionsHeaderLine = TextFormatter.replaceVariables(map, potionsHeaderLine);
					SenderUtil.sendMessage(sender, potionsHeaderLine);
					
					// The map is reused across iterations: each pass overwrites {potion} and
					// {grade}, while {biome} and {damage} stay available to every potion line.
					// Each pass reads a fresh copy of Biome_Rain_Potions_List, so earlier
					// substitutions never carry over.
					for (PotionPropertiesBuild data : list) {

						PotionEffectType type = data.getPotionEffectType();
						// The grade is shown through MathUtil.formatGrade rather than as the raw
						// integer.
						int grade = data.getGrade();
						
						String potionLine = LanguageUtil.getText("Biome_Rain_Potions_List");
						
						map.put("potion", TextFormatter.capitalize(TextFormatter.toReadable(String.valueOf(type.getName()))));
						map.put("grade", MathUtil.formatGrade(grade));
						
						potionLine = TextFormatter.replaceVariables(map, potionLine);
						SenderUtil.sendMessage(sender, potionLine);
					}
				}
				
				SenderUtil.sendMessage(sender, footerLine);
				SenderUtil.playSound(sender, SoundEffect.BLOCK_STONE_BUTTON_CLICK_ON);
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Start")) {
				
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Start")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// As in status, non-players must give a world in args[1]; players default to their
				// current world.
				if (!SenderUtil.isPlayer(sender)&&(args.length<2)) {
					
					String message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_start", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_Start"))), LanguageUtil.getText("Argument_AcidRain_Start"));
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				World world = ((args.length>1) ? WorldUtil.getWorld(args[1]) : PlayerUtil.toPlayer(sender).getWorld());
				
				if (world==null) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("AcidRain_World_Not_Exists");
					map.put("world", args[1]);
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				Map<String, String> map = new HashMap<String, String>();
				// The duration starts from the configured default and goes through the same
				// MathUtil.toDuration as a typed value. The config entry is therefore read in the
				// same unit as the seconds argument.
				long duration = MathUtil.toDuration(ConfigManager.getInstance().getAcidRainDefaultDuration());
				
				// An optional args[2] replaces the default. For example, "start world 30" parses
				// 30 as seconds and passes it to toDuration. A value that isNumber rejects ends
				// the command with Argument_Invalid_Value before any rain starts.
				if (args.length>2) {
					
					String value = args[2];
					
					if (!MathUtil.isNumber(value)) {
						
						String msg = LanguageUtil.getPrefix() + LanguageUtil.getText("Argument_Invalid_Value");
						SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
						SenderUtil.sendMessage(sender, msg);
						return false;
					}
					
					double seconds = MathUtil.parseDouble(value);
					duration = MathUtil.toDuration(seconds);
				}
				
				// The success message is built and sent before startRain runs, from the same
				// duration value that is then passed to it.
				String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Argument_AcidRain_Start_Success");
				map.put("world", world.getName());
				map.put("duration", MathUtil.formatDuration(duration));
				message = TextFormatter.replaceVariables(map, message);
				SenderUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				SenderUtil.sendMessage(sender, message);
				// startRain receives the converted duration, not the raw seconds typed by the
				// sender.
				BiomeRainControl.startRain(world, duration);
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Stop")) {
				
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Stop")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				if (!SenderUtil.isPlayer(sender)&&(args.length<2)) {
					
					String message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_stop", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_Stop"))), LanguageUtil.getText("Argument_AcidRain_Stop"));
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				World world = ((args.length>1) ? WorldUtil.getWorld(args[1]) : PlayerUtil.toPlayer(sender).getWorld());
				
				if (world==null) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("AcidRain_World_Not_Exists");
					map.put("world", args[1]);
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// Stop is refused unless BiomeRainControl reports acid rain in the world, so this
				// command does not end a plain storm.
				if (!BiomeRainControl.isRaining(world)) {
					
					Map<String, String> map = new HashMap<String, String>();
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Argument_AcidRain_Not_Acid");
					map.put("world", world.getName());
					message = TextFormatter.replaceVariables(map, message);
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				Map<String, String> map = new HashMap<String, String>();
				String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Argument_AcidRain_Stop_Success");
				map.put("world", world.getName());
				message = TextFormatter.replaceVariables(map, message);
				SenderUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				SenderUtil.sendMessage(sender, message);
				// Bukkit's setStorm(false) clears the storm for the whole world. The acid rain
				// check above is the only condition before it.
				world.setStorm(false);
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Reload")) {
				
				if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Reload")) {
					
					String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
					SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
					SenderUtil.sendMessage(sender, message);
					return false;
				}
				
				// The success text is read before reload runs, so it comes from the language texts
				// loaded before the reload.
				String message = LanguageUtil.getPrefix() + LanguageUtil.getText("AcidRain_Reload_Success");
				// reload runs inside the command call, so the sound and message follow only after
				// every setup step has returned.
				reload();
				SenderUtil.playSound(sender, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP);
				SenderUtil.sendMessage(sender, message);
				return true;
				
			} else if (StringUtil.isAliasOf(name, "AcidRain_Help")) {
				
				// Passes on the arguments after the subcommand, so the help page number, if any,
				// comes first.
				String[] argument = TextFormatter.subArray(args, 1);
				return showHelp(sender, cmd, label, argument);
			}
		}
		return false;
	}
		
	/**
	 * Expects args without the subcommand keyword, as onCommand passes them, so args[0] is the
	 * page. Returns false only when the sender lacks permission or gives no page.
	 */
	public static final boolean showHelp(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_Help")) {
			
			String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
			SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			SenderUtil.sendMessage(sender, message);
			return false;
		}
		
		// Without a page argument, only the help usage line is shown and false is returned, so
		// "help" alone gives no command list.
		if (args.length<1) {
			
			String message = LanguageUtil.getText("Argument_AcidRain_Help");
			message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_help", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_Help"))), message);
			SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			SenderUtil.sendMessage(sender, message);
			return false;
		}
		
		// One map carries the tooltip for every command. Each usage text picks the placeholder it
		// contains, for example {tooltip_start} in the start text.
		Map<String, String> map = new HashMap<String, String>();
		
		// The configured codeTooltip is passed with each tooltip text to ChatUtil.buildTooltip.
		// The usage paths use TextFormatter.formatTooltip on the tooltip text alone instead.
		String codeTooltip = ConfigManager.getInstance().getUtilityTooltip();
		String pHelp = LanguageUtil.getText("Argument_AcidRain_Help");
		String pStatus = LanguageUtil.getText("Argument_AcidRain_Status");
		String pDetail = LanguageUtil.getText("Argument_AcidRain_Detail");
		String pStart = LanguageUtil.getText("Argument_AcidRain_Start");
		String pStop = LanguageUtil.getText("Argument_AcidRain_Stop");
		String pAbout = LanguageUtil.getText("Argument_AcidRain_About");
		String pReload = LanguageUtil.getText("Argument_AcidRain_Reload");
		
		map.put("tooltip_help", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Help")}));
		map.put("tooltip_status", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Status")}));
		map.put("tooltip_detail", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Detail")}));
		map.put("tooltip_start", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Start")}));
		map.put("tooltip_stop", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Stop")}));
		map.put("tooltip_about", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_About")}));
		map.put("tooltip_reload", ChatUtil.buildTooltip(codeTooltip, new String[]{LanguageUtil.getText("Tooltip_AcidRain_Reload")}));
		
		pHelp = TextFormatter.replaceVariables(map, pHelp);
		pStatus = TextFormatter.replaceVariables(map, pStatus);
		pDetail = TextFormatter.replaceVariables(map, pDetail);
		pStart = TextFormatter.replaceVariables(map, pStart);
		pStop = TextFormatter.replaceVariables(map, pStop);
		pAbout = TextFormatter.replaceVariables(map, pAbout);
		pReload = TextFormatter.replaceVariables(map, pReload);
		
		// Non-players get the whole list at once, with plugin details and the prefix on every
		// line. The page number in args[0] is ignored for them.
		if (!SenderUtil.isPlayer(sender)) {
			
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + "=-=-=-=-=-=-=-=-=-=  About this plugin =-=-=-=-=-=-=-=-=-=-=");
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + "- Author : " + PluginUtil.getPluginAuthor());
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + "- Version : " + PluginUtil.getCurrentVersion());
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + "- Type : " + PluginUtil.getLicenseType());
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + "=-=-=-=-=-=-=-=-=-=-=-= Command List =-=-=-=-=-=-=-=-=-=-=-=");
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pHelp);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pStatus);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pDetail);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pStart);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pStop);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pAbout);
			SenderUtil.sendMessage(sender, LanguageUtil.getPrefix() + pReload);
			return true;
				
		} else {
			
			String page = args[0];
			// maxPage is fixed at 2 because the commands are split by hand into the two branches
			// below. Adding a page means raising this value and adding a branch.
			int maxPage = 2;
			
			Map<String, String> mapHeader = new HashMap<String, String>();
			String helpHeader = LanguageUtil.getText("Help_Header");
			
			int num = 1;
			
			// A non-numeric page shows page 1; numbers are clamped to 1..maxPage, so only the two
			// branches below are ever reached.
			if (MathUtil.isNumber(page)) {
				
				num = MathUtil.parseInteger(page);
				num = MathUtil.limitInteger(num, 1, maxPage);
			}
			
			// Help_Header can show {page}, {maxpage} and {version}; the page is the clamped value,
			// not the text typed.
			mapHeader.put("page", String.valueOf(num));
			mapHeader.put("maxpage", String.valueOf(maxPage));
			mapHeader.put("version", PluginUtil.getCurrentVersion());
			
			helpHeader = TextFormatter.replaceVariables(mapHeader, helpHeader);
			
			SenderUtil.sendMessage(sender, helpHeader);
			
			// Page 1 lists help, status, detail, start and stop. Page 2 lists about and reload.
			if (num==1) {
			
				SenderUtil.sendMessage(sender, pHelp);
				SenderUtil.sendMessage(sender, pStatus);
				SenderUtil.sendMessage(sender, pDetail);
				SenderUtil.sendMessage(sender, pStart);
				SenderUtil.sendMessage(sender, pStop);
				return true;
				
			} else if (num==2) {
				
				SenderUtil.sendMessage(sender, pAbout);
				SenderUtil.sendMessage(sender, pReload);
				return true;
			}
		}
		return true;
	}

	/**
	 * Returns the names shown on the chosen page in display order, or an empty list on every early
	 * exit. args[0] picks "World" or "Biome", ignoring case, and args[1] is the optional page.
	 */
	public static final List<String> listEntries(CommandSender sender, Command cmd, String label, String[] args) {
		
		// docs collects only the names actually sent; list holds every candidate name.
		List<String> docs = new ArrayList<String>();
		List<String> list = new ArrayList<String>();
		
		if (args.length<1) {
			
			String message = LanguageUtil.getText("Argument_AcidRain_List");
			message = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_list", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_List"))), message);
			SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			SenderUtil.sendMessage(sender, message);
			return docs;
			
		} else {
			
			String options = args[0];
			
			if (options.equalsIgnoreCase("World")) {
				
				// World names follow the order Bukkit.getWorlds returns them in.
				for (World world : Bukkit.getWorlds()) {
					
					String name = world.getName();					
					list.add(name);
				}
				
			} else if (options.equalsIgnoreCase("Biome")) {
				
				// Biome names are the raw enum constant names, in declaration order.
				for (Biome biome : Biome.values()) {
					
					String name = biome.toString();					
					list.add(name);
				}
				
			} else {
				
				String option = LanguageUtil.getText("Argument_AcidRain_List");
				option = TextFormatter.replaceVariables(Collections.singletonMap("tooltip_list", TextFormatter.formatTooltip(LanguageUtil.getText("Tooltip_AcidRain_List"))), option);
				SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
				SenderUtil.sendMessage(sender, option);
				return docs;
			}
		}
		
		// The permission is checked only after the option is parsed. A sender without it who gives
		// a bad option still sees the usage text rather than the permission message.
		if (!SenderUtil.hasPermissionGroup(sender, "Permission_AcidRain_List")) {
			
			String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Permission_Empty");
			SenderUtil.playSound(sender, SoundEffect.ENTITY_BLAZE_DEATH);
			SenderUtil.sendMessage(sender, message);
			return docs;
		}
		
		// When there are no candidate names, Item_Database_Empty is sent instead of an empty page,
		// and no paging is done.
		if (list.isEmpty()) {
			
    		String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Item_Database_Empty");
			SenderUtil.sendMessage(sender, message);
			SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
			return docs;
		}
		
		int listSize = list.size();
		// rowsPerPage comes from config and sets how many names make one page; it also sets the
		// page count below.
		int rowsPerPage = ConfigManager.getInstance().getListContent();
		int num = 1;
		int maxPage = 1;
		
		// The page count is rounded up. With 20 names and 10 rows, isMultiple holds and gives 2
		// pages. With 25 names it gives 25/10 + 1 = 3 pages.
		if (MathUtil.isMultiple(listSize, rowsPerPage)) {
			
			maxPage = listSize/rowsPerPage;
			
		} else {
			
			maxPage = listSize/rowsPerPage + 1;
		}
		
		if (args.length>1) {
			
			String pageArgument = args[1];
			
			if (MathUtil.isNumber(pageArgument)) {
				
				num = MathUtil.parseInteger(pageArgument);
				// A page number outside 1..maxPage is clamped rather than rejected, so "0" shows
				// page 1 and "99" shows the last page. A non-numeric value leaves num at 1.
				num = MathUtil.limitInteger(num, 1, maxPage);
			}
		}
		
		Map<String, String> map = new HashMap<String, String>();
		String listHeaderMessage = LanguageUtil.getText("List_Header");
		
		// The header shows the page after clamping, so asking for page 99 of 3 shows 3.
		map.put("page", String.valueOf(num));
		map.put("maxpage", String.valueOf(maxPage));
		
		listHeaderMessage = TextFormatter.replaceVariables(map, listHeaderMessage);
		
		SenderUtil.sendMessage(sender, listHeaderMessage);
		
		// pageOffset is the list index of the first name on the page; for page 3 at 10 rows it is
		// (3-1)*10 = 20.
		int pageOffset = (num-1)*rowsPerPage;
		
		// The loop always runs rowsPerPage times and skips indexes past the end, so the last page
		// can be short. Page 3 of 25 names shows indexes 20 to 24 only.
		for (int rows=0; rows < rowsPerPage; rows+=1) {
			
			if ((rows+pageOffset)<listSize) {
				
				int index = rows + pageOffset;
				
				String container = list.get(index);
				Map<String, String> map1 = new HashMap<String, String>();
				String listItemMessage = LanguageUtil.getText("List_Container");
				
				// The index is shown one-based and continues across pages, so list entry 0 appears
				// as 1 and page 3 at 10 rows starts at 21.
				map1.put("index", String.valueOf(index+1));
				map1.put("container", container);
				map1.put("maxpage", String.valueOf(num));
				
				listItemMessage = TextFormatter.replaceVariables(map1, listItemMessage);
				
				docs.add(container);
				SenderUtil.sendMessage(sender, listItemMessage);
			}
		}
		
		// The click sound plays only after the whole page has been sent.
		SenderUtil.playSound(sender, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
		return docs;
	}
	
	/**
	 * Re-runs PluginSetup, then ConfigManager, then the biome rain config reached through the
	 * plugin's game manager, in that order. It is called only from the reload branch.
	 */
	private final void reload() {
				
		PluginSetup.setup();
		ConfigManager.getInstance().setup();
		JavaPlugin.getPlugin(AcidRainPlugin.class).getGameManager().getBiomeRainManager().getBiomeRainConfig().setup();
	}
}
