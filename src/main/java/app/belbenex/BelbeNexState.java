/*
 * Holds the whole state of a skin editing screen: the skin bitmap, the selected part and side
 * (each 0–5), whether the overlay layer ("clothes") is being edited, the color palette kept in
 * preferences, and undo/redo stacks of Base64 snapshots. The selection methods and restoreHistory
 * first change the indices, then call refreshPreview. That method loads six preview images for the
 * part, marks a tool slot, and cuts the current face out of skinBitmap as foreground (plus the
 * base face as background in clothes mode). It hands these to the canvas and ends with
 * updateOffsets. The selection methods do nothing until both canvas and skinBitmap are set.
 */
package app.belbenex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;
import contract.ColorPanel;
import contracts.EditorCanvas;
import palette.DefaultPalette;
import parcel.ParcelReader;
import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.customview.EditorView;
import ru.quavilio.skin_master_for_mcpe.model.EditorHistory;
import utils.BitmapUtils;

public final class BelbeNexState {
	
	/**
	 * Texture coordinates of the top-left pixel of the face being edited. The start value 8,8 is
	 * the base-layer entry for part 0, side 2. Each completed refreshPreview overwrites it through
	 * updateOffsets.
	 */
	public int offsetX = 8;
	public int offsetY = 8;
	
	/**
	 * Assigned from outside and null until then. Most methods cast it to EditorView, so any other
	 * EditorCanvas implementation fails with a ClassCastException there.
	 */
	public EditorCanvas canvas;
	public ColorPanel colorPanel;
	
	public final int defaultColor;
	
	/**
	 * selectColor fills every one of the 36 slots with the chosen color.
	 */
	public final int[] currentColors = new int[36];
	public final int[] previousColors = new int[36];
	public final int[] colorMap = new int[256];
	
	/**
	 * Chooses between the two coordinate tables in updateOffsets and the two preview sets in
	 * refreshPreview, and decides whether a base-layer background is shown. In this class it is
	 * cleared by disableClothes and set only by restoreHistory.
	 */
	public boolean clothes = false;
	
	/**
	 * Source for history snapshots and for every face cut in refreshPreview; restoreHistory
	 * replaces it with a freshly decoded mutable bitmap.
	 */
	public Bitmap skinBitmap;
	
	/**
	 * foreground is the face being painted; background is the base-layer face behind it and is
	 * only refreshed and shown in clothes mode, so in base mode it keeps a stale value.
	 */
	public Bitmap foreground;
	public Bitmap background;
	
	/**
	 * Both indices are used as 0–5. Side 2 is the side chosen whenever the part changes, and
	 * values outside 0–5 leave the offsets unchanged.
	 */
	public int partIndex; 
	public int sideIndex;
	
	public int selectedColor;
	
	/**
	 * Parsed from a ";"-separated list of signed decimal ints. A malformed token makes
	 * Integer.valueOf throw NumberFormatException inside the constructor. pushColor keeps its size
	 * constant.
	 */
	public final ArrayList<Integer> colorList;
	
	/**
	 * pushHistory appends here and empties redoStack; restoreHistory applies an entry without
	 * touching either stack, so moving entries between the two is left to callers.
	 */
	public final ArrayList<EditorHistory> undoStack = new ArrayList<>();
	public final ArrayList<EditorHistory> redoStack = new ArrayList<>();
	
	public boolean locked = false;
	
	/**
	 * colorList must be built before the stored palette position is looked up in it. A stored
	 * position at or beyond the list size makes get throw IndexOutOfBoundsException.
	 */
	public BelbeNexState(Context context) {
		String rawList = AppPreferences.getInstance().prefs.getString("PREF_EDITOR_COLOR_LIST", "");
		if (TextUtils.isEmpty(rawList)) {
			// Copied into an ArrayList because the fixed-size list from Arrays.asList would reject
			// the add and remove calls made by pushColor.
			colorList = new ArrayList<>(Arrays.asList(DefaultPalette.colors));
		} else {
			colorList = new ArrayList<>();
			// Example: "-1;255" yields [-1, 255], the same format pushColor writes.
			for (String c : rawList.split(";"))
				colorList.add(Integer.valueOf(c));
		}

		selectedColor = colorList.get(AppPreferences.getInstance().prefs.getInt("PREF_EDITOR_COLOR_POS", 0));
		// The offsets still hold 8,8 here; they only match part 1, side 2 (20,20) after
		// refreshPreview has run.
		partIndex = 1;
		sideIndex = 2;
		defaultColor = ContextCompat.getColor(context, 2131034940);
	}
	
	/**
	 * Field initializers run before the constructor body, so these listeners receive this while
	 * colorList, selectedColor, partIndex and sideIndex are still unset; their constructors must
	 * not read those fields.
	 */
	public final EditorClickListener sideListener = new EditorClickListener(this, 0);
	public final EditorTouchListener partListener = new EditorTouchListener(this, 0);
	public final ColorPickerTouchListener colorListener = new ColorPickerTouchListener(this);
	public final EditorTouchListener modeListener = new EditorTouchListener(this, 1);
	
	/**
	 * Snapshots the current bitmap and selection. To undo a change, call this before applying it.
	 * Any new snapshot discards the redo branch. Nothing is recorded while skinBitmap is null.
	 */
	public final void pushHistory() {
		if (skinBitmap == null) {
			return;
		}
		byte[] byteArray = BitmapUtils.toByteArray(skinBitmap);
		// Flag 0 is Base64.DEFAULT; restoreHistory decodes with the same flag, so both sides must
		// change together.
		String str = Base64.encodeToString(byteArray, 0);
		EditorHistory editorState = new EditorHistory(str, partIndex, sideIndex, clothes);
		undoStack.add(editorState);
		redoStack.clear();
	}
	
	// Top-left texture coordinates of the selected face of the selected part in the skin.
	public final void updateOffsets() {
		// The overlay table is the base table moved by a fixed step per part. Part 0 moves +32 in
		// x, parts 1, 2 and 4 move +16 in y, part 3 moves +16 in x, and part 5 moves −16 in x.
		if (clothes) {
			switch (partIndex) {
			// Base part 0 side 1 at (0,8) becomes (32,8) here.
			case 0:
				switch (sideIndex) {
				case 0:
					offsetX = 48;
					offsetY = 8;
					return;
				case 1:
					offsetX = 32;
					offsetY = 8;
					return;
				case 2:
					offsetX = 40;
					offsetY = 8;
					return;
				case 3:
					offsetX = 56;
					offsetY = 8;
					return;
				case 4:
					offsetX = 40;
					offsetY = 0;
					return;
				case 5:
					offsetX = 48;
					offsetY = 0;
					return;
				default:
					return;
				}
			// Base part 1 side 2 at (20,20) becomes (20,36) here.
			case 1:
				switch (sideIndex) {
				case 0:
					offsetX = 28;
					offsetY = 36;
					return;
				case 1:
					offsetX = 16;
					offsetY = 36;
					return;
				case 2:
					offsetX = 20;
					offsetY = 36;
					return;
				case 3:
					offsetX = 32;
					offsetY = 36;
					return;
				case 4:
					offsetX = 20;
					offsetY = 32;
					return;
				case 5:
					offsetX = 28;
					offsetY = 32;
					return;
				default:
					return;
				}
			case 2:
				switch (sideIndex) {
				case 0:
					offsetX = 48;
					offsetY = 36;
					return;
				case 1:
					offsetX = 40;
					offsetY = 36;
					return;
				case 2:
					offsetX = 44;
					offsetY = 36;
					return;
				case 3:
					offsetX = 52;
					offsetY = 36;
					return;
				case 4:
					offsetX = 44;
					offsetY = 32;
					return;
				case 5:
					offsetX = 48;
					offsetY = 32;
					return;
				default:
					return;
				}
			// Base part 3 side 2 at (36,52) becomes (52,52) here.
			case 3:
				switch (sideIndex) {
				case 0:
					offsetX = 56;
					offsetY = 52;
					return;
				case 1:
					offsetX = 48;
					offsetY = 52;
					return;
				case 2:
					offsetX = 52;
					offsetY = 52;
					return;
				case 3:
					offsetX = 60;
					offsetY = 52;
					return;
				case 4:
					offsetX = 52;
					offsetY = 48;
					return;
				case 5:
					offsetX = 56;
					offsetY = 48;
					return;
				default:
					return;
				}
			case 4:
				switch (sideIndex) {
				case 0:
					offsetX = 8;
					offsetY = 36;
					return;
				case 1:
					offsetX = 0;
					offsetY = 36;
					return;
				case 2:
					offsetX = 4;
					offsetY = 36;
					return;
				case 3:
					offsetX = 12;
					offsetY = 36;
					return;
				case 4:
					offsetX = 4;
					offsetY = 32;
					return;
				case 5:
					offsetX = 8;
					offsetY = 32;
					return;
				default:
					return;
				}
			// Base part 5 side 1 at (16,52) becomes (0,52) here.
			case 5:
				switch (sideIndex) {
				case 0:
					offsetX = 8;
					offsetY = 52;
					return;
				case 1:
					offsetX = 0;
					offsetY = 52;
					return;
				case 2:
					offsetX = 4;
					offsetY = 52;
					return;
				case 3:
					offsetX = 12;
					offsetY = 52;
					return;
				case 4:
					offsetX = 4;
					offsetY = 48;
					return;
				case 5:
					offsetX = 8;
					offsetY = 48;
					return;
				default:
					return;
				}
			// An unknown part leaves offsetX and offsetY as they were, and so does an unknown side
			// in any case above.
			default:
				return;
			}
		} else {
			// Within each part, sides 1, 2, 0 and 3 lie left to right on one row. Side 4 sits
			// directly above side 2 and side 5 directly above side 0. For part 0 they are 8 rows
			// higher; for the other parts, 4 rows higher.
			switch (partIndex) {
			// Part 0: sides 1, 2, 0, 3 at x = 0, 8, 16, 24 on row 8; side 4 at (8,0) and side 5 at
			// (16,0).
			case 0:
				switch (sideIndex) {
				case 0:
					offsetX = 16;
					offsetY = 8;
					return;
				case 1:
					offsetX = 0;
					offsetY = 8;
					return;
				case 2:
					offsetX = 8;
					offsetY = 8;
					return;
				case 3:
					offsetX = 24;
					offsetY = 8;
					return;
				case 4:
					offsetX = 8;
					offsetY = 0;
					return;
				case 5:
					offsetX = 16;
					offsetY = 0;
					return;
				default:
					return;
				}
			// Part 1: side 2 starts at x=20 and side 0 at x=28, so side 2 spans 8 columns here,
			// while side 1 at x=16 spans 4.
			case 1:
				switch (sideIndex) {
				case 0:
					offsetX = 28;
					offsetY = 20;
					return;
				case 1:
					offsetX = 16;
					offsetY = 20;
					return;
				case 2:
					offsetX = 20;
					offsetY = 20;
					return;
				case 3:
					offsetX = 32;
					offsetY = 20;
					return;
				case 4:
					offsetX = 20;
					offsetY = 16;
					return;
				case 5:
					offsetX = 28;
					offsetY = 16;
					return;
				default:
					return;
				}
			case 2:
				switch (sideIndex) {
				case 0:
					offsetX = 48;
					offsetY = 20;
					return;
				case 1:
					offsetX = 40;
					offsetY = 20;
					return;
				case 2:
					offsetX = 44;
					offsetY = 20;
					return;
				case 3:
					offsetX = 52;
					offsetY = 20;
					return;
				case 4:
					offsetX = 44;
					offsetY = 16;
					return;
				case 5:
					offsetX = 48;
					offsetY = 16;
					return;
				default:
					return;
				}
			case 3:
				switch (sideIndex) {
				case 0:
					offsetX = 40;
					offsetY = 52;
					return;
				case 1:
					offsetX = 32;
					offsetY = 52;
					return;
				case 2:
					offsetX = 36;
					offsetY = 52;
					return;
				case 3:
					offsetX = 44;
					offsetY = 52;
					return;
				case 4:
					offsetX = 36;
					offsetY = 48;
					return;
				case 5:
					offsetX = 40;
					offsetY = 48;
					return;
				default:
					return;
				}
			case 4:
				switch (sideIndex) {
				case 0:
					offsetX = 8;
					offsetY = 20;
					return;
				case 1:
					offsetX = 0;
					offsetY = 20;
					return;
				case 2:
					offsetX = 4;
					offsetY = 20;
					return;
				case 3:
					offsetX = 12;
					offsetY = 20;
					return;
				case 4:
					offsetX = 4;
					offsetY = 16;
					return;
				case 5:
					offsetX = 8;
					offsetY = 16;
					return;
				default:
					return;
				}
			case 5:
				switch (sideIndex) {
				case 0:
					offsetX = 24;
					offsetY = 52;
					return;
				case 1:
					offsetX = 16;
					offsetY = 52;
					return;
				case 2:
					offsetX = 20;
					offsetY = 52;
					return;
				case 3:
					offsetX = 28;
					offsetY = 52;
					return;
				case 4:
					offsetX = 20;
					offsetY = 48;
					return;
				case 5:
					offsetX = 24;
					offsetY = 48;
					return;
				default:
					return;
				}
			default:
				return;
			}
		}
	}
	
	/**
	 * Throws IndexOutOfBoundsException when pos is outside colorList. The preference stores the
	 * index, not the color, so after pushColor shifts the list the same index names whichever
	 * color moved into it.
	 */
	public final void selectColor(int pos) {
		int color = colorList.get(pos);
		selectedColor = color;
		Arrays.fill(currentColors, color);
		// putInt2 takes the value first and the key second.
		AppPreferences.getInstance().putInt2(pos, "PREF_EDITOR_COLOR_POS");
	}
	
	/**
	 * The canvas's selectPart receives a side index here and elsewhere, so the side highlight is
	 * reset to 2 to match sideIndex. partIndex is assigned before refreshPreview because that
	 * method reads it for the preview set, tool slot and face cut.
	 */
	public final void selectPart(int i) {
		if (skinBitmap == null || canvas == null) {
            return;
        }
		
		((EditorView) canvas).clearColorSelection();
		((EditorView) canvas).clearPartSelection();
        sideIndex = 2;
        ((EditorView) canvas).selectPart(2);
        partIndex = i;

        refreshPreview();
	}
	
	/**
	 * Only the part selection is cleared; unlike selectPart, the color selection survives a side
	 * change.
	 */
	public final void selectSide(int i) {
		if (skinBitmap == null || canvas == null) {
            return;
        }
		((EditorView) canvas).clearPartSelection();
		sideIndex = i;
		refreshPreview();
	}
	
	/**
	 * Only switches back to the base layer. White on the image view marks base mode and red marks
	 * clothes mode, as restoreHistory shows.
	 */
	public final void disableClothes() {
		if (skinBitmap == null || canvas == null) {
            return;
        }
		clothes = false;
		((EditorView) canvas).selectFirstTab();
		canvas.setImageViewColor(0xffffffff);
		((EditorView) canvas).invalidateImage();
		refreshPreview();
	}
		
		/**
		 * Unlike the selection methods, this has no null guard, so canvas must already be set. If
		 * the stored bytes cannot be decoded, decodeByteArray returns null and the refreshPreview
		 * call at the end does nothing.
		 */
		public final void restoreHistory(EditorHistory editorState) {
        byte[] decodedString;
        String base64 = editorState.map();
        decodedString = Base64.decode(base64, 0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Mutable so the restored bitmap can be painted on directly.
        options.inMutable = true;
        skinBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
        ((EditorView) canvas).clearPartSelection();
        ((EditorView) canvas).clearColorSelection();
        // These locals shadow the fields, so the explicit this. assignments are what update the
        // state. The side is applied and highlighted before the part is set.
        int sideIndex = editorState.side();
        this.sideIndex = sideIndex;
        ((EditorView) canvas).selectPart(sideIndex);
        int partIndex = editorState.part();
        this.partIndex = partIndex;
        boolean isClothes = editorState.isClothes();
        this.clothes = isClothes;
        if(isClothes) {
            ((EditorView) canvas).selectSecondTab();
            canvas.setImageViewColor(0xffff0000);
        } else {
            ((EditorView) canvas).selectFirstTab();
            canvas.setImageViewColor(0xffffffff);
        }
        ((EditorView) canvas).invalidateImage();
        refreshPreview();
	}
	
	/**
	 * Inserts at the front and drops the last entry, keeping the size fixed. Example: [a, b, c]
	 * plus d gives [d, a, b]. With an empty list, the new color is removed again at once.
	 * Duplicates are kept.
	 */
	public final void pushColor(int color) {
		List<Integer> list = this.colorList;
		list.add(0, color);
		list.remove(list.size() - 1);
		AppPreferences prefs = AppPreferences.getInstance();
		StringBuilder builder = new StringBuilder();
		// Joins with ";" and no trailing separator. Example: [-1, 255] becomes "-1;255", which the
		// constructor parses back.
		for (int i = 0; i < list.size(); i++) {
			builder.append((Integer) list.get(i));
			if (i + 1 < list.size()) {
				builder.append(";");
			}
		}
		prefs.putString2("PREF_EDITOR_COLOR_LIST", builder.toString());
		if (canvas != null) {
			canvas.setColors(list);
		}
	}
	
    /**
     * Rebuilds everything the canvas shows for the current part, side and layer. It returns
     * silently when canvas is null or skinBitmap is null or recycled. An OutOfMemoryError while
     * decoding previews aborts the whole refresh, leaving foreground, background and offsets from
     * the previous call.
     */
    public final void refreshPreview() {

        if(canvas != null) {
            if(skinBitmap!= null
                    && !skinBitmap.isRecycled()
                    ) {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                try {
                    // Each part and layer pair decodes a fresh set of six preview images. The list
                    // order is passed as is to setPartsBitmaps.
                    int i = partIndex;
                    if (i != 0) {
                        if (i == 1) {
                            if (!clothes) {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165376));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165378));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165374));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165370));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165380));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165372));
                            } else {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165377));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165379));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165375));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165371));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165381));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165373));
                            }
                        } else if (i == 2) {
                            if (!clothes) {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165400));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165402));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165398));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165394));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165404));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165396));
                            } else {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165401));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165403));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165399));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165395));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165405));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165397));
                            }
                        } else if (i == 3) {
                            if (!clothes) {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165424));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165426));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165422));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165418));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165428));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165420));
                            } else {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165425));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165427));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165423));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165419));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165429));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165421));
                            }
                        } else if (i == 4) {
                            if (!clothes) {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165412));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165414));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165410));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165406));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165416));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165408));
                            } else {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165413));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165415));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165411));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165407));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165417));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165409));
                            }
                        } else if (i == 5) {
                            if (!clothes) {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165436));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165438));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165434));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165430));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165440));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165432));
                            } else {
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165437));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165439));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165435));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165431));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165441));
                                bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165433));
                            }
                        }
                    } else if (!clothes) {
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165388));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165390));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165386));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165382));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165392));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165384));
                    } else {
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165389));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165391));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165387));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165383));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165393));
                        bitmaps.add(BitmapFactory.decodeResource(canvas.getActivityContext().getResources(), 2131165385));
                    }
                } catch (OutOfMemoryError outOfMemory) {
                    return;
                }

                // Part 0 marks slot 1, part 2 slot 5, part 3 slot 4, part 4 slot 3 and part 5 slot
                // 2. Part 1 and any other value fall to slot 0.
                switch (partIndex) {
                    case 0:
                        ((EditorView) canvas).viewBindings.toolSlot1.setSelected(true);
                        break;
                    case 2:
                        ((EditorView) canvas).viewBindings.toolSlot5.setSelected(true);
                        break;
                    case 3:
                        ((EditorView) canvas).viewBindings.toolSlot4.setSelected(true);
                        break;
                    case 4:
                        ((EditorView) canvas).viewBindings.toolSlot3.setSelected(true);
                        break;
                    case 5:
                        ((EditorView) canvas).viewBindings.toolSlot2.setSelected(true);
                        break;
                    default:
                        ((EditorView) canvas).viewBindings.toolSlot0.setSelected(true);
                        break;
                }

                // In clothes mode the overlay face becomes the foreground and the same face of the
                // base layer the background. The default branch handles side 2 and any value
                // outside 0–5.
                switch (sideIndex) {
                    case 0:
                        if (!clothes) {
                            foreground = ParcelReader.readSide0(skinBitmap, partIndex);
                        } else {
                            foreground = ParcelReader.readClothesSide0(skinBitmap, partIndex);
                            background = ParcelReader.readSide0(skinBitmap, partIndex);
                        }
                        break;
                    case 1:
                        if (!clothes) {
                            foreground = ParcelReader.readSide1(skinBitmap, partIndex);
                        } else {
                            foreground = ParcelReader.readClothesSide1(skinBitmap, partIndex);
                            background = ParcelReader.readSide1(skinBitmap, partIndex);
                        }
                        break;
                    case 3:
                        if (!clothes) {
                            foreground = ParcelReader.readSide3(skinBitmap, partIndex);
                        } else {
                            foreground = ParcelReader.readClothesSide3(skinBitmap, partIndex);
                            background = ParcelReader.readSide3(skinBitmap, partIndex);
                        }
                        break;
                    // For overlay side 4 the face is cut straight from the skin at the
                    // clothes-table coordinates (part 0 at (40,0), part 2 at (44,32), and so on)
                    // and enlarged 6 times. For example, part 0's 8×8 becomes 48×48. If the region
                    // lies outside the bitmap, as rows 32 and beyond do in a 64×32 skin,
                    // createBitmap throws and a transparent blank of the same size is used.
                    case 4:
                        if (!clothes) {
                            foreground = ParcelReader.readSide4(skinBitmap, partIndex);
                        } else {
                            Bitmap bitmap;
                            if (partIndex == 0) {
                                try {
                                    bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(skinBitmap, 40, 0, 8, 8), 48, 48, false);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                                }
                            } else if (partIndex == 2) {
                                try {
                                    bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(skinBitmap, 44, 32, 4, 4), 24, 24, false);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                                }
                            } else if (partIndex == 3) {
                                try {
                                    bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(skinBitmap, 52, 48, 4, 4), 24, 24, false);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                                }
                            } else if (partIndex == 4) {
                                try {
                                    bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(skinBitmap, 4, 32, 4, 4), 24, 24, false);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                                }
                            } else if (partIndex == 5) {
                                try {
                                    bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(skinBitmap, 4, 48, 4, 4), 24, 24, false);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                    bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
                                }
                            } else {
                                // Part 1 and any other value use the BitmapUtils cut instead of a
                                // fixed region.
                                bitmap = BitmapUtils.skinFaceRegion(skinBitmap);
                            }
                            foreground = bitmap;
                            background = ParcelReader.readSide4(skinBitmap, partIndex);
                        }
                        break;
                    case 5:
                        if (!clothes) {
                            foreground = ParcelReader.readSide5(skinBitmap, partIndex);
                        } else {
                            int i = partIndex;
                            // Part 0 maps to skinFace0, parts 2 to 5 to the same-numbered method,
                            // and part 1 or any other value to skinFace1.
                            foreground = i != 0 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? BitmapUtils.skinFace1(skinBitmap) : BitmapUtils.skinFace5(skinBitmap) : BitmapUtils.skinFace4(skinBitmap) : BitmapUtils.skinFace3(skinBitmap) : BitmapUtils.skinFace2(skinBitmap) : BitmapUtils.skinFace0(skinBitmap);
                            background = ParcelReader.readSide5(skinBitmap, partIndex);
                        }
                        break;
                    default:
                        if (!clothes) {
                            foreground = ParcelReader.readSide2(skinBitmap, partIndex);
                        } else {
                            int i = partIndex;
                            // Same mapping with the clothesFace methods: part 1 or any other value
                            // takes clothesFace1.
                            foreground = i != 0 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? BitmapUtils.clothesFace1(skinBitmap) : BitmapUtils.clothesFace5(skinBitmap) : BitmapUtils.clothesFace4(skinBitmap) : BitmapUtils.clothesFace3(skinBitmap) : BitmapUtils.clothesFace2(skinBitmap) : BitmapUtils.clothesFace0(skinBitmap);
                            background = ParcelReader.readSide2(skinBitmap, partIndex);
                        }
                        break;
                }

                ((EditorView) canvas).selectPart(sideIndex);
                // In base mode the background is cleared, so an overlay backdrop from an earlier
                // clothes refresh does not remain visible.
                if(!clothes) {
                    canvas.setBackground(null);
                } else {
                    canvas.setBackground(new BitmapDrawable(canvas.getActivityContext().getResources(), background));
                }
                canvas.setForeground(foreground);
                // Called last so the offsets always match the face just handed to the canvas.
                updateOffsets();
                canvas.setPartsBitmaps(bitmaps);
            }
        }
	}
}
