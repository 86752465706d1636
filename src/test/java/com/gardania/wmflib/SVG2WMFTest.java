/*
 * Runs SVG2WMF.convert and convertgz on small SVG documents and checks the WMF bytes they produce.
 * The helpers decode little-endian words, and records turns each record after the headers into
 * "function:parameters". A test then compares that list with the expected one. The tests check the
 * placeable header and header totals, the order in which pens, brushes and fonts are created and
 * selected, how text styles are resolved, that gzip input gives identical bytes, and that a failed
 * conversion writes nothing.
 */
package com.gardania.wmflib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;

class SVG2WMFTest {

	private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 100\">"
			+ "<rect x=\"10\" y=\"10\" width=\"50\" height=\"30\" style=\"fill:#ff0000;stroke:#000000;stroke-width:2\"/>"
			+ "<rect x=\"70\" y=\"10\" width=\"50\" height=\"30\" style=\"fill:none;stroke:#000000;stroke-width:2\"/>"
			+ "<line x1=\"0\" y1=\"50\" x2=\"100\" y2=\"50\" style=\"stroke:#000000;stroke-width:2\"/>"
			+ "<polyline points=\"0,90 50,60 100,90\" style=\"fill:none;stroke:#0000ff;stroke-width:1\"/>"
			+ "<text x=\"10\" y=\"80\" style=\"font-family:Arial;font-size:12\">A</text>"
			+ "<rect x=\"0\" y=\"0\" width=\"5\" height=\"5\" style=\"visibility:hidden;fill:#00ff00\"/>"
			+ "<text x=\"60\" y=\"80\" style=\"font-family:Arial;font-size:12\">B</text>"
			+ "</svg>";

	private static InputStream svg(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The high byte is shifted without masking, so its sign carries through, and the short cast
	 * keeps the value signed; for example, bytes 0xFF, 0xFF give -1.
	 */
	private static int word(byte[] wmf, int offset) {
		return (short) ((wmf[offset] & 0xFF) | (wmf[offset + 1] << 8));
	}

	private static int dword(byte[] wmf, int offset) {
		// The low word is masked to 16 bits before the high word is shifted up; for example, words
		// 5 and 1 give 65541.
		return (word(wmf, offset) & 0xFFFF) | (word(wmf, offset + 2) << 16);
	}

	/**
	 * Lists the records after the placeable header and the header as "function:parameter words".
	 */
	private static List<String> records(byte[] wmf) {
		List<String> records = new ArrayList<String>();
		// Starts at byte 40, after the 22-byte placeable header and the 9-word header. Each
		// record's size is a dword counted in words, which includes the 3-word size and function
		// prefix, so the offset advances by twice the size.
		for (int offset = 22 + 18; offset < wmf.length;) {
			int size = dword(wmf, offset);
			StringBuilder record = new StringBuilder().append(word(wmf, offset + 4)).append(':');
			for (int i = 3; i < size; i++) {
				record.append(i > 3 ? "," : "").append(word(wmf, offset + 2 * i));
			}
			records.add(record.toString());
			offset += 2 * size;
		}
		return records;
	}

	@Test
	void convertsShapesAndTextReusingObjects() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		SVG2WMF.convert(svg(SVG), out);
		byte[] wmf = out.toByteArray();

		// placeable header: key, extents of the view box, 72 units an inch
		assertEquals(0x9AC6CDD7, dword(wmf, 0));
		assertEquals(200, word(wmf, 10));
		assertEquals(100, word(wmf, 12));
		assertEquals(72, word(wmf, 14));
		// header: memory metafile of 9 words, then its totals
		assertEquals(1, word(wmf, 22));
		assertEquals(9, word(wmf, 24));
		assertEquals(wmf.length / 2, dword(wmf, 28));
		// Four objects are created: two pens, one brush and one font.
		assertEquals(4, word(wmf, 32));
		// The largest record is the font's: 3 header words plus 12 parameter words.
		assertEquals(15, dword(wmf, 34));

		// a pen, brush or font is created on first use and selected by its table index after
		List<String> expected = Arrays.asList(
				"258:1",
				"762:0,2,0,0,0", "301:0", "764:0,255,0,0", "301:1", "1051:40,60,10,10",
				"301:0", "532:10,70", "531:10,120", "531:40,120", "531:40,70", "531:10,70",
				"301:0", "532:50,0", "531:50,100",
				"762:0,1,0,0,255", "301:2", "805:3,0,90,50,60,100,90",
				"763:12,0,0,0,400,0,0,4,1280,29249,24937,108", "301:3", "1313:1,65,68,6",
				"301:3", "1313:1,66,68,56",
				"0:");
		// A rectangle's parameters run bottom, right, top, left: x 10, y 10, width 50, height 30
		// gives 40,60,10,10. The unfilled rectangle becomes moves and lines with y before x. The
		// hidden rectangle adds no record.
		assertEquals(expected, records(wmf));
	}

	@Test
	void strokeWithoutWidthDrawsAndTextKeepsItsOwnAttributes() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		SVG2WMF.convert(svg("<svg viewBox=\"0 0 200 100\">"
				+ "<polyline points=\"0,9 5,6\" style=\"stroke:#ff0000\"/>"
				+ "<text x=\"10\" y=\"80\" style=\"font-size:12\">A<tspan x=\"1\" y=\"2\" style=\"font-size:30\">B</tspan></text>"
				+ "</svg>"), out);
		List<String> records = records(out.toByteArray());
		// the pen takes the stroke color at width 1; the text is drawn at its own place and size
		assertEquals(Arrays.asList("762:0,1,0,255,0", "301:0", "805:2,0,9,5,6"), records.subList(1, 4));
		// Both letters go into one TextOut record of length 2. The tspan's x and y are not used,
		// and the text keeps position 68,6.
		assertEquals("1313:2,16961,68,6", records.get(6));
		// The font's height stays 12, so the tspan's font-size 30 is ignored.
		assertEquals(12, Integer.parseInt(records.get(4).split("[:,]")[1]));
	}

	@Test
	void convertsGzippedSvgToTheSameBytes() throws Exception {
		ByteArrayOutputStream gz = new ByteArrayOutputStream();
		try (GZIPOutputStream zip = new GZIPOutputStream(gz)) {
			zip.write(SVG.getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		SVG2WMF.convert(svg(SVG), plain);
		ByteArrayOutputStream fromGz = new ByteArrayOutputStream();
		SVG2WMF.convertgz(new ByteArrayInputStream(gz.toByteArray()), fromGz);
		assertArrayEquals(plain.toByteArray(), fromGz.toByteArray());
	}

	@Test
	void failedParseWritesNothing() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertThrows(Exception.class, () -> SVG2WMF.convert(
				svg("<svg viewBox=\"0 0 40000 100\"><rect x=\"1\" y=\"1\" width=\"2\" height=\"2\" style=\"fill:#000000\"/></svg>"), out));
		// Convert throws, yet out must stay empty, so no bytes may reach the stream before the
		// conversion succeeds.
		assertEquals(0, out.size());
	}
}
