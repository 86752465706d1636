/*
 * Wraps a Font as a record whose size is 3 words plus the font's own size, with the font written
 * after the size and function fields.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Font;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CreateFontIndirect extends ObjectRecord  implements Record{

	private Font font;
	
	/**
	 * font stays null until setFont or read is called, and getSize, write and toString dereference
	 * it.
	 */
	public CreateFontIndirect() {
		super();
		font = null;
	}

	/**
	 * Only fontSize and faceName come from the caller; every other font field is fixed here.
	 */
	public CreateFontIndirect(String faceName, short fontSize) {
		super();
		
		font = new Font(fontSize, (short)0, (short)0, (short)0, (short)400, false, false, false, 0, 
				4, 0, 0, 5, faceName);
	}
	
	public CreateFontIndirect(Font font) {
		super();
		this.font = font;
	}
	
	public CreateFontIndirect(InputStream in) throws IOException {
		super();
		read(in);
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Font getFont() {
		return font;
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEFONTINDIRECT);

		font.write(out);
		
	}
	
	public void read(InputStream in) throws IOException {
		font = new Font(in);
	}

	public short getSize() {
		return (short)(3+(font.getSize()));
	}

	public String toString() {
		return "CreateFontIndirect (" + font.toString() + ")";
	}
	
}
