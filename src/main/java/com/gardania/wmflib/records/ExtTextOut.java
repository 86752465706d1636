package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the ExtTextOut record in the metafile. The rectangle is present
 * only when the options hold ETO_OPAQUE or ETO_CLIPPED, and the distances between characters (Dx)
 * only when the record has bytes left after the string.
 */
public class ExtTextOut extends ShapeRecord implements Record {

	/** ETO_OPAQUE (0x0002) and ETO_CLIPPED (0x0004) bring a rectangle. */
	private static final short OPTIONS_WITH_RECTANGLE = 0x0006;

	/** The vertical coordinate of the reference point. */
	short y;
	/** The horizontal coordinate of the reference point. */
	short x;
	/** The ETO_ option flags. */
	short options;
	/** The opaquing or clipping rectangle, null without one. */
	Rect rectangle;
	/** The string's bytes, without the padding byte. */
	byte[] string;
	/** One distance per character, null without them. */
	short[] dx;

	/**
	 * Creates the record with an empty string at (0,0), no rectangle and no distances.
	 */
	public ExtTextOut() {
		y = 0;
		x = 0;
		options = 0;
		rectangle = null;
		string = new byte[0];
		dx = null;
	}

	/**
	 * Writes y, x, the string length, the options, the rectangle when the options call for it,
	 * the string padded to an even count, then the distances if there are any.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_EXTTEXTOUT);
		WMFConstants.writeLittleEndian(out,y);
		WMFConstants.writeLittleEndian(out,x);
		WMFConstants.writeLittleEndian(out,(short)string.length);
		WMFConstants.writeLittleEndian(out,options);
		if ((options & OPTIONS_WITH_RECTANGLE) != 0) {
			rectangle.write(out);
		}
		out.write(string);
		if (string.length % 2 != 0) {
			out.write(0);
		}
		if (dx != null) {
			for (int i = 0; i < dx.length; i++) {
				WMFConstants.writeLittleEndian(out,dx[i]);
			}
		}
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number and hold this record's parameters alone, as WMFContainer.read hands
	 * them over, so that what is left after the string are the distances.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		y = WMFConstants.readLittleEndianShort(in);
		x = WMFConstants.readLittleEndianShort(in);
		string = new byte[WMFConstants.readLittleEndianShort(in)];
		options = WMFConstants.readLittleEndianShort(in);
		rectangle = null;
		if ((options & OPTIONS_WITH_RECTANGLE) != 0) {
			rectangle = new Rect(in);
		}
		in.read(string);
		if (string.length % 2 != 0) {
			in.read();
		}
		dx = null;
		if (in.available() > 0) {
			dx = new short[string.length];
			for (int i = 0; i < dx.length; i++) {
				dx[i] = WMFConstants.readLittleEndianShort(in);
			}
		}
	}

	/**
	 * @return short the size in words: 3 header words, y, x, the length and the options, the
	 * rectangle, the padded string and the distances.
	 */
	public short getSize() {
		int size = 7+(string.length+1)/2;
		if ((options & OPTIONS_WITH_RECTANGLE) != 0) {
			size += 4;
		}
		if (dx != null) {
			size += dx.length;
		}
		return (short)size;
	}
}
