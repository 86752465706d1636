package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap16 layout: type, width, height and widthBytes words, planes and bitsPixel bytes, then the
 * bits: each scan line padded to a whole number of words, height lines.
 */
public class Bitmap16 implements RecordObject {
	short type;
	short width;
	short height;
	short widthBytes;
	byte planes;
	byte bitsPixel;
	byte[] bits;

	public Bitmap16(InputStream in) throws IOException {
		this.read(in);
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, type);
		WMFConstants.writeLittleEndian(out, width);
		WMFConstants.writeLittleEndian(out, height);
		WMFConstants.writeLittleEndian(out, widthBytes);
		out.write(planes);
		out.write(bitsPixel);
		out.write(bits);
	}

	/**
	 * The count of bits bytes follows from width, height and bitsPixel.
	 */
	public void read(InputStream in) throws IOException {
		type = WMFConstants.readLittleEndianShort(in);
		width = WMFConstants.readLittleEndianShort(in);
		height = WMFConstants.readLittleEndianShort(in);
		widthBytes = WMFConstants.readLittleEndianShort(in);
		planes = (byte)in.read();
		bitsPixel = (byte)in.read();
		bits = new byte[(((width * bitsPixel + 15) >> 4) << 1) * height];
		in.read(bits);
	}

	/**
	 * 5 words for the fields plus the bits, which fill whole words.
	 */
	public short getSize() {
		return (short)(5 + bits.length / 2);
	}
}
