package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the EOF record, the last record of every metafile. It
 * carries no parameters.
 */
public class EOF extends ShapeRecord implements Record {

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_EOF);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		// no parameters
	}

	/**
	 * @return short the size in words: 3 header words.
	 */
	public short getSize() {
		return 3;
	}
}
