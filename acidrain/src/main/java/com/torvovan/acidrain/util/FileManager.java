/*
 * Static helpers resolve paths against the plugin's data folder or the working directory, load and
 * save YAML configs, create and move files, and store Java-serialized objects. The config setters
 * run the same load, change and save sequence on every call, so each call rereads and rewrites the
 * whole file. Object writes make the file through createFileIfAbsent before opening a stream, and
 * reads return null rather than throwing when the file is missing or unreadable. IO failures in
 * the file helpers are printed or swallowed instead of thrown, so callers only learn of them
 * through boolean or null results where a method has one.
 */
package com.torvovan.acidrain.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	public static final File getFile(String path) {
		return getFile(path, true);
	}
	
	/**
	 * With inFolder false, java.io.File resolves a relative path against the process working
	 * directory instead of the plugin folder.
	 */
	public static final File getFile(String path, boolean inFolder) {
		return inFolder ? new File(PluginUtil.getPlugin().getDataFolder(), path) : new File(path);	
	}
	
	public static final FileConfiguration loadResourceConfig(String path) {
		// Reads the YAML copy bundled inside the plugin jar, not the copy in the data folder.
		return YamlConfiguration.loadConfiguration(PluginUtil.getPlugin().getResource(path));
	}
	
	public static final FileConfiguration loadConfig(File file) {
		return YamlConfiguration.loadConfiguration(file);
	}
	
	public static final void setConfigValue(String fileName, String path, Object object) {
		setConfigValue(fileName, true, path, object);
	}
	
	/**
	 * Each call does a full read and a full write, so setting several values in a row costs one
	 * round trip per value.
	 */
	public static final void setConfigValue(String fileName, Boolean inFolder, String path, Object object) {
		File file = getFile(fileName,inFolder);
		FileConfiguration config = loadConfig(file);
		config.set(path, object);
		saveConfig(file, config);
	}
	
	public static final void removeConfigValue(String fileName, String path) {
		removeConfigValue(fileName, true, path);
	}
	
	public static final void removeConfigValue(String fileName, Boolean inFolder, String path) {
		File file = getFile(fileName,inFolder);
		FileConfiguration config = loadConfig(file);
		// Setting a path to null is how FileConfiguration deletes a key.
		config.set(path, null);
		saveConfig(file, config);
	}
	
	public static final void createFile(File file) {
		try {
			// The boolean from createNewFile is dropped here; callers that need to know whether a
			// file was made use createFile(String) instead.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static final void saveConfig(File file, FileConfiguration config) {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Moves the file, replacing the target and creating its folders; a failure is ignored.
	 */
	public static final void moveFileSilent(File source, File target) {
		try {
			// getAbsoluteFile is taken first so that a bare file name still has a parent folder to
			// create.
			target.getAbsoluteFile().getParentFile().mkdirs();
			Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			return;
		}
	}
	
	public static final void saveResource(String path) {
		saveResource(path, false);
	}
	
	public static final void saveResource(String path, boolean replace) {
		// With replace false, an existing copy in the data folder is kept, so edits made there
		// survive.
		PluginUtil.getPlugin().saveResource(path, replace);
	}
	
	/*
	 * File Interface
	 */
	
	public static final boolean isExist(String path) {
		File file = getFile(path, true);
		return file.exists();
	}
	
	public static final boolean exists(String path, boolean inFolder) {
		File file = getFile(path, inFolder);
		return file.exists();
	}
	
	public static final boolean createFile(String path) {
		return createFile(path, true);
	}
	
	public static final boolean createFile(String path, boolean inFolder) {
		File file = getFile(path, inFolder);
		return createFileIfAbsent(file);
	}
	
	public static final boolean createFileIfAbsent(File file) {
		// Null for a bare relative name, which the check below treats as no folder to create.
		File dir = file.getParentFile();
		
		if (! file.exists()) {
			// Parent folders are created first; an existing or missing parent is not a failure
			if (dir == null || dir.exists() || dir.mkdirs()) {
				try {
					// createNewFile returns false if the file appeared between the exists check
					// and this call.
					if (! file.createNewFile()) {
						return false;
					}
				} catch (IOException e) {
					return false;
				}
				
				return true;
			} else {
				return false;
			}
		} else {
			// An existing file also returns false, so false means "not newly created", not
			// necessarily an error.
			return false;
		}
	}
	
	public static final void writeObject(String path, Object object) {
		writeObject(path, object, true);
	}
	
	public static final void writeObject(String path, Object object, boolean inFolder) {
		File file = getFile(path, inFolder);
		
		if (! file.exists()) {
			// A failed creation skips the write, and nothing is reported to the caller.
			if (! createFileIfAbsent(file)) {
				return;
			}
		}
		
		writeObject(file, object);
	}
	
	public static final Object readObject(String path, Object object) {
		return readObject(path, true);
	}
	
	public static final Object readObject(String path, boolean inFolder) {
		File file = getFile(path, inFolder);
		
		if (file.exists()) {
			// Returns null both for a missing file and for one that can't be read or deserialized.
			return readObject(file);
		} else {
			return null;
		}
	}
	
	public static final void writeObject(File file, Object object) {
    	// FileOutputStream truncates the file, so each write replaces the stored object instead of
    	// appending to it.
    	try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(file))) {
    		objectOutputStream.writeObject(object);
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }

    public static final Object readObject(File file) {
    	Object result = null;
    	
    	try (ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(file))) {
    		// ClassNotFoundException covers data whose class this runtime can't load; it also ends
    		// in null.
    		result = objectInputStream.readObject();
    	} catch (IOException | ClassNotFoundException e) {
    		result = null;
    	}
    	
    	return result;
    }
    
	public static final URL toUrl(String link) throws MalformedURLException {
    	return new URL(link);
    }
    
	public static final InputStream openStream(URL url) throws IOException {
    	return url.openStream();
    }
    
	public static final String getName(File file) {
    	if (file.isDirectory()) return file.getName();
    	
    	// Pattern.quote makes the dot literal, because a bare "." regex would match every
    	// character.
    	String[] elements = file.getName().split(Pattern.quote("."));
    	String name = "";
    	
    	// Joins every part but the last, dropping only the final extension: "data.backup.yml"
    	// splits to [data, backup, yml] and gives "data.backup"; a name with no dot has no parts
    	// before the last, so nothing is added.
    	for (int index = 0, length = elements.length; index < length - 1; index++) {
    		String part = elements[index];
    		
    		name = index == 0 ? part : name + "." + part;
    	}
    	
    	return name;
    }
}
