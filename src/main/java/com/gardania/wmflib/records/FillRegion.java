package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the FillRegion record in the metafile. Region and brush are
 * object table indices.
 */
public class FillRegion extends ShapeRecord implements Record {

	/** The region to fill. */
	short region;
	/** The brush to fill with. */
	short brush;

	/**
	 * Creates the record with its values set to zero.
	 */
	public FillRegion() {
		region = 0;
		brush = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_FILLREGION);
		WMFConstants.writeLittleEndian(out,region);
		WMFConstants.writeLittleEndian(out,brush);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		region = WMFConstants.readLittleEndianShort(in);
		brush = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 2 for the parameters.
	 */
	public short getSize() {
		return 5;
	}
}
