package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Info header layout: the header size, width and height ints, planes and bitCount words, then
 * compression, imageSize, xPelsPerMeter, yPelsPerMeter, colorUsed and colorImportant ints. The
 * header size written is getSize in bytes, so a subclass that counts its own fields in getSize
 * writes its own size: 40 here, 108 for V4 and 124 for V5.
 */
public class BitmapInfoHeader implements RecordObject {
	int width;
	int height;
	short planes;
	short bitCount;
	int compression;
	int imageSize;
	int xPelsPerMeter;
	int yPelsPerMeter;
	int colorUsed;
	int colorImportant;

	public BitmapInfoHeader() {
		width = 0;
		height = 0;
		planes = 0;
		bitCount = 0;
		compression = 0;
		imageSize = 0;
		xPelsPerMeter = 0;
		yPelsPerMeter = 0;
		colorUsed = 0;
		colorImportant = 0;
	}

	public BitmapInfoHeader(InputStream in) throws IOException {
		this.read(in);
	}

	public short getBitCount() {
		return bitCount;
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, getSize() * 2);
		WMFConstants.writeLittleEndian(out, width);
		WMFConstants.writeLittleEndian(out, height);
		WMFConstants.writeLittleEndian(out, planes);
		WMFConstants.writeLittleEndian(out, bitCount);
		WMFConstants.writeLittleEndian(out, compression);
		WMFConstants.writeLittleEndian(out, imageSize);
		WMFConstants.writeLittleEndian(out, xPelsPerMeter);
		WMFConstants.writeLittleEndian(out, yPelsPerMeter);
		WMFConstants.writeLittleEndian(out, colorUsed);
		WMFConstants.writeLittleEndian(out, colorImportant);
	}

	/**
	 * Starts after the header size, which DIBitmap.read consumes to pick the header class.
	 */
	public void read(InputStream in) throws IOException {
		width = WMFConstants.readLittleEndianInt(in);
		height = WMFConstants.readLittleEndianInt(in);
		planes = WMFConstants.readLittleEndianShort(in);
		bitCount = WMFConstants.readLittleEndianShort(in);
		compression = WMFConstants.readLittleEndianInt(in);
		imageSize = WMFConstants.readLittleEndianInt(in);
		xPelsPerMeter = WMFConstants.readLittleEndianInt(in);
		yPelsPerMeter = WMFConstants.readLittleEndianInt(in);
		colorUsed = WMFConstants.readLittleEndianInt(in);
		colorImportant = WMFConstants.readLittleEndianInt(in);
	}

	/**
	 * 40 bytes with the header size, 20 words.
	 */
	public short getSize() {
		return 20;
	}
}
