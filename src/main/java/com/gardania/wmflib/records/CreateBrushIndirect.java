/*
 * Builds a brush record around a LogBrush, which holds the style, colour and hatch values and
 * writes them after the size and function fields.
 */
package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.LogBrush;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CreateBrushIndirect extends ObjectRecord  implements Record{
	/**
	 * Brush style codes 0 through 9, passed as the first LogBrush argument.
	 */
	public static final short BRUSHSTYLE_SOLID = 0x0000;
	public static final short BRUSHSTYLE_NULL = 0x0001;
	public static final short BRUSHSTYLE_HATCHED = 0x0002;
	public static final short BRUSHSTYLE_PATTERN = 0x0003;
	public static final short BRUSHSTYLE_INDEXED = 0x0004;
	public static final short BRUSHSTYLE_DIBPATTERN = 0x0005;
	public static final short BRUSHSTYLE_DIBPATTERNPT = 0x0006;
	public static final short BRUSHSTYLE_PATTERN8X8 = 0x0007;
	public static final short BRUSHSTYLE_DIBPATTERN8x8 = 0x0008;
	public static final short BRUSHSTYLE_MONOPATTERN = 0x0009;
	
	/**
	 * Hatch style codes 0 through 5, passed as the third LogBrush argument.
	 */
	public static final short HATCHSTYLE_HORIZONTAL = 0x0000;
	public static final short HATCHSTYLE_VERTICAL = 0x0001;
	public static final short HATCHSTYLE_FDIAGONAL = 0x0002;
	public static final short HATCHSTYLE_BDIAGONAL = 0x0003;
	public static final short HATCHSTYLE_CROSS = 0x0004;
	public static final short HATCHSTYLE_DIAGCROSS = 0x0005;

	LogBrush logBrush;
	
	/**
	 * Defaults to a solid black brush with hatch style horizontal.
	 */
	public CreateBrushIndirect() {
		super();
		logBrush = new LogBrush(CreateBrushIndirect.BRUSHSTYLE_SOLID, Color.BLACK, CreateBrushIndirect.HATCHSTYLE_HORIZONTAL);
	}

	public CreateBrushIndirect(LogBrush logBrush) {
		super();
		this.logBrush = logBrush;
	}
	
	public CreateBrushIndirect(short brushStyle, Color color, short hatchStyle) {
		super();
		this.logBrush = new LogBrush(brushStyle, color, hatchStyle);
	}
	
	public CreateBrushIndirect(InputStream in) throws IOException {
		super();
		read(in);
	}

	public void setLogBrush(LogBrush logBrush) {
		this.logBrush = logBrush;
	}

	public LogBrush getLogBrush() {
		return logBrush;
	}

	public void write(OutputStream out) throws IOException {
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEBRUSHINDIRECT);
		
		logBrush.write(out);
	}
	
	public void read(InputStream in) throws IOException {
		logBrush = new LogBrush(in);
	}

	/**
	 * Fixed at seven words, whatever the brush holds: 3 for size and function, leaving four that
	 * logBrush.write has to fill for the written size to match the bytes.
	 */
	public short getSize() {
		return 0x07;
	}

	public String toString() {
		return "CreateBrushIndirect brushstyle: " + logBrush.toString();
	}
}
