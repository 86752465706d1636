/*
 * Stores a palette as a 16-bit start value, a 16-bit entry count and that many PaletteEntry
 * objects, each of which reads and writes its own four bytes. The count is not kept as a field:
 * write takes it from the array length and read uses it to size the array.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Palette implements RecordObject {
	public static final short START_CREATEPALETTE = 0x300;
	
	private short start;
	private PaletteEntry[] paletteEntries;
	
	/**
	 * Leaves paletteEntries null, so write and getSize need setPaletteEntries first.
	 */
	public Palette() {
		start = 0;
		paletteEntries = null;
	}

	public Palette(PaletteEntry[] paletteEntries) {
		this.start = START_CREATEPALETTE;
		this.paletteEntries = paletteEntries;
	}

	public Palette(InputStream in) throws IOException {
		read(in);
	}

	public Palette(short start, PaletteEntry[] paletteEntries) {
		this.start = start;
		this.paletteEntries = paletteEntries;
	}

	public void setStart(short start) {
		this.start = start;
	}

	public short getStart() {
		return start;
	}

	public void setPaletteEntries(PaletteEntry[] paletteEntries) {
		this.paletteEntries = paletteEntries;
	}

	public PaletteEntry[] getPaletteEntries() {
		return paletteEntries;
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, start);
		// The array length is narrowed to a short, and read rebuilds the array from this stored
		// value.
		WMFConstants.writeLittleEndian(out, (short)paletteEntries.length);
		for (int i = 0; i < paletteEntries.length; i++) {
			paletteEntries[i].write(out);
		}
	}

	public void read(InputStream in) throws IOException {
		start = WMFConstants.readLittleEndianShort(in);
		short numberOfEntries = WMFConstants.readLittleEndianShort(in);
		paletteEntries = new PaletteEntry[numberOfEntries];
		for (int i = 0; i < numberOfEntries; i++) {
			paletteEntries[i] = new PaletteEntry(in);
		}
	}

	public short getSize() {
		// Two words for start and count, plus 2 words per entry: 3 entries give 2 + 3 * 2 = 8
		// words.
		short retVal = 2;
		for (int i = 0; i < paletteEntries.length; i++) {
			retVal += paletteEntries[i].getSize();
		}		
		return retVal;
	}

}
