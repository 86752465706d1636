package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Pen;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Record of function 762 carrying a Pen. The style takes the PENSTYLE_ constants of Pen.
 */
public class CreatePenIndirect extends ObjectRecord  implements Record{

	Pen pen;

	/**
	 * Defaults to a solid black pen of width 0.
	 */
	public CreatePenIndirect() {
		super();
		pen = new Pen();
	}

	public CreatePenIndirect(short penStyle, short width, Color color) {
		super();
		pen = new Pen(penStyle, width, color);
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEPENINDIRECT);
		
		pen.write(out);
	}
	
	/**
	 * Replaces the pen with a new Pen parsed from in.
	 */
	public void read(InputStream in) throws IOException {
		pen = new Pen(in);
	}

	public short getSize() {
		// Size in words: 3 for the size and function plus the pen's own size.
		return (short)(3+pen.getSize());
	}
}
