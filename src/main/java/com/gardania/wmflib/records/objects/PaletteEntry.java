/*
 * Stores one palette color and a flag byte as four single bytes, in the order flags, blue, green,
 * red. read rebuilds a java.awt.Color from those bytes, and toString spells out the known flag
 * bits.
 */
package com.gardania.wmflib.records.objects;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PaletteEntry implements RecordObject {
    public static final int PC_RESERVED = 0x01;			// palette index is used for animation and cannot be used for graphic operations
    public static final int PC_EXPLICIT = 0x02;
    public static final int PC_NOCOLLAPSE = 0x04;

	/**
	 * Null after the no-argument constructor; toString then shows "no color", but write needs a
	 * non-null color.
	 */
	private Color color;
 	private int flags;

	public PaletteEntry() {
		this.color = null;
		this.flags = 0;
	}	
	
	public PaletteEntry(Color color) {
		this.color = color;
		this.flags = 0;
	}

	public PaletteEntry(Color color, int flags) {
		this.color = color;
		this.flags = flags;
	}

	public PaletteEntry(InputStream in) throws IOException {
		read(in);
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void write(OutputStream out) throws IOException {
		// OutputStream.write keeps only the low 8 bits, so flags above 0xFF are cut to one byte.
		out.write(flags);
		out.write(color.getBlue());
		out.write(color.getGreen());
		out.write(color.getRed());
	}

	public void read(InputStream in) throws IOException {
		// Reads in the same order as write: flags first, then blue, green, red.
		flags = in.read();
		int b = in.read();
		int g = in.read();
		int r = in.read();
		color = new Color(r, g, b);
	}

	@Override
	public String toString() {
		StringBuffer retVal = new StringBuffer("PaletteEntry: ");
		if (color == null)
			retVal.append("no color");
		else {
			retVal.append("R: ").append(color.getRed());
			retVal.append(", G: ").append(color.getGreen());
			retVal.append(", B: ").append(color.getBlue());
		}
		// Each known bit that is set adds its word, so flags 0x05 give ", Flags: reserved
		// nocollapse". Bits outside the three constants add nothing, so flags 0x08 give just ",
		// Flags:".
		retVal.append(", Flags:");
		if (flags == 0)
			retVal.append(" none");
		if ((flags & PC_RESERVED) != 0)
			retVal.append(" reserved");
		if ((flags & PC_EXPLICIT) != 0)
			retVal.append(" explicit");
		if ((flags & PC_NOCOLLAPSE) != 0)
			retVal.append(" nocollapse");
		return retVal.toString();
	}

	public short getSize() {
		// Four bytes make two words.
		return 2;
	}

}
