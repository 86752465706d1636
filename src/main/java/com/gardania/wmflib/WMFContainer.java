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

/**
 * Holds a metafile as an ordered list of records. write emits them in list order, and read
 * rebuilds the list from a stream.
 */
public class WMFContainer {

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
	 * Appends a record and updates the totals. A size of 11 (an Arc) adds 11 to totalRecordSize
	 * and raises maxRecordSize to at least 11. A negative size lowers the total and leaves the
	 * maximum unchanged.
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
	 * Writes every record in list order, then closes out, so the caller cannot append to the
	 * stream afterwards.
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
	 * Discards any records held before and parses new ones from in. The loop ends only after a
	 * record with function 0. An optional placeable header must come first, then the Header.
	 */
	public void read(InputStream in) throws IOException {
		boolean eof = false;
		boolean first = true;

		records = new ArrayList<Record>();
		objectCount = 0;
		totalRecordSize = 0;
		maxRecordSize = 0;
		while (!eof) {
			int length = WMFConstants.readLittleEndianInt(in);
			short function = WMFConstants.readLittleEndianShort(in);
			Record record = null;

			// 0x9AC6CDD7 is the key of a placeable metafile header
			if ((length == 0x9AC6CDD7) && first) {
				// The six bytes already read belong to the placeable header here. The short read
				// as function is handed over through setHwmf, and first stays true so the next
				// pass parses the Header.
				Placeable placeable = new Placeable();
				placeable.read(in);
				placeable.setHwmf(function);
				addRecord(placeable);
			} else {
				if (first) {
					// The length and function already consumed are not passed on; Header.read
					// continues from the stream position after them.
					Header header = new Header(this);
					header.read(in);
					addRecord(header);
					// first is cleared only once the Header is read, so a placeable record never
					// sets it.
					first = false;
				} else {
					switch (function) {
					// Function 0 ends the loop, but its body is still read and the record added
					// below.
					case 0:
						record = new EOF();
						eof = true;
						break;
					case 513:
						record = new SetBKColor();
						break;
					case 258:
						record = new SetBKMode();
						break;
					case 521:
						record = new SetTextColor();
						break;
					case 527:
						record = new OffsetWindowOrg();
						break;
					case 529:
						record = new OffsetViewportOrg();
						break;
					case 531:
						record = new LineTo();
						break;
					case 532:
						record = new MoveTo();
						break;
					case 544:
						record = new OffsetClipRgn();
						break;
					case 552:
						record = new FillRegion();
						break;
					case 564:
						record = new SelectPalette();
						break;
					case 247:
						record = new CreatePalette();
						break;
					case 329:
						record = new SetLayout();
						break;
					case 302:
						record = new SetTextAlign();
						break;
					case 313:
						record = new ResizePalette();
						break;
					case 322:
						record = new DIBCreatePatternBrush();
						break;
					case 53:
						record = new RealizePalette();
						break;
					case 301:
						record = new SelectObject();
						break;
					case 505:
						record = new CreatePatternBrush();
						break;
					case 295:
						record = new RestoreDC();
						break;
					case 298:
						record = new InvertRegion();
						break;
					case 299:
						record = new PaintRegion();
						break;
					case 30:
						record = new SaveDC();
						break;
					case 300:
						record = new SelectClipRegion();
						break;
					case 2071:
						record = new Arc();
						break;
					case 2074:
						record = new Pie();
						break;
					case 2096:
						record = new Chord();
						break;
					case 1045:
						record = new ExcludeClipRect();
						break;
					case 1046:
						record = new IntersectClipRect();
						break;
					case 1048:
						record = new Ellipse();
						break;
					case 1049:
						record = new FloodFill();
						break;
					case 1065:
						record = new FrameRegion();
						break;
					case 1078:
						record = new AnimatePalette();
						break;
					case 1313:
						record = new TextOut();
						break;
					case 804:
						record = new Polygon();
						break;
					case 805:
						record = new PolyLine();
						break;
					case 1565:
						record = new PatBLT();
						break;
					case 1051:
						record = new Rectangle();
						break;
					case 1564:
						record = new RoundRect();
						break;
					case 1055:
						record = new SetPixel();
						break;
					case 1336:
						record = new PolyPolygon();
						break;
					case 1352:
						record = new ExtFloodFill();
						break;
					case 1791:
						record = new CreateRegion();
						break;
					case 2610:
						record = new ExtTextOut();
						break;
					case 763:
						record = new CreateFontIndirect();
						break;
					case 764:
						record = new CreateBrushIndirect();
						break;
					case 762:
						record = new CreatePenIndirect();
						break;
					case 1042:
						record = new ScaleViewportExt();
						break;
					case 1040:
						record = new ScaleWindowExt();
						break;
					case 496:
						record = new DeleteObject();
						break;
					// Unknown functions leave record null; their body is still consumed by length
					// below.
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
					ByteArrayInputStream bais = new ByteArrayInputStream(
							buffer);

					// records of unsupported functions are skipped
					if (record != null) {
						// The record parses from its own buffer, so how many bytes it consumes
						// does not move the position in in, which length alone decides.
						record.read(bais);
						addRecord(record);
					}

				}
			}
		}
	}

	/**
	 * Reads up to count bytes in chunks of 8192. Initial capacity is capped at 8192, so a large
	 * declared length allocates only as bytes actually arrive. At end of stream it returns what
	 * was read, possibly fewer than count, without error.
	 */
	private static byte[] readRecordData(InputStream in, int count) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream(Math.min(count, 8192));
		byte[] chunk = new byte[8192];
		int remaining = count;
		while (remaining > 0) {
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
