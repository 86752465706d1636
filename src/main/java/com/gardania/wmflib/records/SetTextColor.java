package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SetTextColor record in the metafile.
 */
public class SetTextColor extends ShapeRecord implements Record {

	/** The text color. */
	Color color;

	/**
	 * Creates the record with the color black.
	 */
	public SetTextColor() {
		color = Color.BLACK;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SETTEXTCOLOR);
		WMFConstants.writeColorRef(out,color);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		color = WMFConstants.readLittleEndianColorRef(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 2 for the parameters.
	 */
	public short getSize() {
		return 5;
	}
}
