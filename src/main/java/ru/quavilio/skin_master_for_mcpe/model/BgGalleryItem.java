/*
 * Immutable value holding a background file name and a default flag. equals, hashCode and toString
 * all work from the same two-value array in the same order.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import java.io.Serializable;
import java.util.Arrays;

public final class BgGalleryItem implements Serializable {
	private static final long serialVersionUID = 10002L;

	private final String filename;
	private final boolean isDefault;

	public BgGalleryItem(String filename, boolean isDefault) {
		this.filename = filename;
		this.isDefault = isDefault;
	}


	@Override
	public final boolean equals(Object o) {
		boolean _equals = false;
		if (o != null) {
			Object O = o;
			// Requires the exact same class rather than using instanceof. isDefault is boxed to
			// Boolean so Arrays.equals can compare it element by element. Two null filenames count
			// as equal.
			if (this.getClass() == O.getClass()) {
				Object[] fieldValues = {this.filename, this.isDefault};
				BgGalleryItem other = (BgGalleryItem) O;
				Object[] osFieldValues = {other.filename, other.isDefault};
				_equals = Arrays.equals(fieldValues, osFieldValues);
			}
		}
		return _equals;
	}

	public String filename() {
		return this.filename;
	}

	@Override
	public final int hashCode() {
		// Arrays.hashCode of the two values, multiplied by 31, plus the class hash. Equal items
		// always share a class, so they get equal hashes.
		int result = Arrays.hashCode(new Object[]{this.filename, this.isDefault});
		result = result * 31;
		result = result + this.getClass().hashCode();
		return result;
	}

	public boolean isDefault() {
		return this.isDefault;
	}

	@Override
	public final String toString() {
		Object[] fieldValues = {this.filename, this.isDefault};
		String[] nameArr;
		// The name list is a constant string, so the empty branch never runs. Split names line up
		// by index with fieldValues and produce, for example, BgGalleryItem[filename=a.png,
		// isDefault=true].
		if ("filename;isDefault".length() == 0) {
			nameArr = new String[0];
		} else {
			nameArr = "filename;isDefault".split(";");
		}
		StringBuilder sb = new StringBuilder("BgGalleryItem[");
		int index;
		for (index = 0; index < (nameArr).length; index++) {
			sb.append(nameArr[index]);
			sb.append("=");
			sb.append(fieldValues[index]);
			if (index != ((nameArr).length - 1)) {
				sb.append(", ");
			}
		}
		sb.append("]");
		return sb.toString();
	}

}
