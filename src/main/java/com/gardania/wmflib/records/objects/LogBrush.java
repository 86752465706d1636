/*
 * Holds a brush's style, color and hatch as three fields, written and read in that order. Nothing
 * branches on the style, so every style takes the same 4-word layout, and unlike Brush it never
 * carries a bitmap.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LogBrush implements RecordObject {
	short brushStyle;
	Color color;
	short brushHatch;

	/**
	 * Style 0 and hatch 0 match Brush's solid style and horizontal hatch constants.
	 */
	public LogBrush() {
		brushStyle = 0;
		color = Color.BLACK;
		brushHatch = 0;
	}
	
	public LogBrush(short brushStyle, Color color, short brushHatch) {
		this.brushStyle = brushStyle;
		this.color = color;
		this.brushHatch = brushHatch;
	}

	public LogBrush(InputStream in) throws IOException {
		this.read(in);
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

	public void setBrushHatch(short brushHatch) {
		this.brushHatch = brushHatch;
	}

	public short getBrushHatch() {
		return brushHatch;
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, brushStyle);
		WMFConstants.writeColorRef(out, color);
		WMFConstants.writeLittleEndian(out, brushHatch);
	}

	public void read(InputStream in) throws IOException {
		brushStyle = WMFConstants.readLittleEndianShort(in);
		color = WMFConstants.readLittleEndianColorRef(in);
		brushHatch = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * Fixed at the style word, the color and the hatch word, the same count Brush gives its
	 * color-and-hatch branch.
	 */
	public short getSize() {
		return 4;
	}
}
