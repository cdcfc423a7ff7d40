/*
 * Splits a skin bitmap into one pixel grid per face of the head, body, arms and legs. The
 * constructor rejects null, then loadSkin copies each face from a fixed pixel offset into its
 * preallocated array. The bitmap must be at least 64 by 32 pixels. Grids are indexed
 * [row][column], that is [y][x]. Getters return the live arrays, so callers see each later
 * loadSkin, which overwrites the arrays in place, and they can change the model's pixels
 * themselves.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import android.graphics.Bitmap;

public class PaperModel {

	/**
	 * Each array is sized [height][width], for example bodyFront is 12 rows by 8 columns, and
	 * copyRegion derives the block to read from these sizes.
	 */
	private final int[][] headTop = new int[8][8];
	private final int[][] rightArmTop = new int[4][4];
	private final int[][] rightLegTop = new int[4][4];
	private final int[][] headBottom = new int[8][8];
	private final int[][] leftArmTop = new int[4][4];
	private final int[][] rightLegBottom = new int[4][4];
	private final int[][] headFront = new int[8][8];
	private final int[][] bodyFront = new int[12][8];
	private final int[][] rightLegFront = new int[12][4];
	private final int[][] rightArmFront = new int[12][4];
	private final int[][] headBack = new int[8][8];
	private final int[][] bodyBack = new int[12][8];
	private final int[][] rightLegLeft = new int[12][4];
	private final int[][] rightArmRight = new int[12][4];
	private final int[][] headLeft = new int[8][8];
	private final int[][] headRight = new int[8][8];
	private final int[][] bodyLeft = new int[12][4];
	private final int[][] bodyRight = new int[12][4];
	private final int[][] bodyTop = new int[4][8];
	private final int[][] bodyBottom = new int[4][8];
	private final int[][] rightArmLeft = new int[12][4];
	private final int[][] rightArmBack = new int[12][4];
	private final int[][] rightLegBack = new int[12][4];
	private final int[][] rightLegRight = new int[12][4];
	private final int[][] leftArmFront = new int[8][8];
	private final int[][] leftArmBack = new int[8][8];
	private final int[][] leftArmLeft = new int[8][8];
	private final int[][] leftArmRight = new int[8][8];

	/**
	 * Rejects null with a plain checked Exception before any pixel is read. A bitmap that is too
	 * small still fails later, inside getPixel.
	 */
	public PaperModel(Bitmap skin) throws Exception {
		if (skin == null)
			throw new Exception("Provided skin is null");
		loadSkin(skin);
	}

	/**
	 * Copies a block the size of the target array starting at (offX, offY): its width is
	 * to[0].length and its height is to.length. Pixel (offX + i, offY + j) lands in to[j][i]. For
	 * example, bodyTop, which is 4 by 8, read at (20, 16) covers x 20 to 27 and y 16 to 19. The
	 * target needs at least one row, and every pixel read must lie inside the bitmap or getPixel
	 * throws.
	 */
	private void copyRegion(Bitmap bm, int[][] to, int offX, int offY) {
		int i = 0;
		for (int x = offX; x < offX + to[0].length; x++) {
			int j = 0;
			for (int y = offY; y < offY + to.length; y++) {
				to[j][i] = bm.getPixel(x, y);
				j++;
			}
			i++;
		}
	}

	/**
	 * Each call writes only its own array, so the order of the calls does not matter. Unlike the
	 * constructor, this method does not check for null.
	 */
	public void loadSkin(Bitmap bm) {
		copyRegion(bm, headTop, 8, 0);
		copyRegion(bm, bodyTop, 20, 16);
		copyRegion(bm, rightArmTop, 44, 16);
		copyRegion(bm, rightLegTop, 4, 16);
		copyRegion(bm, headBottom, 16, 0);
		copyRegion(bm, bodyBottom, 28, 16);
		copyRegion(bm, leftArmTop, 48, 16);
		copyRegion(bm, rightLegBottom, 8, 16);
		copyRegion(bm, leftArmFront, 40, 8);
		copyRegion(bm, headFront, 8, 8);
		copyRegion(bm, bodyFront, 20, 20);
		copyRegion(bm, rightLegFront, 4, 20);
		copyRegion(bm, rightArmFront, 44, 20);
		copyRegion(bm, leftArmRight, 56, 8);
		copyRegion(bm, headBack, 24, 8);
		copyRegion(bm, bodyBack, 32, 20);
		copyRegion(bm, rightLegLeft, 8, 20);
		copyRegion(bm, rightArmRight, 40, 20);
		copyRegion(bm, leftArmBack, 48, 8);
		copyRegion(bm, headLeft, 16, 8);
		copyRegion(bm, bodyLeft, 28, 20);
		copyRegion(bm, leftArmLeft, 32, 8);
		copyRegion(bm, headRight, 0, 8);
		copyRegion(bm, bodyRight, 16, 20);
		copyRegion(bm, rightLegRight, 0, 20);
		copyRegion(bm, rightArmBack, 52, 20);
		copyRegion(bm, rightLegBack, 12, 20);
		copyRegion(bm, rightArmLeft, 48, 20);
	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public int[][] getHeadTop() {
		return headTop;
	}

	public int[][] getRightArmTop() {
		return rightArmTop;
	}

	public int[][] getRightLegTop() {
		return rightLegTop;
	}

	public int[][] getHeadBottom() {
		return headBottom;
	}

	public int[][] getLeftArmTop() {
		return leftArmTop;
	}

	public int[][] getRightLegBottom() {
		return rightLegBottom;
	}

	public int[][] getHeadFront() {
		return headFront;
	}

	public int[][] getBodyFront() {
		return bodyFront;
	}

	public int[][] getRightLegFront() {
		return rightLegFront;
	}

	public int[][] getRightArmFront() {
		return rightArmFront;
	}

	public int[][] getHeadBack() {
		return headBack;
	}

	public int[][] getBodyBack() {
		return bodyBack;
	}

	public int[][] getRightLegLeft() {
		return rightLegLeft;
	}

	public int[][] getRightArmRight() {
		return rightArmRight;
	}

	public int[][] getHeadLeft() {
		return headLeft;
	}

	public int[][] getHeadRight() {
		return headRight;
	}

	public int[][] getBodyLeft() {
		return bodyLeft;
	}

	public int[][] getBodyRight() {
		return bodyRight;
	}

	public int[][] getBodyTop() {
		return bodyTop;
	}

	public int[][] getBodyBottom() {
		return bodyBottom;
	}

	public int[][] getRightArmLeft() {
		return rightArmLeft;
	}

	public int[][] getRightArmBack() {
		return rightArmBack;
	}

	public int[][] getRightLegBack() {
		return rightLegBack;
	}

	public int[][] getRightLegRight() {
		return rightLegRight;
	}

}
