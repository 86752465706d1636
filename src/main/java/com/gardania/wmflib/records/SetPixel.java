package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SetPixel record in the metafile.
 */
public class SetPixel extends ShapeRecord implements Record {

	/** The pixel color. */
	Color color;
	/** The vertical coordinate. */
	short y;
	/** The horizontal coordinate. */
	short x;

	/**
	 * Creates the record with black and its other values set to zero.
	 */
	public SetPixel() {
		color = Color.BLACK;
		y = 0;
		x = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SETPIXEL);
		WMFConstants.writeColorRef(out,color);
		WMFConstants.writeLittleEndian(out,y);
		WMFConstants.writeLittleEndian(out,x);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		color = WMFConstants.readLittleEndianColorRef(in);
		y = WMFConstants.readLittleEndianShort(in);
		x = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 4 for the parameters.
	 */
	public short getSize() {
		return 7;
	}
}
