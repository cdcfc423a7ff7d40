/*
 * Immutable snapshot of a map string, a part, a side and a clothes flag. fieldValues supplies the
 * ordered array that equals, hashCode and toString all read. A new field has to be added both
 * there and, at the same position, in toString's name list.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import java.io.Serializable;
import java.util.Arrays;

public final class EditorHistory implements Serializable {
	private static final long serialVersionUID = 10004L;

	private final String map;
	private final int part;
	private final int side;
	private final boolean isClothes;

	public EditorHistory(String map, int part, int side, boolean isClothes) {
		this.map = map;
		this.part = part;
		this.side = side;
		this.isClothes = isClothes;
	}


	/**
	 * Returns a new boxed array on each call, so a caller that changes the returned array does not
	 * change this object.
	 */
	public final Object[] fieldValues() {
		return new Object[]{this.map, this.part, this.side, this.isClothes};
	}

	@Override
	public final boolean equals(Object o) {
		boolean _equals = false;
		if (o != null) {
			Object O = o;
			// Compares the exact class, then the four values pairwise. For example, (map "m", part
			// 2, side 1, false) equals another history with those same four values.
			if (this.getClass() == O.getClass()) {
				Object[] fieldValues = this.fieldValues();
				Object[] osFieldValues = ((EditorHistory) O).fieldValues();
				_equals = Arrays.equals(fieldValues, osFieldValues);
			}
		}
		return _equals;
	}

	@Override
	public final int hashCode() {
		// Arrays.hashCode of fieldValues, multiplied by 31, plus the class hash, so it stays
		// consistent with equals.
		int result = Arrays.hashCode(this.fieldValues());
		result = result * 31;
		result = result + this.getClass().hashCode();
		return result;
	}

	public boolean isClothes() {
		return this.isClothes;
	}

	public String map() {
		return this.map;
	}

	public int part() {
		return this.part;
	}

	public int side() {
		return this.side;
	}

	@Override
	public final String toString() {
		Object[] fieldValues = this.fieldValues();
		String[] nameArr;
		if ("map;part;side;isClothes".length() == 0) {
			nameArr = new String[0];
		} else {
			// Names are matched to fieldValues by index, giving for example EditorHistory[map=m,
			// part=2, side=1, isClothes=false].
			nameArr = "map;part;side;isClothes".split(";");
		}
		StringBuilder sb = new StringBuilder("EditorHistory[");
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
