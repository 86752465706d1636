package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SetTextAlign record in the metafile.
 */
public class SetTextAlign extends ShapeRecord implements Record {

	/** The text alignment flags. */
	short alignment;

	/**
	 * Creates the record with its values set to zero.
	 */
	public SetTextAlign() {
		alignment = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SETTEXTALIGN);
		WMFConstants.writeLittleEndian(out,alignment);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		alignment = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 1 for the parameters.
	 */
	public short getSize() {
		return 4;
	}
}
