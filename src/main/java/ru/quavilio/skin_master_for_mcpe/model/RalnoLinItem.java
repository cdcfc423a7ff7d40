/*
 * Immutable record of an id, a name, a count, a pack name and an image name. fieldValues gives the
 * ordered array that equals, hashCode and toString all read, so these three stay consistent as
 * long as toString's name list keeps the same order.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import java.io.Serializable;
import java.util.Arrays;

public final class RalnoLinItem implements Serializable {
	private static final long serialVersionUID = 10003L;

	private final int id;
	private final String name;
	private final int count;
	private final String packName;
	private final String imageName;

	public RalnoLinItem(int id, String name, int count, String packName, String imageName) {
		this.id = id;
		this.name = name;
		this.count = count;
		this.packName = packName;
		this.imageName = imageName;
	}


	/**
	 * Returns a new array on each call, with id and count boxed to Integer, so changing it does
	 * not change this object.
	 */
	public final Object[] fieldValues() {
		return new Object[]{this.id, this.name, this.count, this.packName, this.imageName};
	}

	public int count() {
		return this.count;
	}

	@Override
	public final boolean equals(Object o) {
		boolean _equals = false;
		if (o != null) {
			Object O = o;
			// Requires the exact class, then compares all five values pairwise, so two items with
			// the same id but different names are not equal. Null names compare equal to each
			// other.
			if (this.getClass() == O.getClass()) {
				Object[] fieldValues = this.fieldValues();
				Object[] osFieldValues = ((RalnoLinItem) O).fieldValues();
				_equals = Arrays.equals(fieldValues, osFieldValues);
			}
		}
		return _equals;
	}

	@Override
	public final int hashCode() {
		// Arrays.hashCode of the five values, multiplied by 31, plus the class hash. Objects that
		// are equal always produce the same result.
		int result = Arrays.hashCode(this.fieldValues());
		result = result * 31;
		result = result + this.getClass().hashCode();
		return result;
	}

	public int id() {
		return this.id;
	}

	public String imageName() {
		return this.imageName;
	}

	public String name() {
		return this.name;
	}

	public String packName() {
		return this.packName;
	}

	@Override
	public final String toString() {
		Object[] fieldValues = this.fieldValues();
		String[] nameArr;
		if ("id;name;count;packName;imageName".length() == 0) {
			nameArr = new String[0];
		} else {
			// Splitting gives five names, matched by index with fieldValues. For example:
			// RalnoLinItem[id=3, name=x, count=10, packName=p, imageName=i.png].
			nameArr = "id;name;count;packName;imageName".split(";");
		}
		StringBuilder sb = new StringBuilder("RalnoLinItem[");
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
