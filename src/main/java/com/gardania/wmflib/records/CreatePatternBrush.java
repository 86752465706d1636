package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.Bitmap16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;

/**
 * Record of function 505 holding a Bitmap16 pattern. On the stream 22 bytes stand between the
 * bitmap's fields and its bits: 4 unused bytes and 18 reserved ones, written as zeros.
 */
public class CreatePatternBrush extends ObjectRecord  implements Record{

	/** type, width, height and widthBytes (shorts), planes and bitsPixel (bytes) */
	private static final int BITMAP_FIELDS = 10;
	private static final int RESERVED = 22;

	private Bitmap16 bitmap16;

	/**
	 * bitmap16 stays null until read; write and getSize need it set.
	 */
	public CreatePatternBrush() {
		super();
		bitmap16 = null;
	}

	public void write(OutputStream out) throws IOException {
		ByteArrayOutputStream bitmap = new ByteArrayOutputStream();
		bitmap16.write(bitmap);
		byte[] bytes = bitmap.toByteArray();
		int size = getSize();
		
		WMFConstants.writeLittleEndian(out, size);
		WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_CREATEPATTERNBRUSH);

		out.write(bytes, 0, BITMAP_FIELDS);
		out.write(new byte[RESERVED]);
		out.write(bytes, BITMAP_FIELDS, bytes.length - BITMAP_FIELDS);
	}
	
	/**
	 * Parses the bitmap's fields and bits as one Bitmap16, passing over the bytes between them.
	 */
	public void read(InputStream in) throws IOException {
		byte[] fields = new byte[BITMAP_FIELDS];
		in.read(fields);
		in.skip(RESERVED);
		bitmap16 = new Bitmap16(new SequenceInputStream(new ByteArrayInputStream(fields), in));
	}

	public short getSize() {
		// Size in words: 3 for the size and function, 11 for the reserved bytes and the bitmap's
		// own size.
		return (short)(3+RESERVED/2+bitmap16.getSize());
	}
}
