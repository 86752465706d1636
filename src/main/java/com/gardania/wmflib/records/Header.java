package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.WMFContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the metafile header. It is no numbered record: it starts with
 * the type 1 (memory metafile), its own size of 9 words and the version 0x0300. The file size, the
 * number of objects and the largest record are taken from the container when write runs, so the
 * header can be added before the records it counts.
 */
public class Header extends ShapeRecord implements Record {

	private WMFContainer container;

	/**
	 * Constructs the header of a metafile.
	 * @param container the metafile whose totals the header writes
	 */
	public Header(WMFContainer container) {
		this.container = container;
	}

	/**
	 * Writes the header with the container's current totals.
	 * @exception IOException if unable to write the content
	 */
	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out,(short)1); // memory metafile
		WMFConstants.writeLittleEndian(out,getSize());
		WMFConstants.writeLittleEndian(out,(short)0x0300); // version
		WMFConstants.writeLittleEndian(out,container.getTotalRecordSize());
		WMFConstants.writeLittleEndian(out,container.getObjectCount());
		WMFConstants.writeLittleEndian(out,container.getMaxRecordSize());
		WMFConstants.writeLittleEndian(out,(short)0); // number of members, unused
	}

	/**
	 * Reads the file size, the number of objects, the largest record and the number of members.
	 * The stream must be past type, header size and version, which WMFContainer.read takes as a
	 * record's size and function. The values read are dropped: write takes them from the container.
	 * @exception IOException if unable to read the values
	 */
	public void read(InputStream in) throws IOException {
		WMFConstants.readLittleEndianInt(in);
		WMFConstants.readLittleEndianShort(in);
		WMFConstants.readLittleEndianInt(in);
		WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * @return short the size in words: 18 bytes.
	 */
	public short getSize() {
		return 9;
	}
}
