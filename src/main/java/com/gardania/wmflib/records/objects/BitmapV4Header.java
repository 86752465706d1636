package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The info header fields, then the red, green, blue and alpha masks, the colour space type, the
 * end points and the red, green and blue gamma: 108 bytes with the header size.
 */
public class BitmapV4Header extends BitmapInfoHeader implements RecordObject {
	int redMask;
	int greenMask;
	int blueMask;
	int alphaMask;
	int colorSpaceType;
	CIEXYZTriple endPoints;
	int gammaRed;
	int gammaGreen;
	int gammaBlue;

	/**
	 * endPoints stays null; write and getSize need it set.
	 */
	public BitmapV4Header() {
		redMask = 0;
		greenMask = 0;
		blueMask = 0;
		alphaMask = 0;
		colorSpaceType = 0;
		endPoints = null;
		gammaRed = 0;
		gammaGreen = 0;
		gammaBlue = 0;
	}

	public BitmapV4Header(int width, int height, short planes, short bitCount, int compression, int imageSize, 
			  int xPelsPerMeter, int yPelsPerMeter, int colorUsed, int colorImportant, 
			  int redMask, int greenMask, int blueMask, int alphaMask, int colorSpaceType, 
			  CIEXYZTriple endPoints, 
			  int gammaRed, int gammaGreen, int gammaBlue) {
		this.width = width;
		this.height = height;
		this.planes = planes;
		this.bitCount = bitCount;
		this.compression = compression;
		this.imageSize = imageSize;
		this.xPelsPerMeter = xPelsPerMeter;
		this.yPelsPerMeter = yPelsPerMeter;
		this.colorUsed = colorUsed;
		this.colorImportant = colorImportant;
		this.redMask = redMask;
		this.greenMask = greenMask;
		this.blueMask = blueMask;
		this.alphaMask = alphaMask;
		this.colorSpaceType = colorSpaceType;
		this.endPoints = endPoints;
		this.gammaRed = gammaRed;
		this.gammaGreen = gammaGreen;
		this.gammaBlue = gammaBlue;
	}

	public BitmapV4Header(InputStream in) throws IOException {
		this.read(in);
	}

	public void write(OutputStream out) throws IOException {
		super.write(out);
		WMFConstants.writeLittleEndian(out, redMask);
		WMFConstants.writeLittleEndian(out, greenMask);
		WMFConstants.writeLittleEndian(out, blueMask);
		WMFConstants.writeLittleEndian(out, alphaMask);
		WMFConstants.writeLittleEndian(out, colorSpaceType);
		endPoints.write(out);
		WMFConstants.writeLittleEndian(out, gammaRed);
		WMFConstants.writeLittleEndian(out, gammaGreen);
		WMFConstants.writeLittleEndian(out, gammaBlue);
	}

	public void read(InputStream in) throws IOException {
		super.read(in);
		redMask = WMFConstants.readLittleEndianInt(in);
		greenMask = WMFConstants.readLittleEndianInt(in);
		blueMask = WMFConstants.readLittleEndianInt(in);
		alphaMask = WMFConstants.readLittleEndianInt(in);
		colorSpaceType = WMFConstants.readLittleEndianInt(in);
		endPoints = new CIEXYZTriple(in);
		gammaRed = WMFConstants.readLittleEndianInt(in);
		gammaGreen = WMFConstants.readLittleEndianInt(in);
		gammaBlue = WMFConstants.readLittleEndianInt(in);
	}

	/**
	 * The info header's 20 words, the masks and colour space type (10), the end points (18) and
	 * the gamma values (6).
	 */
	public short getSize() {
		return (short)(super.getSize() + 10 + endPoints.getSize() + 6);
	}
}
