/*
 * Wraps a Palette as a record that writes it after the size and function fields and keeps the
 * start value in step with the palette's own start.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Palette;
import com.gardania.wmflib.records.objects.PaletteEntry;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AnimatePalette extends ShapeRecord implements Record {
	Palette palette;
	short start;
	
	/**
	 * palette stays null until setPaletteEntries, setPalette or read supplies one. getSize, write,
	 * getPaletteEntries and toString all dereference it before then.
	 */
	public AnimatePalette() {
		super();
		
		palette = null;
		start = 0x0300;
	}

	public AnimatePalette(short start, PaletteEntry[] paletteEntries) {
		super();
		this.start = start;
		palette = new Palette(start, paletteEntries);
	}

	public AnimatePalette(InputStream in) throws IOException {
		super();
		read(in);
	}

	/**
	 * Pushes the new start into an existing palette too, so both values agree.
	 */
	public void setStart(short start) {
		this.start = start;
		if (palette!=null) {
			palette.setStart(start);
		}
	}

	public short getStart() {
		return start;
	}

	public void setPaletteEntries(PaletteEntry[] paletteEntries) {
		if (palette==null) {
			palette = new Palette(start, paletteEntries);
		} else {
			palette.setPaletteEntries(paletteEntries);
		}
		
	}

	public PaletteEntry[] getPaletteEntries() {
		return palette.getPaletteEntries();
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
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_ANIMATEPALETTE);

		palette.write(out);
	}
	
	public void read(InputStream in) throws IOException {
		palette = new Palette();
		palette.read(in);
		start = palette.getStart();
	}

	/**
	 * Three words for the size and function fields plus the palette's own size; a palette of size
	 * 10 gives 13.
	 */
	public short getSize() {
		return (short)(3+palette.getSize());
	}

	public String toString() {
		return "AnimatePalette: " + palette.toString();
	}
}
