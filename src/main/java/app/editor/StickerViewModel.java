package app.editor;

import androidx.lifecycle.S_2;

import java.util.LinkedHashMap;

public class StickerViewModel extends S_2 {

	public int nextId;
	public final LinkedHashMap items = new LinkedHashMap<>();
}
