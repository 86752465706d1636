package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the SetBKMode record in the metafile: 1 draws text and
 * hatches on a transparent background, 2 on an opaque one.
 */
public class SetBKMode extends ShapeRecord implements Record {

	/** The background mode. */
	short mode;

	/**
	 * Creates the record with its values set to zero.
	 */
	public SetBKMode() {
		mode = 0;
	}

	/**
	 * Creates the record.
	 * @param mode the background mode
	 */
	public SetBKMode(short mode) {
		this.mode = mode;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SETBKMODE);
		WMFConstants.writeLittleEndian(out,mode);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		mode = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 1 for the parameters.
	 */
	public short getSize() {
		return 4;
	}
}
