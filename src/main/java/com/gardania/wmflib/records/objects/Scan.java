/*
 * Holds one scan line of a region, a vertical span from top to bottom with pairs of left and right
 * x edges, and moves it to and from a stream as little-endian 16-bit values. read and write share
 * one layout: a count, top, bottom, each left/right pair in turn, then the count again.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Defines the <b>Scan</b> object.
 * Is used to describe a scan line.
 */
public class Scan implements RecordObject {
	
	/** Scanlines y-coordinate of the top. */
	short top;
	
	/** Scanlines y-coordinate of the bottom. */
	short bottom;
	
	/** Left hand edges of Scanlines. */
	short[] scanLeft;
	
	/** Right hand edges of Scanlines. */
	short[] scanRight;

	/**
	 * Leaves both edge arrays null, so they must be set before write or getSize is called.
	 */
	public Scan() {
		top = 0;
		bottom = 0;
		scanLeft = null;
		scanRight = null;
	}
	
	public Scan(short top, short bottom, short[] scanLeft, short[] scanRight) {
		this.top = top;
		this.bottom = bottom;
		this.scanLeft = scanLeft;
		this.scanRight = scanRight;
	}
	
	/**
	 * Fills every field from the stream by delegating to read.
	 */
	public Scan(InputStream in) throws IOException {
		read(in);
	}

	public void setTop(short top) {
		this.top = top;
	}

	public short getTop() {
		return top;
	}

	public void setBottom(short bottom) {
		this.bottom = bottom;
	}

	public short getBottom() {
		return bottom;
	}

	public void setScanLeft(short[] scanLeft) {
		this.scanLeft = scanLeft;
	}

	public short[] getScanLeft() {
		return scanLeft;
	}

	public void setScanRight(short[] scanRight) {
		this.scanRight = scanRight;
	}

	public short[] getScanRight() {
		return scanRight;
	}

	@Override
	public void write(OutputStream out) throws IOException {
		// The count is the number of edge values, two per pair; scanRight needs at least as many
		// entries as scanLeft, because the loop indexes both with the same i.
		short count = (short) (scanLeft.length * 2);
		WMFConstants.writeLittleEndian(out, count);
		WMFConstants.writeLittleEndian(out, top);
		WMFConstants.writeLittleEndian(out, bottom);
		for(int i = 0; i < scanLeft.length; i++) {
			WMFConstants.writeLittleEndian(out, scanLeft[i]);
			WMFConstants.writeLittleEndian(out, scanRight[i]);
		}
		WMFConstants.writeLittleEndian(out, count);
	}

	@Override
	public void read(InputStream in) throws IOException {
		short count = WMFConstants.readLittleEndianShort(in);
		top = WMFConstants.readLittleEndianShort(in);
		bottom = WMFConstants.readLittleEndianShort(in);
		// count covers both edges of every scanline
		scanLeft = new short[count / 2];
		scanRight = new short[count / 2];
		for(int i = 0; i < scanLeft.length; i++) {
			scanLeft[i] = WMFConstants.readLittleEndianShort(in);
			scanRight[i] = WMFConstants.readLittleEndianShort(in);
		}
		// The trailing copy of the count is consumed but not compared with the first.
		WMFConstants.readLittleEndianShort(in);
	}

	@Override
	public short getSize() {
		// Size in 16-bit words: the two counts plus top and bottom make 4, then 2 per pair, so 3
		// pairs give 10.
		return (short)(4 + scanLeft.length * 2);
	}
}
