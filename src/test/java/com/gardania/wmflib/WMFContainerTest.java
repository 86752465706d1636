package com.gardania.wmflib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.gardania.wmflib.records.Placeable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class WMFContainerTest {

	private static final List<Integer> OBJECT_FUNCTIONS = Arrays.asList(247, 322, 505, 762, 763, 764, 1791);

	/** A record of the given function with the given parameter words. */
	private static int[] rec(int function, int... parameters) {
		int[] record = new int[parameters.length + 1];
		record[0] = function;
		System.arraycopy(parameters, 0, record, 1, parameters.length);
		return record;
	}

	private static void word(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >> 8);
	}

	/**
	 * A metafile of the records and EOF, behind a header whose totals count them as addRecord
	 * does, the placeable header included.
	 */
	private static byte[] metafile(boolean placeable, int[]... records) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int total = 9 + 3;
		int max = 9;
		int objects = 0;
		if (placeable) {
			Placeable header = new Placeable((short) 1, (short) 2, (short) 300, (short) 200, (short) 1440);
			header.setHwmf((short) 7);
			header.write(out);
			total += 11;
			max = 11;
		}
		for (int[] record : records) {
			total += record.length + 2;
			max = Math.max(max, record.length + 2);
			objects += OBJECT_FUNCTIONS.contains(record[0]) ? 1 : 0;
		}
		for (int value : new int[] { 1, 9, 0x300, total, total >> 16, objects, max, max >> 16, 0 }) {
			word(out, value);
		}
		for (int[] record : records) {
			word(out, record.length + 2);
			word(out, 0);
			for (int value : record) {
				word(out, value);
			}
		}
		for (int value : new int[] { 3, 0, 0 }) {
			word(out, value);
		}
		return out.toByteArray();
	}

	private static byte[] readAndWrite(WMFContainer container, byte[] wmf) throws IOException {
		container.read(new ByteArrayInputStream(wmf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		container.write(out);
		return out.toByteArray();
	}

	/** One record of every function that WMFContainer.read names, each with its own values. */
	private static int[][] everyRecord() {
		return new int[][] {
			rec(513, 0x2211, 0x0033), // SetBKColor: red, green | blue, 0
			rec(258, 2), // SetBKMode
			rec(521, 0x4433, 0x0055), // SetTextColor
			rec(527, 3, 4), rec(529, 5, 6), rec(531, 7, 8), rec(532, 9, 10), rec(544, 11, 12),
			rec(552, 13, 14), // FillRegion
			rec(564, 15), // SelectPalette
			rec(247, 0x300, 2, 0x2201, 0x0433, 0x6604, 0x0855), // CreatePalette: entries of flags, blue | green, red
			rec(329, 16, 0), // SetLayout and its reserved word
			rec(302, 17), rec(313, 18),
			// DIBCreatePatternBrush: DIB pattern, RGB colours, an info header of a 2 by 2 1-bit
			// bitmap, two RGB quads and two rows of bits
			rec(322, 5, 0, 40, 0, 2, 0, 2, 0, 1, 1, 0, 0, 8, 0, 19, 0, 20, 0, 2, 0, 2, 0,
					0x2211, 0x0033, 0x5544, 0x0066, 0x1234, 0x5678, 0x1a2b, 0x3c4d),
			rec(53), rec(301, 19),
			// CreatePatternBrush: a Bitmap16 of 8 by 2 at 1 bit, 22 zero bytes, then its bits
			rec(505, 1, 8, 2, 2, 0x0101, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x55aa, 0x33cc),
			rec(295, 20), rec(298, 21), rec(299, 22), rec(30), rec(300, 23),
			rec(2071, 24, 25, 26, 27, 28, 29, 30, 31), rec(2074, 32, 33, 34, 35, 36, 37, 38, 39),
			rec(2096, 40, 41, 42, 43, 44, 45, 46, 47),
			rec(1045, 48, 49, 50, 51), rec(1046, 52, 53, 54, 55), rec(1048, 56, 57, 58, 59),
			rec(1049, 0x6655, 0x0077, 60, 61), // FloodFill
			rec(1065, 62, 63, 64, 65), // FrameRegion
			rec(1078, 0x100, 1, 0x3302, 0x4455), // AnimatePalette
			rec(1313, 3, 0x6261, 0x0063, 66, 67), // TextOut "abc" padded
			rec(804, 2, 68, 69, 70, 71), rec(805, 2, 72, 73, 74, 75),
			rec(1565, 0x0049, 0x00f0, 76, 77, 78, 79), // PatBLT
			rec(1051, 80, 81, 82, 83), rec(1564, 84, 85, 86, 87, 88, 89),
			rec(1055, 0x9988, 0x0077, 90, 91), // SetPixel
			rec(1336, 2, 1, 2, 92, 93, 94, 95, 96, 97), // PolyPolygon
			rec(1352, 1, 0xaa99, 0x00bb, 98, 99), // ExtFloodFill
			// CreateRegion: a region with one scan of one pair of edges
			rec(1791, 1, 6, 1, 0, 34, 1, 2, 5, 10, 50, 20, 2, 10, 20, 3, 9, 2),
			// ExtTextOut: y, x, "xyz" with a clipped and opaque rectangle and three distances
			rec(2610, 100, 101, 3, 6, 102, 103, 104, 105, 0x7978, 0x007a, 106, 107, 108),
			// CreateFontIndirect: italic, underlined, struck out, "Arial"
			rec(763, 10, 11, 12, 13, 700, 0x0101, 0x0201, 0x0403, 0x0605, 0x7241, 0x6169, 0x006c),
			rec(764, 2, 0xccbb, 0x00dd, 3), // CreateBrushIndirect
			rec(762, 1, 3, 0, 0xeedd, 0x00ff), // CreatePenIndirect
			rec(1042, 109, 110, 111, 112), rec(1040, 113, 114, 115, 116),
			rec(496, 117), // DeleteObject
		};
	}

	@Test
	void readsAndWritesEveryRecordByteForByte() throws IOException {
		byte[] wmf = metafile(true, everyRecord());
		WMFContainer container = new WMFContainer();
		assertArrayEquals(wmf, readAndWrite(container, wmf));
		assertEquals(wmf.length / 2, container.getTotalRecordSize());
		assertEquals(7, container.getObjectCount());
		assertEquals(33, container.getMaxRecordSize()); // the DIBCreatePatternBrush
		// the placeable header's checksum is the XOR of the ten words before it
		int checksum = 0;
		for (int i = 0; i < 22; i += 2) {
			checksum ^= (wmf[i] & 0xFF) | (wmf[i + 1] & 0xFF) << 8;
		}
		assertEquals(0, checksum);
	}

	@Test
	void readsAndWritesWithoutPlaceableHeader() throws IOException {
		byte[] wmf = metafile(false, everyRecord());
		assertArrayEquals(wmf, readAndWrite(new WMFContainer(), wmf));
	}

	@Test
	void skipsUnknownFunctionsAndReadsOn() throws IOException {
		byte[] wmf = metafile(false, rec(258, 1), rec(0x0626, 1, 2, 3), rec(301, 4));
		assertArrayEquals(metafile(false, rec(258, 1), rec(301, 4)), readAndWrite(new WMFContainer(), wmf));
	}

	@Test
	void refusesNegativeRecordLength() throws IOException {
		byte[] wmf = metafile(false, rec(258, 1));
		Arrays.fill(wmf, 18, 22, (byte) 0xff);
		assertThrows(IOException.class, () -> new WMFContainer().read(new ByteArrayInputStream(wmf)));
	}
}
