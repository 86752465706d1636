/*
 * Holds a width and height as two 32-bit values and writes or reads them as little-endian ints, cx
 * before cy.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Defines the <b>SizeL</b> object.
 * Is used to describe a size.
 */
public class SizeL implements RecordObject {
	
	/** Horizontal size, 32-bit. */
	int cx;
	
	/** Vertical size, 32-bit. */
	int cy;

	public SizeL() {
		cx = 0;
		cy = 0;
	}
	
	public SizeL(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;
	}

	public void setCx(int cx) {
		this.cx = cx;
	}

	public int getCx() {
		return cx;
	}

	public void setCy(int cy) {
		this.cy = cy;
	}

	public int getCy() {
		return cy;
	}

	@Override
	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, cx);
		WMFConstants.writeLittleEndian(out, cy);
	}

	@Override
	public void read(InputStream in) throws IOException {
		cx = WMFConstants.readLittleEndianInt(in);
		cy = WMFConstants.readLittleEndianInt(in);
	}

	@Override
	public short getSize() {
		// Counted in 16-bit words: two 4-byte ints make 8 bytes, which is 4 words, the same unit
		// Scan.getSize uses.
		return 4;
	}
}
