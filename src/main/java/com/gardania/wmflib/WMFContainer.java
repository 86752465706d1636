/*
 * Holds a metafile as an ordered list of records, parses one from a little-endian stream and
 * writes it back out. read() decodes an optional placeable record, then a header, then one record
 * per function code until an EOF record. Each record passes through addRecord, which appends it
 * and updates the object count and size totals. write() emits the list in that same order, so
 * records come out in stream order, minus any whose function code has no case and was skipped. The
 * Header built during read receives this container.
 */
package com.gardania.wmflib;

import com.gardania.wmflib.records.AnimatePalette;
import com.gardania.wmflib.records.Arc;
import com.gardania.wmflib.records.Chord;
import com.gardania.wmflib.records.CreateBrushIndirect;
import com.gardania.wmflib.records.CreateFontIndirect;
import com.gardania.wmflib.records.CreatePalette;
import com.gardania.wmflib.records.CreatePatternBrush;
import com.gardania.wmflib.records.CreatePenIndirect;
import com.gardania.wmflib.records.CreateRegion;
import com.gardania.wmflib.records.DIBCreatePatternBrush;
import com.gardania.wmflib.records.DeleteObject;
import com.gardania.wmflib.records.EOF;
import com.gardania.wmflib.records.Ellipse;
import com.gardania.wmflib.records.ExcludeClipRect;
import com.gardania.wmflib.records.ExtFloodFill;
import com.gardania.wmflib.records.ExtTextOut;
import com.gardania.wmflib.records.FillRegion;
import com.gardania.wmflib.records.FloodFill;
import com.gardania.wmflib.records.FrameRegion;
import com.gardania.wmflib.records.Header;
import com.gardania.wmflib.records.IntersectClipRect;
import com.gardania.wmflib.records.InvertRegion;
import com.gardania.wmflib.records.LineTo;
import com.gardania.wmflib.records.MoveTo;
import com.gardania.wmflib.records.OffsetClipRgn;
import com.gardania.wmflib.records.OffsetViewportOrg;
import com.gardania.wmflib.records.OffsetWindowOrg;
import com.gardania.wmflib.records.PaintRegion;
import com.gardania.wmflib.records.PatBLT;
import com.gardania.wmflib.records.Pie;
import com.gardania.wmflib.records.Placeable;
import com.gardania.wmflib.records.PolyLine;
import com.gardania.wmflib.records.PolyPolygon;
import com.gardania.wmflib.records.Polygon;
import com.gardania.wmflib.records.RealizePalette;
import com.gardania.wmflib.records.Record;
import com.gardania.wmflib.records.Rectangle;
import com.gardania.wmflib.records.ResizePalette;
import com.gardania.wmflib.records.RestoreDC;
import com.gardania.wmflib.records.RoundRect;
import com.gardania.wmflib.records.SaveDC;
import com.gardania.wmflib.records.ScaleViewportExt;
import com.gardania.wmflib.records.ScaleWindowExt;
import com.gardania.wmflib.records.SelectClipRegion;
import com.gardania.wmflib.records.SelectObject;
import com.gardania.wmflib.records.SelectPalette;
import com.gardania.wmflib.records.SetBKColor;
import com.gardania.wmflib.records.SetBKMode;
import com.gardania.wmflib.records.SetLayout;
import com.gardania.wmflib.records.SetPixel;
import com.gardania.wmflib.records.SetTextAlign;
import com.gardania.wmflib.records.SetTextColor;
import com.gardania.wmflib.records.TextOut;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class WMFContainer {

	/**
	 * Records in the order they were read or added, and write() emits exactly this order; read()
	 * swaps in a fresh list rather than clearing this one.
	 */
	private ArrayList<Record> records = new ArrayList<Record>();

	/**
	 * These totals are kept by addRecord, with sizes in 16-bit words as returned by
	 * Record.getSize. read() resets all three to zero and adds what it reads through addRecord.
	 */
	short objectCount = 0;
	int maxRecordSize = 0;
	int totalRecordSize = 0;

	public short getObjectCount() {
		return objectCount;
	}

	public int getMaxRecordSize() {
		return maxRecordSize;
	}

	public int getTotalRecordSize() {
		return totalRecordSize;
	}

	/**
	 * The size is read once and used for both the maximum and the total, so a record should be
	 * complete before it is added; later changes to it do not reach the totals. Example: adding
	 * records of size 11, 7 and 11 gives a maximum of 11 and a total of 29.
	 */
	public void addRecord(Record record) {
		short size = record.getSize();
		if (record.isObject()) {
			objectCount++;
		}
		if (size > maxRecordSize) {
			maxRecordSize = size;
		}
		totalRecordSize += size;
		records.add(record);
	}

	/**
	 * Each record writes its own size and function fields, and nothing is written from the totals
	 * here. out is closed at the end, so the caller cannot write anything more to the same stream.
	 */
	public void write(OutputStream out) throws IOException {
		int size = records.size();
		for (int i = 0; i < size; i++) {
			Record rec = records.get(i);
			rec.write(out);
		}
		out.close();
	}

	/**
	 * Discards the current records and totals before parsing, so a failed read leaves only what
	 * was added before the exception. Every pass reads a 32-bit length and a 16-bit function code,
	 * then takes one of three paths: the placeable branch, the header branch, or the function
	 * switch.
	 */
	public void read(InputStream in) throws IOException {
		boolean eof = false;
		// first stays true through a placeable record, so the record after it is taken as the
		// header.
		boolean first = true;

		records = new ArrayList<Record>();
		objectCount = 0;
		totalRecordSize = 0;
		maxRecordSize = 0;
		while (!eof) {
			// For ordinary records this is the record size in 16-bit words; on the first pass it
			// is also compared against the placeable key.
			int length = WMFConstants.readLittleEndianInt(in);
			short function = WMFConstants.readLittleEndianShort(in);
			Record record = null;

			// PLACEABLE_KEY starts a placeable metafile header
			if ((length == Placeable.PLACEABLE_KEY) && first) {
				// The length and function already read are not read again: function goes to
				// setHwmf, and placeable.read continues from the stream position after it. first
				// is left true, so the next pass parses the header.
				Placeable placeable = new Placeable();
				placeable.read(in);
				placeable.setHwmf(function);
				addRecord(placeable);
			} else {
				if (first) {
					// Any first record not starting with the placeable key is parsed as the
					// header, and so is the record right after a placeable one. header.read
					// continues after the length and function already consumed, with no length
					// check or buffering.
					Header header = new Header(this);
					header.read(in);
					addRecord(header);
					first = false;
				} else {
					// Each supported function code maps to a fresh record instance. Unknown codes
					// leave record null but still go through the length check and data read below,
					// so the stream stays on record boundaries.
					switch (function) {
					case WMFConstants.WMF_RECORD_EOF:
						record = new EOF();
						// The loop ends once this record's data is read; any bytes after it in the
						// stream stay unread.
						eof = true;
						break;
					case WMFConstants.WMF_RECORD_SETBKCOLOR:
						record = new SetBKColor();
						break;
					case WMFConstants.WMF_RECORD_SETBKMODE:
						record = new SetBKMode();
						break;
					case WMFConstants.WMF_RECORD_SETTEXTCOLOR:
						record = new SetTextColor();
						break;
					case WMFConstants.WMF_RECORD_OFFSETWINDOWORG:
						record = new OffsetWindowOrg();
						break;
					case WMFConstants.WMF_RECORD_OFFSETVIEWPORTORG:
						record = new OffsetViewportOrg();
						break;
					case WMFConstants.WMF_RECORD_LINETO:
						record = new LineTo();
						break;
					case WMFConstants.WMF_RECORD_MOVETO:
						record = new MoveTo();
						break;
					case WMFConstants.WMF_RECORD_OFFSETCLIPRGN:
						record = new OffsetClipRgn();
						break;
					case WMFConstants.WMF_RECORD_FILLREGION:
						record = new FillRegion();
						break;
					case WMFConstants.WMF_RECORD_SELECTPALETTE:
						record = new SelectPalette();
						break;
					case WMFConstants.WMF_RECORD_CREATEPALETTE:
						record = new CreatePalette();
						break;
					case WMFConstants.WMF_RECORD_SETLAYOUT:
						record = new SetLayout();
						break;
					case WMFConstants.WMF_RECORD_SETTEXTALIGN:
						record = new SetTextAlign();
						break;
					case WMFConstants.WMF_RECORD_RESIZEPALETTE:
						record = new ResizePalette();
						break;
					case WMFConstants.WMF_RECORD_DIBCREATEPATTERNBRUSH:
						record = new DIBCreatePatternBrush();
						break;
					case WMFConstants.WMF_RECORD_REALIZEPALETTE:
						record = new RealizePalette();
						break;
					case WMFConstants.WMF_RECORD_SELECTOBJECT:
						record = new SelectObject();
						break;
					case WMFConstants.WMF_RECORD_CREATEPATTERNBRUSH:
						record = new CreatePatternBrush();
						break;
					case WMFConstants.WMF_RECORD_RESTOREDC:
						record = new RestoreDC();
						break;
					case WMFConstants.WMF_RECORD_INVERTREGION:
						record = new InvertRegion();
						break;
					case WMFConstants.WMF_RECORD_PAINTREGION:
						record = new PaintRegion();
						break;
					case WMFConstants.WMF_RECORD_SAVEDC:
						record = new SaveDC();
						break;
					case WMFConstants.WMF_RECORD_SELECTCLIPREGION:
						record = new SelectClipRegion();
						break;
					case WMFConstants.WMF_RECORD_ARC:
						record = new Arc();
						break;
					case WMFConstants.WMF_RECORD_PIE:
						record = new Pie();
						break;
					case WMFConstants.WMF_RECORD_CHORD:
						record = new Chord();
						break;
					case WMFConstants.WMF_RECORD_EXCLUDECLIPRECT:
						record = new ExcludeClipRect();
						break;
					case WMFConstants.WMF_RECORD_INTERSECTCLIPRECT:
						record = new IntersectClipRect();
						break;
					case WMFConstants.WMF_RECORD_ELLIPSE:
						record = new Ellipse();
						break;
					case WMFConstants.WMF_RECORD_FLOODFILL:
						record = new FloodFill();
						break;
					case WMFConstants.WMF_RECORD_FRAMEREGION:
						record = new FrameRegion();
						break;
					case WMFConstants.WMF_RECORD_ANIMATEPALETTE:
						record = new AnimatePalette();
						break;
					case WMFConstants.WMF_RECORD_TEXTOUT:
						record = new TextOut();
						break;
					case WMFConstants.WMF_RECORD_POLYGON:
						record = new Polygon();
						break;
					case WMFConstants.WMF_RECORD_POLYLINE:
						record = new PolyLine();
						break;
					case WMFConstants.WMF_RECORD_PATBLT:
						record = new PatBLT();
						break;
					case WMFConstants.WMF_RECORD_RECTANGLE:
						record = new Rectangle();
						break;
					case WMFConstants.WMF_RECORD_ROUNDRECT:
						record = new RoundRect();
						break;
					case WMFConstants.WMF_RECORD_SETPIXEL:
						record = new SetPixel();
						break;
					case WMFConstants.WMF_RECORD_POLYPOLYGON:
						record = new PolyPolygon();
						break;
					case WMFConstants.WMF_RECORD_EXTFLOODFILL:
						record = new ExtFloodFill();
						break;
					case WMFConstants.WMF_RECORD_CREATEREGION:
						record = new CreateRegion();
						break;
					case WMFConstants.WMF_RECORD_EXTTEXTOUT:
						record = new ExtTextOut();
						break;
					case WMFConstants.WMF_RECORD_CREATEFONTINDIRECT:
						record = new CreateFontIndirect();
						break;
					case WMFConstants.WMF_RECORD_CREATEBRUSHINDIRECT:
						record = new CreateBrushIndirect();
						break;
					case WMFConstants.WMF_RECORD_CREATEPENINDIRECT:
						record = new CreatePenIndirect();
						break;
					case WMFConstants.WMF_RECORD_SCALEVIEWPORTEXT:
						record = new ScaleViewportExt();
						break;
					case WMFConstants.WMF_RECORD_SCALEWINDOWEXT:
						record = new ScaleWindowExt();
						break;
					case WMFConstants.WMF_RECORD_DELETEOBJECT:
						record = new DeleteObject();
						break;
					default:
						break;
					}
					// Rejects lengths whose doubling would overflow int. Integer.MAX_VALUE / 2 is
					// 1073741823, and anything above that times 2 passes 2147483647. Lengths
					// shorter than the three header words fail here too, among them negative ones
					// such as the placeable key when it turns up after the first record.
					if (length < 3 || length > Integer.MAX_VALUE / 2) {
						throw new IOException("Invalid record length: " + length);
					}
					// length counts 16-bit words, the three of size and function included, which
					// are already read; two bytes per word remain.
					byte[] buffer = readRecordData(in, (length - 3) * 2);
					// Parsing from a buffer holding only this record's bytes keeps the outer
					// stream on the next record, even when record.read consumes fewer bytes than
					// the record holds.
					ByteArrayInputStream bais = new ByteArrayInputStream(
							buffer);

					// records of unsupported functions are skipped
					if (record != null) {
						record.read(bais);
						addRecord(record);
					}

				}
			}
		}
	}

	/**
	 * Reads up to count bytes in chunks of at most 8192, so memory grows only as data actually
	 * arrives instead of being reserved for the declared length at once. If the stream ends early
	 * the loop stops and the array is shorter than count, and the record parses from what did
	 * arrive. A count of 0 returns an empty array without reading.
	 */
	private static byte[] readRecordData(InputStream in, int count) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(count, 8192));
		byte[] chunk = new byte[8192];
		int remaining = count;
		while (remaining > 0) {
			// read may deliver fewer bytes than asked, so remaining drops by n and the loop asks
			// again.
			int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) {
				break;
			}
			data.write(chunk, 0, n);
			remaining -= n;
		}
		return data.toByteArray();
	}

}
