package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Core header layout: the header size (12), then width, height, planes and bitCount words.
 */
public class BitmapCoreHeader implements RecordObject {
	short width;
	short height;
	short planes;
	short bitCount;

	public BitmapCoreHeader(InputStream in) throws IOException {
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
	}

	/**
	 * Starts after the header size, which DIBitmap.read consumes to pick the header class.
	 */
	public void read(InputStream in) throws IOException {
		width = WMFConstants.readLittleEndianShort(in);
		height = WMFConstants.readLittleEndianShort(in);
		planes = WMFConstants.readLittleEndianShort(in);
		bitCount = WMFConstants.readLittleEndianShort(in);
	}

	public short getSize() {
		return 6;
	}
}
