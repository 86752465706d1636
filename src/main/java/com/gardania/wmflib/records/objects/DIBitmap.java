package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DIBitmap {
	public static final short COLORUSAGE_RGB = 0;
	public static final short COLORUSAGE_PAL = 1;
	public static final short COLORUSAGE_PAL_INDICES = 2;
	
	BitmapCoreHeader coreHeader;
	BitmapInfoHeader infoHeader;
	short colorUsage;
	Color[] colors;
	short[] colorIndex;

	public DIBitmap() {
		coreHeader = null;
		infoHeader = null;
	}

	public DIBitmap(InputStream in, short colorUsage) throws IOException {
		this.read(in, colorUsage);
	}

	/**
	 * The core header takes precedence when it is present. Otherwise infoHeader must be non-null.
	 * The colour table follows in the layout read takes for the colour usage.
	 */
	public void write(OutputStream out) throws IOException {
		if (coreHeader != null) {
			coreHeader.write(out);
		} else {
			infoHeader.write(out);
		}
		switch (colorUsage) {
			case COLORUSAGE_RGB :
				for (int i = 0; i < colors.length; i++) {
					WMFConstants.writeColorRGBQuad(out, colors[i]);
				}
				break;
			case COLORUSAGE_PAL :
				for (int i = 0; i < colorIndex.length; i++) {
					WMFConstants.writeLittleEndian(out, colorIndex[i]);
				}
				break;
		}
	}

	/**
	 * The leading 32-bit header size picks the header class: 12 selects core, 40 selects info, 108
	 * selects V4 and 124 selects V5. Any other value is rejected. The size value is consumed here,
	 * so each header constructor starts reading after it.
	 */
	public void read(InputStream in, short colorUsage) throws IOException {
		this.colorUsage = colorUsage;
		int headerSize = WMFConstants.readLittleEndianInt(in);
		if (headerSize == 0x0000000c) {
			coreHeader = new BitmapCoreHeader(in);
		} else if (headerSize == 0x00000028) {
			infoHeader = new BitmapInfoHeader(in);
		} else if (headerSize == 0x0000006c) {
			infoHeader = new BitmapV4Header(in);
		} else if (headerSize == 0x0000007c) {
			infoHeader = new BitmapV5Header(in);
		} else {
			throw new IOException("Incorrect Bitmap Header size: " + headerSize);
		}
		short bitCount = 0;
		if (coreHeader != null) {
			bitCount = coreHeader.getBitCount();
		}
		if (infoHeader != null) {
			bitCount = infoHeader.getBitCount();
		}
		// The palette has 2^bitCount entries for 1, 4 and 8 bits (2, 16 and 256), or fewer when an
		// info header's colorUsed says so. Any other depth reads no color table.
		int colorCount = 0;
		switch (bitCount) {
			case 1:
				colorCount = 2;
				break;
			case 4:
				colorCount = 16;
				break;
			case 8:
				colorCount = 256;
				break;
			default:
				colorCount = 0;
		}
		if (infoHeader != null && infoHeader.colorUsed > 0 && infoHeader.colorUsed < colorCount) {
			colorCount = infoHeader.colorUsed;
		}
		// RGB reads 4-byte RGBQUAD entries, and PAL reads 16-bit palette indices. Any other usage
		// reads no table and leaves both arrays unset.
		switch (colorUsage) {
			case COLORUSAGE_RGB :
				colors = new Color[colorCount];
				for (int i = 0; i < colorCount; i++) {
					colors[i] = WMFConstants.readLittleEndianColorRGBQuad(in);
				}
				break;
			case COLORUSAGE_PAL :
				colorIndex = new short[colorCount];
				for (int i = 0; i < colorCount; i++) {
					colorIndex[i] = WMFConstants.readLittleEndianShort(in);
				}
				break;
		}
	}

	/**
	 * The header and the colour table in words: two for each RGB quad, one for each palette index.
	 */
	public short getSize() {
		int size = (coreHeader != null) ? coreHeader.getSize() : infoHeader.getSize();
		switch (colorUsage) {
			case COLORUSAGE_RGB :
				size += colors.length * 2;
				break;
			case COLORUSAGE_PAL :
				size += colorIndex.length;
				break;
		}
		return (short)size;
	}
}
