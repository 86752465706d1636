package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the ScaleWindowExt record in the metafile.
 */
public class ScaleWindowExt extends ShapeRecord implements Record {

	/** The y denominator. */
	short yDenom;
	/** The y numerator. */
	short yNum;
	/** The x denominator. */
	short xDenom;
	/** The x numerator. */
	short xNum;

	/**
	 * Creates the record with its values set to zero.
	 */
	public ScaleWindowExt() {
		yDenom = 0;
		yNum = 0;
		xDenom = 0;
		xNum = 0;
	}

	/**
	 * Writes this record to the stream in little endian format.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SCALEWINDOWEXT);
		WMFConstants.writeLittleEndian(out,yDenom);
		WMFConstants.writeLittleEndian(out,yNum);
		WMFConstants.writeLittleEndian(out,xDenom);
		WMFConstants.writeLittleEndian(out,xNum);
	}

	/**
	 * Reads the parameters in the order write emits them; the stream must be past the size and
	 * the function number.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		yDenom = WMFConstants.readLittleEndianShort(in);
		yNum = WMFConstants.readLittleEndianShort(in);
		xDenom = WMFConstants.readLittleEndianShort(in);
		xNum = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 3 header words plus 4 for the parameters.
	 */
	public short getSize() {
		return 7;
	}
}
