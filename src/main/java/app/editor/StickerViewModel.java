package app.editor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public class StickerViewModel extends ViewModel {

	public int nextId;
	public final LinkedHashMap items = new LinkedHashMap<>();

	/** The next key, as the editor reads it. */
	public int getIndex() {
		return nextId;
	}

	public void setIndex(int index) {
		nextId = index;
	}
}
