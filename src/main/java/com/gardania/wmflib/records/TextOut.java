package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * This functional class represents the TextOut record in the metafile. The string is kept as the
 * single bytes of the font's character set; a String given here is encoded as ANSI (windows-1252),
 * the character set CreateFontIndirect writes.
 */
public class TextOut extends ShapeRecord implements Record {

	/** The horizontal coordinate of the reference point. */
	short x;
	/** The vertical coordinate of the reference point. */
	short y;
	/** The string's bytes, without the padding byte. */
	byte[] string;

	/**
	 * Creates the record with an empty string at (0,0).
	 */
	public TextOut() {
		x = 0;
		y = 0;
		string = new byte[0];
	}

	/**
	 * Creates the record.
	 * @param x the horizontal coordinate of the reference point
	 * @param y the vertical coordinate of the reference point
	 * @param string the text to draw
	 */
	public TextOut(short x, short y, String string) {
		this.x = x;
		this.y = y;
		this.string = string.getBytes(Charset.forName("windows-1252"));
	}

	/**
	 * Writes the string length in bytes, the string padded with one 0 to an even count, then y
	 * and x.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_TEXTOUT);
		WMFConstants.writeLittleEndian(out,(short)string.length);
		out.write(string);
		if (string.length % 2 != 0) {
			out.write(0);
		}
		WMFConstants.writeLittleEndian(out,y);
		WMFConstants.writeLittleEndian(out,x);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		string = new byte[WMFConstants.readLittleEndianShort(in)];
		in.read(string);
		if (string.length % 2 != 0) {
			in.read();
		}
		y = WMFConstants.readLittleEndianShort(in);
		x = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words, the length, the padded string, y and x.
	 */
	public short getSize() {
		return (short)(6+(string.length+1)/2);
	}
}
