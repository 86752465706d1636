package com.gardania.wmflib.records.objects;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ObjectsTest {

	interface Reader<T extends RecordObject> {
		T read(InputStream in) throws IOException;
	}

	private static byte[] bytes(RecordObject object) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		object.write(out);
		return out.toByteArray();
	}

	/**
	 * Checks that getSize counts what the object writes, and that what reader takes back from it
	 * writes the same bytes.
	 */
	private static <T extends RecordObject> T roundTrip(RecordObject object, Reader<T> reader) throws IOException {
		byte[] written = bytes(object);
		assertEquals(written.length, object.getSize() * 2);
		T copy = reader.read(new ByteArrayInputStream(written));
		assertArrayEquals(written, bytes(copy));
		return copy;
	}

	private static void word(ByteArrayOutputStream out, int value) {
		out.write(value);
		out.write(value >> 8);
	}

	private static void dword(ByteArrayOutputStream out, int value) {
		word(out, value);
		word(out, value >> 16);
	}

	/**
	 * A DIB pattern brush: its style and colour usage, a 2 by 2 bitmap's header of the given size
	 * with distinct values, then the colour table that bitCount and the colour usage call for.
	 */
	private static byte[] dibBrush(int headerSize, int bitCount, int colorUsage) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		word(out, Brush.BRUSHSTYLE_DIBPATTERNBT);
		dword(out, colorUsage);
		dword(out, headerSize);
		if (headerSize == 12) {
			for (int value : new int[] { 2, 2, 1, bitCount }) {
				word(out, value);
			}
		} else {
			dword(out, 2);
			dword(out, 2);
			word(out, 1);
			word(out, bitCount);
			// the ints after planes and bitCount; a V5 header's last one is reserved and zero
			for (int i = 16; i < headerSize; i += 4) {
				dword(out, i == 120 ? 0 : i);
			}
		}
		for (int i = 0; i < 1 << bitCount; i++) {
			if (colorUsage == DIBitmap.COLORUSAGE_RGB) {
				dword(out, 0x102030 + i);
			} else {
				word(out, i + 1);
			}
		}
		return out.toByteArray();
	}

	@Test
	void brushesOfEveryLayoutReadBackWhatTheyWrite() throws IOException {
		Brush solid = new Brush();
		solid.setColor(new Color(1, 2, 3));
		assertEquals(new Color(1, 2, 3), roundTrip(solid, Brush::new).getColor());
		Brush hatched = roundTrip(new Brush(new Color(4, 5, 6), Brush.HATCHSTYLE_CROSS), Brush::new);
		assertEquals(Brush.BRUSHSTYLE_HATCHED, hatched.getBrushStyle());
		assertEquals(Brush.HATCHSTYLE_CROSS, hatched.getHatchStyle());

		// a Bitmap16 of 12 by 2 at 1 bit: each row takes 2 bytes
		byte[] bitmap = { 0, 0, 12, 0, 2, 0, 2, 0, 1, 1, 0x11, 0x22, 0x33, 0x44 };
		Brush pattern = roundTrip(new Brush(new Bitmap16(new ByteArrayInputStream(bitmap))), Brush::new);
		assertArrayEquals(bitmap, bytes(pattern.getBitmap16()));

		int[][] dibs = { { 12, 1, DIBitmap.COLORUSAGE_RGB }, { 40, 4, DIBitmap.COLORUSAGE_PAL },
				{ 108, 1, DIBitmap.COLORUSAGE_RGB }, { 124, 1, DIBitmap.COLORUSAGE_PAL } };
		for (int[] dib : dibs) {
			byte[] brush = dibBrush(dib[0], dib[1], dib[2]);
			Brush read = new Brush(new ByteArrayInputStream(brush));
			assertArrayEquals(brush, bytes(read), "header size " + dib[0]);
			assertEquals(brush.length, read.getSize() * 2, "header size " + dib[0]);
		}
	}

	@Test
	void dibColorTableTakesTheColorsUsedBelowTheDepthsCount() throws IOException {
		// an info header of 4 bits whose colorUsed is 3: three palette indices follow
		byte[] brush = Arrays.copyOf(dibBrush(40, 4, DIBitmap.COLORUSAGE_PAL), 52);
		brush[38] = 3;
		Brush read = new Brush(new ByteArrayInputStream(brush));
		assertArrayEquals(brush, bytes(read));
		assertEquals(brush.length, read.getSize() * 2);
	}

	@Test
	void refusesUnknownBitmapHeaderSize() {
		byte[] brush = dibBrush(40, 1, DIBitmap.COLORUSAGE_RGB);
		brush[6] = 64;
		assertThrows(IOException.class, () -> new Brush(new ByteArrayInputStream(brush)));
	}

	@Test
	void objectsReadBackWhatTheyWrite() throws IOException {
		assertEquals(7, roundTrip(new Pen(Pen.PENSTYLE_DASH, 7, new Color(1, 2, 3)), Pen::new).getWidth());
		roundTrip(new LogBrush(Brush.BRUSHSTYLE_HATCHED, new Color(4, 5, 6), Brush.HATCHSTYLE_VERTICAL), LogBrush::new);
		roundTrip(new Palette(new PaletteEntry[] { new PaletteEntry(new Color(7, 8, 9), PaletteEntry.PC_EXPLICIT),
				new PaletteEntry(new Color(10, 11, 12)) }), Palette::new);
		Scan scan = new Scan((short) 1, (short) 5, new short[] { 2, 8 }, new short[] { 4, 9 });
		roundTrip(new Region(1, (short) 38, (short) 1, (short) 4, new Rect((short) 2, (short) 1, (short) 9, (short) 5),
				new Scan[] { scan }), Region::new);
		roundTrip(new Rect((short) -1, (short) 2, (short) 300, (short) 400), Rect::new);
		roundTrip(new PointS((short) -5, (short) 6), PointS::new);
		roundTrip(new PointL(-70000, 80000), PointL::new);
		// an odd-length file name is padded to an even length, and the padding is not read back
		CIEXYZTriple endPoints = new CIEXYZTriple(new CIEXYZ(1, 2, 3), new CIEXYZ(4, 5, 6), new CIEXYZ(7, 8, 9));
		assertEquals("abc", roundTrip(new LogColorSpace(1, 2, endPoints, 3, 4, 5, "abc"), LogColorSpace::new).getFileName());
	}

	private static Font font(String faceName) {
		return new Font((short) -12, (short) 5, (short) 900, (short) 450, (short) 700, true, false, true, 2, 3,
				4, 5, 6, faceName);
	}

	@Test
	void fontNamesEndWithZeroPaddedToEvenAndTakeAtMost32Bytes() throws IOException {
		// "Arial" with its 0 is even already; "Tahoma" with its 0 takes a padding byte
		assertEquals("Arial", roundTrip(font("Arial"), Font::new).faceName);
		assertEquals("Tahoma", roundTrip(font("Tahoma"), Font::new).faceName);
		String longName = "Some Font Family With A Very Long Name";
		assertEquals(longName.substring(0, 31), roundTrip(font(longName), Font::new).faceName);
	}
}
