/*
 * Models a brush whose serialized form depends on its style. A pattern brush carries a Bitmap16, a
 * DIB pattern brush carries a color usage and a DIBitmap, and every other style carries a color
 * and a hatch style. Each constructor sets all six fields for one of these shapes, and read resets
 * the fields a style does not use. write and getSize branch on the same style, so the counted size
 * matches what is written.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Brush implements RecordObject {
	public static final short BRUSHSTYLE_SOLID = 0;
	public static final short BRUSHSTYLE_NULL = 1;
	public static final short BRUSHSTYLE_HATCHED = 2;
	public static final short BRUSHSTYLE_PATTERN = 3;
	public static final short BRUSHSTYLE_INDEXED = 4;
	public static final short BRUSHSTYLE_DIBPATTERN = 5;
	public static final short BRUSHSTYLE_DIBPATTERNBT = 6;
	public static final short BRUSHSTYLE_PATTERN8X8 = 7;
	public static final short BRUSHSTYLE_DIBPATTERN8X8 = 8;
	public static final short BRUSHSTYLE_MONOPATTERN = 9;
	public static final short HATCHSTYLE_HORIZONTAL = 0;
	public static final short HATCHSTYLE_VERTICAL = 1;
	public static final short HATCHSTYLE_FDIAGONAL = 2;
	public static final short HATCHSTYLE_BDIAGONAL = 3;
	public static final short HATCHSTYLE_CROSS = 4;
	public static final short HATCHSTYLE_DIAGCROSS = 5;
	public static final int COLORUSAGE_DIB_RGB_COLORS = 0;
	public static final int COLORUSAGE_DIB_PAL_COLORS = 1;
	public static final int COLORUSAGE_DIB_PAL_INDICES = 2;
	
	short brushStyle;
	Color color;
	int colorUsage;
	Bitmap16 bitmap16;
	DIBitmap dib;
	short hatchStyle;

	/**
	 * Solid black with no bitmap; write takes the color-and-hatch branch for this style.
	 */
	public Brush() {
		brushStyle = BRUSHSTYLE_SOLID;
		color = Color.BLACK;
		colorUsage = COLORUSAGE_DIB_RGB_COLORS;
		bitmap16 = null;
		dib = null;
		hatchStyle = HATCHSTYLE_HORIZONTAL;
	}
	
	/**
	 * Color stays null because the pattern branch of write never reads it. bitmap16 must be
	 * non-null, since write and getSize call into it.
	 */
	public Brush(Bitmap16 bitmap16) {
		brushStyle = BRUSHSTYLE_PATTERN;
		color = null;
		colorUsage = COLORUSAGE_DIB_RGB_COLORS;
		this.bitmap16 = bitmap16;
		dib = null;
		hatchStyle = HATCHSTYLE_HORIZONTAL;
	}

	public Brush(InputStream in) throws IOException {
		this.read(in);
	}

	/**
	 * colorUsage is written ahead of the DIB. On read it is passed to DIBitmap to choose the color
	 * table layout: RGB quads for 0, 16-bit indices for 1, and no table for 2.
	 */
	public Brush(int colorUsage, DIBitmap dib) {
		brushStyle = BRUSHSTYLE_DIBPATTERNBT;
		color = null;
		this.colorUsage = colorUsage;
		bitmap16 = null;
		this.dib = dib;
		hatchStyle = HATCHSTYLE_HORIZONTAL;
	}

	public Brush(Color color, short hatchStyle) {
		brushStyle = BRUSHSTYLE_HATCHED;
		this.color = color;
		colorUsage = COLORUSAGE_DIB_RGB_COLORS;
		bitmap16 = null;
		dib = null;
		this.hatchStyle = hatchStyle;
	}


	public void setBrushStyle(short brushStyle) {
		this.brushStyle = brushStyle;
	}

	public short getBrushStyle() {
		return brushStyle;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setColorUsage(int colorUsage) {
		this.colorUsage = colorUsage;
	}

	public int getColorUsage() {
		return colorUsage;
	}

	public void setBitmap16(Bitmap16 bitmap16) {
		this.bitmap16 = bitmap16;
	}

	public Bitmap16 getBitmap16() {
		return bitmap16;
	}

	public void setDib(DIBitmap dib) {
		this.dib = dib;
	}

	public DIBitmap getDib() {
		return dib;
	}

	public void setHatchStyle(short hatchStyle) {
		this.hatchStyle = hatchStyle;
	}

	public short getHatchStyle() {
		return hatchStyle;
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, brushStyle);
		// Every style except PATTERN and DIBPATTERNBT, including NULL and HATCHED, takes the
		// default color-and-hatch branch.
		switch (brushStyle) {
			case BRUSHSTYLE_PATTERN:
				// The int literal writes a 4-byte zero that read skips, which keeps the bitmap at
				// the offset read expects.
				WMFConstants.writeLittleEndian(out, 0);
				bitmap16.write(out);
				break;
			case BRUSHSTYLE_DIBPATTERNBT:
				WMFConstants.writeLittleEndian(out, colorUsage);
				dib.write(out);
				break;
			default:
				WMFConstants.writeColorRef(out, color);
				WMFConstants.writeLittleEndian(out, hatchStyle);
				break;
		}
	}

	public void read(InputStream in) throws IOException {
		brushStyle = WMFConstants.readLittleEndianShort(in);
		// Each branch sets all six fields, so no value from an earlier read or constructor
		// survives into the new style.
		switch (brushStyle) {
			case BRUSHSTYLE_PATTERN:
				color = null;
				colorUsage = COLORUSAGE_DIB_RGB_COLORS;
				WMFConstants.readLittleEndianInt(in);
				bitmap16 = new Bitmap16(in);
				dib = null;
				hatchStyle = HATCHSTYLE_HORIZONTAL;
				break;
			case BRUSHSTYLE_DIBPATTERNBT:
				color = null;
				colorUsage = WMFConstants.readLittleEndianInt(in);
				bitmap16 = null;
				// The int color usage is narrowed to short for DIBitmap; the values 0 to 2 pass
				// through unchanged.
				dib = new DIBitmap(in, (short)colorUsage);
				hatchStyle = HATCHSTYLE_HORIZONTAL;
				break;
			default:
				color = WMFConstants.readLittleEndianColorRef(in);
				colorUsage = COLORUSAGE_DIB_RGB_COLORS;
				bitmap16 = null;
				dib = null;
				hatchStyle = WMFConstants.readLittleEndianShort(in);
		}
	}

	public short getSize() {
		// Sizes are in 16-bit words. The style word plus the 4-byte int make 3 before a bitmap, so
		// a 10-word Bitmap16 gives 13. The default is the style word, the color and the hatch
		// word: 4 in all.
		switch (brushStyle) {
			case BRUSHSTYLE_PATTERN:
				return (short)(3 + bitmap16.getSize());
			case BRUSHSTYLE_DIBPATTERNBT:
				return (short)(3 + dib.getSize());
			default:
				return 4;
		}
	}
}
