package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Font layout: height, width, escapement, orientation and weight words; italic, underline,
 * strikeOut, charSet, outPrecision, clipPrecision, quality and pitchAndFamily bytes; then the face
 * name, ended by a 0 byte and padded to an even count. The name takes 32 bytes at most with its
 * 0, so a longer one is cut to 31.
 */
public class Font implements RecordObject {
	private static final Charset ANSI = Charset.forName("windows-1252");
	private static final int MAX_FACENAME = 31;

	short height;
	short width;
	short escapement;
	short orientation;
	short weight;
	boolean italic;
	boolean underline;
	boolean strikeOut;
	int charSet;
	int outPrecision;
	int clipPrecision;
	int quality;
	int pitchAndFamily;
	String faceName;

	public Font(short height, short width, short escapement, short orientation, short weight,
			boolean italic, boolean underline, boolean strikeOut, int charSet, int outPrecision,
			int clipPrecision, int quality, int pitchAndFamily, String faceName) {
		this.height = height;
		this.width = width;
		this.escapement = escapement;
		this.orientation = orientation;
		this.weight = weight;
		this.italic = italic;
		this.underline = underline;
		this.strikeOut = strikeOut;
		this.charSet = charSet;
		this.outPrecision = outPrecision;
		this.clipPrecision = clipPrecision;
		this.quality = quality;
		this.pitchAndFamily = pitchAndFamily;
		this.faceName = faceName;
	}

	public Font(InputStream in) throws IOException {
		this.read(in);
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, height);
		WMFConstants.writeLittleEndian(out, width);
		WMFConstants.writeLittleEndian(out, escapement);
		WMFConstants.writeLittleEndian(out, orientation);
		WMFConstants.writeLittleEndian(out, weight);
		out.write(italic ? 1 : 0);
		out.write(underline ? 1 : 0);
		out.write(strikeOut ? 1 : 0);
		out.write(charSet);
		out.write(outPrecision);
		out.write(clipPrecision);
		out.write(quality);
		out.write(pitchAndFamily);
		byte[] name = faceNameBytes();
		out.write(name);
		// The ending 0, and a padding 0 when name and ending make an odd count.
		out.write(new byte[2 - name.length % 2]);
	}

	/**
	 * The face name is read up to its ending 0, and the padding byte after it is passed over.
	 */
	public void read(InputStream in) throws IOException {
		height = WMFConstants.readLittleEndianShort(in);
		width = WMFConstants.readLittleEndianShort(in);
		escapement = WMFConstants.readLittleEndianShort(in);
		orientation = WMFConstants.readLittleEndianShort(in);
		weight = WMFConstants.readLittleEndianShort(in);
		italic = in.read() != 0;
		underline = in.read() != 0;
		strikeOut = in.read() != 0;
		charSet = in.read();
		outPrecision = in.read();
		clipPrecision = in.read();
		quality = in.read();
		pitchAndFamily = in.read();
		ByteArrayOutputStream name = new ByteArrayOutputStream();
		for (int b = in.read(); b > 0; b = in.read()) {
			name.write(b);
		}
		if (name.size() % 2 == 0) {
			in.read();
		}
		faceName = new String(name.toByteArray(), ANSI);
	}

	/**
	 * 9 words for the fixed fields, plus the face name with its ending 0 and padding.
	 */
	public short getSize() {
		return (short)(9 + (faceNameBytes().length + 2) / 2);
	}

	private byte[] faceNameBytes() {
		byte[] name = faceName.getBytes(ANSI);
		return Arrays.copyOf(name, Math.min(name.length, MAX_FACENAME));
	}
}
