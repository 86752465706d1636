/*
 * Wraps a Palette as a palette record, sized as 3 words plus the palette's size and written after
 * the size and function fields.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Palette;
import com.gardania.wmflib.records.objects.PaletteEntry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CreatePalette extends ObjectRecord  implements Record{

	private Palette palette;
	
	/**
	 * palette is null here, so getSize, write and toString need setPalette or read first.
	 */
	public CreatePalette() {
		super();
		palette = null;
		
	}

	public CreatePalette(PaletteEntry[] paletteEntries) {
		super();
		
		// The start is fixed to Palette.START_CREATEPALETTE, unlike AnimatePalette, where the
		// caller chooses it.
		palette = new Palette(Palette.START_CREATEPALETTE, paletteEntries);
	}
	
	public CreatePalette(InputStream in) throws IOException {
		super();
		read(in);
		
	}

	public void setPalette(Palette palette) {
		this.palette = palette;
	}

	public Palette getPalette() {
		return palette;
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEPALETTE);
		
		palette.write(out);
	}
	
	public void read(InputStream in) throws IOException {
		palette = new Palette(in);
	}

	public short getSize() {
		return (short)(3+(palette.getSize()));
	}

	public String toString() {
		return "CreatePalette: " + "\r\n" + palette.toString();
	}
	
}
