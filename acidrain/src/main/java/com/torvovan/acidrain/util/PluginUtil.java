package com.torvovan.acidrain.util;

import com.torvovan.acidrain.data.BannedProperties;
import com.torvovan.acidrain.data.PluginProperties;
import com.torvovan.acidrain.data.TypeProperties;
import com.torvovan.acidrain.manager.LicenseManager;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.utility.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginUtil {

    // Get Plugin Properties
    /**
     * Get the plugin object.
     * @return The plugin object.
     */
    public static final Plugin getPlugin() {

        // Every plugin-scoped call in these utilities (metadata, tasks, listeners) uses the
        // instance returned here.
        return AcidRainPlugin.getPlugin();

    }

    /**
     * Get the name of plugin.
     * @return The name of plugin in String.
     */
    public static final String getPluginName() {

        return getPlugin().getDescription().getName();

    }

    /**
     * Get the first author of plugin.
     * @return The author of plugin in String.
     */
    public static final String getPluginAuthor() {

        // Assumes at least one author is listed; an empty author list throws.
        return getPlugin().getDescription().getAuthors().get(0);

    }

    /**
     * Get the website of plugin.
     * @return The website of plugin in String.
     */
    public static final String getPluginWebsite() {

        return getPlugin().getDescription().getWebsite();

    }

    /**
     * Get the version of plugin.
     * @return The version of plugin in String.
     */
    public static final String getPluginVersion() {

        return getPlugin().getDescription().getVersion();

    }

    /**
     * Get the license type.
     * @return The license type.
     */
    public static final String getLicenseType() {

        return "Free";

    }

    /**
     * Get the current version.
     * @return The current version.
     */
    public static final String getCurrentVersion() {

        return "1.1.1";

    }

    // Get and Set Properties
    /**
     * Get the plugin properties.
     * @return The plugin properties.
     */
    public static final PluginProperties getProperties() {

        return LicenseManager.getPluginProperties();

    }

    /**
     * Check whether the plugin is activated or not.
     * @return True if the plugin is activated, else false.
     */
    public static final boolean isActivated() {

        return getProperties().isActivated();

    }

    /**
     * Get the name.
     * @return The name.
     */
    public static final String getName() {

        return getProperties().getName();

    }

    /**
     * Get the company.
     * @return The company.
     */
    public static final String getCompany() {

        return getProperties().getCompany();

    }

    /**
     * Get the author.
     * @return The author.
     */
    public static final String getAuthor() {

        return getProperties().getAuthor();

    }

    /**
     * Get the website.
     * @return The website.
     */
    public static final String getWebsite() {

        return getProperties().getWebsite();

    }

    /**
     * Get the developers.
     * @return The developers.
     */
    public static final List<String> getDevelopers() {

        return getProperties().getDevelopers();

    }

    /**
     * Get the type names.
     * @return The type names.
     */
    public static final List<String> getTypeNames() {

        return CollectionUtil.toStringList(getProperties().getTypeProperties().keySet());

    }

    /**
     * Check whether that type name is valid or not.
     * @param name The name.
     * @return True if that type name is valid, else false.
     */
    public static final boolean isType(String name) {

        return getTypeProperties(name) != null;

    }

    /**
     * Get the type properties with specific name.
     * @param name The name of properties.
     * @return The type properties.
     */
    public static final TypeProperties getTypeProperties(String name) {

        // Type names match ignoring case; with keys differing only by case, which one wins depends
        // on map order.
        for (String key : getProperties().getTypeProperties().keySet()) {

            if (key.equalsIgnoreCase(name)) {

                return getProperties().getTypeProperties().get(key);

            }

        }

        return null;

    }

    /**
     * Check whether current version is the latest version or not.
     * @return True if the current version is the latest version, else false.
     */
    public static final boolean isLatestVersion() {

        // When no properties exist for the license type, getTypeVersion falls back to the current
        // version, so this reports latest.
        return PluginUtil.getTypeVersion(PluginUtil.getLicenseType()).equalsIgnoreCase(PluginUtil.getCurrentVersion());

    }

    /**
     * Get the type version with specific name
     * @param name The name of type.
     * @return The type version.
     */
    public static final String getTypeVersion(String name) {

        TypeProperties properties = getTypeProperties(name);
        return properties != null ? properties.getVersion() : getCurrentVersion();

    }

    /**
     * Get the type description with specific name
     * @param name The name of type.
     * @return The list of type description.
     */
    public static final List<String> getTypeDescription(String name) {

        TypeProperties properties = getTypeProperties(name);
        return properties != null ? properties.getAnnouncements() : new ArrayList<String>();

    }

    /**
     * Get the type notes with specific name
     * @param name The name of type.
     * @return The list of type notes.
     */
    public static final List<String> getTypeNotes(String name) {

        TypeProperties properties = getTypeProperties(name);
        return properties != null ? properties.getChangelog() : new ArrayList<String>();

    }

    /**
     * Get the banned reasons.
     * @return The list of banned reason.
     */
    public static final List<String> getBannedReasons() {

        return CollectionUtil.toStringList(getProperties().getBannedProperties().keySet());

    }

    public static final boolean isBannedReason(String reason) {

        return getBannedProperties(reason) != null;

    }

    /**
     * Get the banned properties with specific name
     * @param reason The name of reason.
     * @return The banned properties.
     */
    public static final BannedProperties getBannedProperties(String reason) {

        // Lookup ignores case and returns null when no reason matches.
        for (String key : getProperties().getBannedProperties().keySet()) {

            if (key.equalsIgnoreCase(reason)) {

                return getProperties().getBannedProperties().get(key);

            }

        }

        return null;

    }

    // Util Method
    /**
     * Check activation, plugin information and ban status, and disable the plugin when needed.
     */
    public static final void check() {

        // Checks run in order and each failure disables the plugin and stops, so later checks
        // never run after one fails.
        if (!isActivated()) {

            String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Plugin_Deactivated");
            disableWithMessage(message);
            return;

        }

        // A null name or author in the properties counts as a match, so only a value that is
        // present and differs fails this check.
        if (!isNameMatch() || !isAuthorMatch()) {

            String message = LanguageUtil.getPrefix() + LanguageUtil.getText("Plugin_Information_Not_Match");
            disableWithMessage(message);
            return;

        }

        if (BanChecker.isBanned()) {

            String reason = BanChecker.getBanReason();
            // Properties is assumed present; a ban reason with no matching entry throws on the
            // next line.
            BannedProperties properties = getBannedProperties(reason);

            for (String message : properties.getMessages()) {

                Chat.sendMessage(message);

            }

            disable();

            return;

        }

    }

    private static final boolean isNameMatch() {

        return getName() == null || getName().equalsIgnoreCase(getPluginName());

    }

    private static final boolean isAuthorMatch() {

        return getAuthor() == null || getAuthor().equalsIgnoreCase(getPluginAuthor());

    }

    private static final void disable() {

        disableWithMessage(null);

    }

    private static final void disableWithMessage(String message) {

        if (message != null) Chat.sendMessage(message);
        // Disables through the plugin loader; code after check() in the caller still runs, so
        // callers must not assume the plugin stays enabled.
        getPlugin().getPluginLoader().disablePlugin(getPlugin());

    }

    /**
     * Send the update notice when the current version is not the latest.
     */
    public static final void update() {

        // Prints nothing when the version is current; otherwise sends eight prefixed lines with
        // variables filled in.
        if (!isLatestVersion()) {

            HashMap<String, String> variable = new HashMap<>();

            String headerMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Header");
            String pluginMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Plugin");
            String authorMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Author");
            String typeMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Type");
            String currentVersionMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Version_Now");
            String latestVersionMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Version_Latest");
            String linkMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Link");
            String footerMessage = LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Footer");

            variable.put("plugin", PluginUtil.getName());
            variable.put("author", PluginUtil.getAuthor());
            variable.put("type", PluginUtil.getLicenseType());
            variable.put("current", PluginUtil.getCurrentVersion());
            variable.put("latest", PluginUtil.getTypeVersion(PluginUtil.getLicenseType()));
            variable.put("link", PluginUtil.getWebsite());

            headerMessage = TextFormatter.replaceVariables(variable, headerMessage);
            pluginMessage = TextFormatter.replaceVariables(variable, pluginMessage);
            authorMessage = TextFormatter.replaceVariables(variable, authorMessage);
            typeMessage = TextFormatter.replaceVariables(variable, typeMessage);
            currentVersionMessage = TextFormatter.replaceVariables(variable, currentVersionMessage);
            latestVersionMessage = TextFormatter.replaceVariables(variable, latestVersionMessage);
            linkMessage = TextFormatter.replaceVariables(variable, linkMessage);
            footerMessage = TextFormatter.replaceVariables(variable, footerMessage);

            Chat.sendMessage(headerMessage);
            Chat.sendMessage(pluginMessage);
            Chat.sendMessage(authorMessage);
            Chat.sendMessage(typeMessage);
            Chat.sendMessage(currentVersionMessage);
            Chat.sendMessage(latestVersionMessage);
            Chat.sendMessage(linkMessage);
            Chat.sendMessage(footerMessage);

        }

    }

}
