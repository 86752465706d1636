package com.gardania.wmflib;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Record function numbers written into each WMF record, plus helpers for the little-endian byte
 * order the format uses.
 */
public class WMFConstants {
	public static final short WMF_RECORD_EOF = 0;
	
	public static final short WMF_RECORD_REALIZEPALETTE = 0x35;
	public static final short WMF_RECORD_SETPALENTRIES = 0x37;
	
	public static final short WMF_RECORD_SETBKMODE = 0x0102;
	public static final short WMF_RECORD_SETMAPMODE = 0x0103;
	public static final short WMF_RECORD_SETROP2 = 0x0104;
	public static final short WMF_RECORD_SETRELABS = 0x0105;
	public static final short WMF_RECORD_SETPOLYFILLMODE = 0x0106;
	public static final short WMF_RECORD_SETSTRETCHBLTMODE = 0x0107;
	public static final short WMF_RECORD_SETTEXTCHAREXTRA = 0x0108;
	public static final short WMF_RECORD_RESTOREDC = 0x0127;
	public static final short WMF_RECORD_RESIZEPALETTE = 0x0139;
	public static final short WMF_RECORD_DIBCREATEPATTERNBRUSH = 0x0142;
	public static final short WMF_RECORD_SETLAYOUT = 0x0149;

	public static final short WMF_RECORD_SETBKCOLOR = 0x0201;
	public static final short WMF_RECORD_SETTEXTCOLOR = 0x0209;
	public static final short WMF_RECORD_OFFSETVIEWPORTORG = 0x0211;
	public static final short WMF_RECORD_LINETO = 0x0213;
	public static final short WMF_RECORD_MOVETO = 0x0214;
	public static final short WMF_RECORD_OFFSETCLIPRGN = 0x0220;
	public static final short WMF_RECORD_FILLREGION = 0x0228;
	public static final short WMF_RECORD_SETMAPPERFLAGS = 0x0231;
	public static final short WMF_RECORD_SELECTPALETTE = 0x0234;
	public static final short WMF_RECORD_POLYGON = 0x0324;
	public static final short WMF_RECORD_POLYLINE = 0x0325;
	
	public static final short WMF_RECORD_SETTEXTJUSTIFICATION = 0x020A;
	public static final short WMF_RECORD_SETWINDOWORG = 0x020B;
	public static final short WMF_RECORD_SETWINDOWEXT = 0x020C;
	public static final short WMF_RECORD_SETVIEWPORTORG = 0x020D;
	public static final short WMF_RECORD_SETVIEWPORTEXT = 0x020E;
	public static final short WMF_RECORD_OFFSETWINDOWORG = 0x020F;
	
	public static final short WMF_RECORD_SCALEWINDOWEXT = 0x0410;
	public static final short WMF_RECORD_SCALEVIEWPORTEXT = 0x0412;
	public static final short WMF_RECORD_EXCLUDECLIPRECT = 0x0415;
	public static final short WMF_RECORD_INTERSECTCLIPRECT = 0x0416;
	public static final short WMF_RECORD_ELLIPSE = 0x0418;
	public static final short WMF_RECORD_FLOODFILL = 0x0419;
	public static final short WMF_RECORD_FRAMEREGION = 0x0429;
	public static final short WMF_RECORD_ANIMATEPALETTE = 0x0436;
	public static final short WMF_RECORD_TEXTOUT = 0x0521;
	public static final short WMF_RECORD_POLYPOLYGON = 0x0538;
	public static final short WMF_RECORD_EXTFLOODFILL = 0x0548;
	
	public static final short WMF_RECORD_RECTANGLE = 0x041B;
	public static final short WMF_RECORD_SETPIXEL = 0x041F;
	public static final short WMF_RECORD_ROUNDRECT = 0x061C;
	public static final short WMF_RECORD_PATBLT = 0x061D;
	public static final short WMF_RECORD_SAVEDC = 0x001E;
	public static final short WMF_RECORD_PIE = 0x081A;
	public static final short WMF_RECORD_STRETCHBLT = 0x0B23;
	public static final short WMF_RECORD_ESCAPE = 0x0626;
	public static final short WMF_RECORD_INVERTREGION = 0x012A;
	public static final short WMF_RECORD_PAINTREGION = 0x012B;
	public static final short WMF_RECORD_SELECTCLIPREGION = 0x012C;
	public static final short WMF_RECORD_SELECTOBJECT = 0x012D;
	public static final short WMF_RECORD_SETTEXTALIGN = 0x012E;
	
	public static final short WMF_RECORD_ARC = 0x0817;
	public static final short WMF_RECORD_CHORD = 0x0830;
	public static final short WMF_RECORD_BITBLT = 0x0922;
	public static final short WMF_RECORD_EXTTEXTOUT = 0x0A32;
	public static final short WMF_RECORD_SETDIBTODEV = 0x0D33;
	public static final short WMF_RECORD_DIBBITBLT = 0x0940;
	public static final short WMF_RECORD_DIBSTRETCHBLT = 0x0B41;
	public static final short WMF_RECORD_STRETCHDIB = 0x0f43;
	
	public static final short WMF_RECORD_DELETEOBJECT = 0x01f0;
	public static final short WMF_RECORD_CREATEPALETTE = 0x00f7;
	public static final short WMF_RECORD_CREATEPATTERNBRUSH = 0x01f9;
	public static final short WMF_RECORD_CREATEPENINDIRECT = 0x02fa;
	public static final short WMF_RECORD_CREATEFONTINDIRECT = 0x02fb;
	public static final short WMF_RECORD_CREATEBRUSHINDIRECT = 0x02fc;
	public static final short WMF_RECORD_CREATEREGION = 0x06ff;
	
	
	
	/**
	 * This method will write a word to a little endian output stream stream
	 * @param os theOutputStream to which to write the operation
	 * @param original short int value to be written
	 * @throws IOException on unsuccesfull write)
	 */
	public static void writeLittleEndian(OutputStream os, short original) throws IOException
	{
		// The low byte goes first, so 0x1234 is written as 0x34 then 0x12. Masking after promotion
		// keeps a negative short's sign bits out of the high byte.
		int lowByte = original&0x00FF;
		int highByte = (original&0xFF00)>>8;
		os.write(lowByte);
		os.write(highByte);
	}

	/**
	 * This method will write a double word to a little endian output stream stream
	 * @param os theOutputStream to which to write the operation
	 * @param original int value to be written
	 * @throws IOException on unsuccesfull write)
	 */
	public static void writeLittleEndian(OutputStream os, int original) throws IOException
	{
		// Bytes go out lowest first: 0x11223344 becomes 0x44, 0x33, 0x22, 0x11.
		int b1 = original&0x000000FF;
		int b2 = (original&0x0000FF00)>>8;
		int b3 = (original&0x00FF0000)>>16;
		// Shifting first and masking afterwards keeps the top byte in 0..255 even when the sign
		// bit is set.
		int b4 = (original>>24)&0x000000FF;
		os.write(b1);
		os.write(b2);
		os.write(b3);
		os.write(b4);
	}
	
	/**
	 * This method will write a color as blue, green and red bytes followed by a zero byte.
	 * @param os The OutputStream to which to write the operation
	 * @param color The {@link java.awt.Color} instance to be written
	 * @throws IOException on unsuccessfull write
	 */
	public static void writeColorRGBQuad(OutputStream os, Color color) throws IOException
	{
		// Blue comes first here, the reverse of writeColorRef. Swapping the two methods makes red
		// and blue trade places.
		os.write(color.getBlue());
		os.write(color.getGreen());
		os.write(color.getRed());
		// The fourth byte is reserved and always zero, so each color takes four bytes.
		os.write(0);
	}
	
	/**
	 * This method will write a color reference as a simple triplet of red, green and blue followed by a zero byte.
	 * @param out The output stream to which to write the color
	 * @param color the color to be written
	 * @throws IOException for unsuccessfull writes.
	 */
	public static void writeColorRef(OutputStream out, Color color) throws IOException
	{
		out.write(color.getRed());
		out.write(color.getGreen());
		out.write(color.getBlue());
		out.write(0);
	}
	
	/**
	 * This method will read a little endian short from the supplied input stream.
	 * @param in the stream to which we are reading
	 * @return the reconstructed big-endian short
	 * @throws IOException if the stream is closed during the reading operation
	 */
	public static short readLittleEndianShort(InputStream in) throws IOException
	{
		// read() returns -1 at end of stream, and the masks turn that into 0xFF. Two missing bytes
		// therefore read as (short) -1.
		int lowByte = in.read();
		int highByte = in.read();
		return (short) (((highByte<<8)&0x0000FF00)|(lowByte&0x000000FF));
	}

	/**
	 * This method will read a little endian int from the supplied input stream.
	 * @param in the stream to which we are reading
	 * @return the reconstructed big-endian int
	 * @throws IOException if the stream is closed during the reading operation
	 */
	public static int readLittleEndianInt(InputStream in) throws IOException
	{
		int b1 = in.read();
		int b2 = in.read();
		int b3 = in.read();
		int b4 = in.read();
		// Each byte is masked to its own position so that a -1 from end of stream cannot spread
		// into the other bytes.
		return (((b4<<24)&0xFF000000)|((b3<<16)&0x00FF0000)|((b2<<8)&0x0000FF00)|(b1&0x000000FF));
	}

	/**
	 * Read a color that is encoded as a simple triplet of red, green and blue bytes followed by a reserved byte.
	 * @param in the input stream to which we are reading
	 * @return the reconstructed color
	 * @throws IOException if the stream is closed during the reading operation.
	 */
	public static Color readLittleEndianColorRef(InputStream in) throws IOException
	{
		int r = in.read();
		int g = in.read();
		int b = in.read();
		// The reserved byte is read and dropped so the stream stays positioned on the next field.
		in.read();
		// A -1 from end of stream is outside 0..255, so the Color constructor throws
		// IllegalArgumentException.
		return new Color(r, g, b);
	}

	/**
	 * Read a color that is encoded as blue, green and red bytes followed by a reserved byte.
	 * @param in the input stream to which we are reading
	 * @return the reconstructed color
	 * @throws IOException if the stream is closed during the reading operation.
	 */
	public static Color readLittleEndianColorRGBQuad(InputStream in) throws IOException
	{
		// These are the same four bytes as readLittleEndianColorRef but with blue first, matching
		// writeColorRGBQuad.
		int b = in.read();
		int g = in.read();
		int r = in.read();
		in.read();
		return new Color(r, g, b);
	}
	
}
