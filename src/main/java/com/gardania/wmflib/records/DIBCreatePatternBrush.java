package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.DIBitmap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Record of function 322 holding a device-independent bitmap: the brush style (3 pattern or 5
 * DIB pattern), the colour usage (0 RGB, 1 palette), the bitmap's header and colour table, then
 * its bits to the record's end.
 */
public class DIBCreatePatternBrush extends ObjectRecord  implements Record{

	private short style;
	private short colorUsage;
	private DIBitmap dib;
	private byte[] bits;

	/**
	 * dib stays null until read; write and getSize need it set.
	 */
	public DIBCreatePatternBrush() {
		super();
		style = CreateBrushIndirect.BRUSHSTYLE_DIBPATTERN;
		colorUsage = DIBitmap.COLORUSAGE_RGB;
		dib = null;
		bits = new byte[0];
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_DIBCREATEPATTERNBRUSH);

		WMFConstants.writeLittleEndian(out, style);
		WMFConstants.writeLittleEndian(out, colorUsage);
		dib.write(out);
		out.write(bits);
	}
	
	/**
	 * The stream must hold this record's parameters alone, as WMFContainer.read hands them over:
	 * all that follows the colour table is taken as the bitmap bits.
	 */
	public void read(InputStream in) throws IOException {
		style = WMFConstants.readLittleEndianShort(in);
		colorUsage = WMFConstants.readLittleEndianShort(in);
		dib = new DIBitmap(in, colorUsage);
		bits = in.readAllBytes();
	}

	public short getSize() {
		// Size in words: 3 for the size and function, style and colour usage, the header with
		// its colour table, and the bits.
		return (short)(5+dib.getSize()+bits.length/2);
	}
}
