package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the Ellipse record in the metafile: the ellipse fills the
 * bounding rectangle from (x1,y1) to (x2,y2).
 */
public class Ellipse extends ShapeRecord implements Record {

	/** The bottom. */
	short y2;
	/** The right. */
	short x2;
	/** The top. */
	short y1;
	/** The left. */
	short x1;

	/**
	 * Creates the record with its values set to zero.
	 */
	public Ellipse() {
		y2 = 0;
		x2 = 0;
		y1 = 0;
		x1 = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_ELLIPSE);
		WMFConstants.writeLittleEndian(out,y2);
		WMFConstants.writeLittleEndian(out,x2);
		WMFConstants.writeLittleEndian(out,y1);
		WMFConstants.writeLittleEndian(out,x1);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		y2 = WMFConstants.readLittleEndianShort(in);
		x2 = WMFConstants.readLittleEndianShort(in);
		y1 = WMFConstants.readLittleEndianShort(in);
		x1 = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 4 for the parameters.
	 */
	public short getSize() {
		return 7;
	}
}
