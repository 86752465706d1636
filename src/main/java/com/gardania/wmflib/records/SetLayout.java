package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SetLayout record in the metafile. A reserved zero word
 * follows the layout.
 */
public class SetLayout extends ShapeRecord implements Record {

	/** The layout of the device context. */
	short layout;

	/**
	 * Creates the record with its values set to zero.
	 */
	public SetLayout() {
		layout = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SETLAYOUT);
		WMFConstants.writeLittleEndian(out,layout);
		WMFConstants.writeLittleEndian(out,(short)0); // reserved
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		layout = WMFConstants.readLittleEndianShort(in);
		WMFConstants.readLittleEndianShort(in); // reserved
	}

	/**
	 * @return short the size in words: 3 header words plus 2 for the parameters.
	 */
	public short getSize() {
		return 5;
	}
}
