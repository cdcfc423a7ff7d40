/*
 * Describes one selectable part image in the app's assets by display name, asset path and layer
 * type, with equality and hashing over all three fields. listParts builds these from a folder
 * listing.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class SkinPart {
	private final String name;
	private final String filepath;
	private final SkinParameters.Type type;

	public SkinPart(final String name, final String filepath, final SkinParameters.Type type) {
		this.name = name;
		this.filepath = filepath;
		this.type = type;
	}

	@Override
	public final boolean equals(Object o) {
		// Needs the exact class, and Arrays.equals compares the three fields pairwise while
		// accepting nulls.
		if (o == null || o.getClass() != SkinPart.class) {
			return false;
		}
		SkinPart part = (SkinPart) o;
		return Arrays.equals(new Object[]{name, filepath, type}, new Object[]{part.name, part.filepath, part.type});
	}

	public String filepath() {
		return filepath;
	}

	@Override
	public final int hashCode() {
		return SkinPart.class.hashCode() + Arrays.hashCode(new Object[]{name, filepath, type}) * 31;
	}

	public String name() {
		return name;
	}

	@Override
	public final String toString() {
		return "SkinPart[name=" + name + ", filepath=" + filepath + ", type=" + type + "]";
	}

	public SkinParameters.Type type() {
		return type;
	}

	/** The parts of one type for the skin-parts list: the images in assets/parts/<type>, named by their files. */
	public static ArrayList<SkinPart> listParts(AssetManager assets, SkinParameters.Type type) {
		ArrayList<SkinPart> parts = new ArrayList<>();
		// Locale.ROOT keeps the folder name the same in every device language; under a Turkish
		// locale "HAIR" would otherwise lower to "haır".
		String folder = "parts/" + type.name().toLowerCase(Locale.ROOT);
		try {
			for (String file : assets.list(folder)) {
				// The name is the file name up to its last dot, so cap.png in parts/hat gives name
				// cap and path parts/hat/cap.png. A file with no dot makes lastIndexOf return -1,
				// and substring then throws.
				parts.add(new SkinPart(file.substring(0, file.lastIndexOf('.')), folder + "/" + file, type));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return parts;
	}

}
