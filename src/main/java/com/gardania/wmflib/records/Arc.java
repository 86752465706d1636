/*
 * Holds an arc record's eight coordinate shorts and writes them after the size and function fields
 * in reverse order, end point first. read() consumes the same order, so a written record reads
 * back into the same fields.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Arc extends ShapeRecord  implements Record{
	
	/**
	 * Coordinates are signed 16-bit values, so each must lie in -32768..32767.
	 */
	short x1;
	short y1;
	short x2;
	short y2;
	short xStartArc;
	short yStartArc;
	short xEndArc;
	short yEndArc;

	public Arc() {
		super();
		x1 = 0;
		y1 = 0;
		x2 = 0;
		y2 = 0;
		xStartArc = 0;
		yStartArc = 0;
		xEndArc = 0;
		yEndArc = 0;
	}
	
	public Arc(short x1, short y1, short x2, short y2, short xStartArc, short yStartArc, short xEndArc, short yEndArc) {
		super();
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.xStartArc = xStartArc;
		this.yStartArc = yStartArc;
		this.xEndArc = xEndArc;
		this.yEndArc = yEndArc;
	}	
	
	public Arc(InputStream in) throws IOException {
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

	public void setXStartArc(short xStartArc) {
		this.xStartArc = xStartArc;
	}

	public short getXStartArc() {
		return xStartArc;
	}

	public void setYStartArc(short yStartArc) {
		this.yStartArc = yStartArc;
	}

	public short getYStartArc() {
		return yStartArc;
	}

	public void setXEndArc(short xEndArc) {
		this.xEndArc = xEndArc;
	}

	public short getXEndArc() {
		return xEndArc;
	}

	public void setYEndArc(short yEndArc) {
		this.yEndArc = yEndArc;
	}

	public short getYEndArc() {
		return yEndArc;
	}	
	
	/**
	 * The write order runs from yEndArc down to x1, the reverse of the constructor's arguments;
	 * read() must keep this order or fields come back swapped. For Arc(1,2,3,4,5,6,7,8) the shorts
	 * after the function are 8,7,6,5,4,3,2,1.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_ARC);
		WMFConstants.writeLittleEndian(out, yEndArc);
		WMFConstants.writeLittleEndian(out, xEndArc);
		WMFConstants.writeLittleEndian(out, yStartArc);
		WMFConstants.writeLittleEndian(out, xStartArc);
		WMFConstants.writeLittleEndian(out, y2);
		WMFConstants.writeLittleEndian(out, x2);
		WMFConstants.writeLittleEndian(out, y1);
		WMFConstants.writeLittleEndian(out, x1);
	}
	
	/**
	 * Reads exactly eight shorts, 16 bytes, which matches the buffer WMFContainer passes for a
	 * length of 11.
	 */
	public void read(InputStream in) throws IOException {
		yEndArc = WMFConstants.readLittleEndianShort(in);
		xEndArc = WMFConstants.readLittleEndianShort(in);
		yStartArc = WMFConstants.readLittleEndianShort(in);
		xStartArc = WMFConstants.readLittleEndianShort(in);
		y2 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x1 = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * Fixed at 3 words of size and function plus 8 coordinate words, whatever the values are.
	 */
	public short getSize() {
		return 11;
	}

	public String toString() {
		return "Arc (" + x1 + "," + y1 + ") - (" + x2 + "," + y2 + ") StartArc (" + xStartArc + "," + yStartArc + ") EndArc (" + xEndArc + "," + yEndArc + ")";
	}
}
