/*
 * Holds a chord record's two corner points and two radial points as shorts, written after the size
 * and function fields from yRadial2 back to x1. read() takes them in that same order.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Chord extends ShapeRecord  implements Record{
	
	/**
	 * Each coordinate is a signed short, limited to -32768..32767.
	 */
	short x1;
	short y1;
	short x2;
	short y2;
	short xRadial1;
	short yRadial1;
	short xRadial2;
	short yRadial2;

	public Chord() {
		super();
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		xRadial1 = 0;
		yRadial1 = 0;
		xRadial2 = 0;
		yRadial2 = 0;
	}
	
	public Chord(short x1, short y1, short x2, short y2, short xRadial1, short yRadial1, short xRadial2, short yRadial2) {
		super();
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.xRadial1 = xRadial1;
		this.yRadial1 = yRadial1;
		this.xRadial2 = xRadial2;
		this.yRadial2 = yRadial2;
	}	
	
	public Chord(InputStream in) throws IOException {
		super();
		read(in);
	}

	public void setX1(short x1) {
		this.x1 = x1;
	}

	public short getX1() {
		return x1;
	}

	public void setY1(short y1) {
		this.y1 = y1;
	}

	public short getY1() {
		return y1;
	}

	public void setX2(short x2) {
		this.x2 = x2;
	}

	public short getX2() {
		return x2;
	}

	public void setY2(short y2) {
		this.y2 = y2;
	}

	public short getY2() {
		return y2;
	}

	public void setXRadial1(short xRadial1) {
		this.xRadial1 = xRadial1;
	}

	public short getXRadial1() {
		return xRadial1;
	}

	public void setYRadial1(short yRadial1) {
		this.yRadial1 = yRadial1;
	}

	public short getYRadial1() {
		return yRadial1;
	}

	public void setXRadial2(short xRadial2) {
		this.xRadial2 = xRadial2;
	}

	public short getXRadial2() {
		return xRadial2;
	}

	public void setYRadial2(short yRadial2) {
		this.yRadial2 = yRadial2;
	}

	public short getYRadial2() {
		return yRadial2;
	}
	
	/**
	 * Fields go out in reverse of the constructor's argument order, and read() depends on exactly
	 * this sequence. For Chord(1,2,3,4,5,6,7,8) the shorts after the function code are
	 * 8,7,6,5,4,3,2,1.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CHORD);
		WMFConstants.writeLittleEndian(out, yRadial2);
		WMFConstants.writeLittleEndian(out, xRadial2);
		WMFConstants.writeLittleEndian(out, yRadial1);
		WMFConstants.writeLittleEndian(out, xRadial1);
		WMFConstants.writeLittleEndian(out, y2);
		WMFConstants.writeLittleEndian(out, x2);
		WMFConstants.writeLittleEndian(out, y1);
		WMFConstants.writeLittleEndian(out, x1);
	}
	
	/**
	 * Consumes eight shorts, 16 bytes, the same amount WMFContainer buffers for a record length of
	 * 11.
	 */
	public void read(InputStream in) throws IOException {
		yRadial2 = WMFConstants.readLittleEndianShort(in);
		xRadial2 = WMFConstants.readLittleEndianShort(in);
		yRadial1 = WMFConstants.readLittleEndianShort(in);
		xRadial1 = WMFConstants.readLittleEndianShort(in);
		y2 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x1 = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * Always 11: three words for size and function plus eight coordinate words, whatever the
	 * values.
	 */
	public short getSize() {
		return 11;
	}

	public String toString() {
		return "Chord (" + x1 + "," + y1 + ") - (" + x2 + "," + y2 + ") radial1 (" + xRadial1 + "," + yRadial1 + ") radial2 (" + xRadial2 + "," + yRadial2 + ")";
	}
}
