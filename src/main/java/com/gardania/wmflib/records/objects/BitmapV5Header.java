/*
 * Holds a version 5 bitmap info header: the V4 fields handled by the superclass, then intent,
 * profile data and profile size. read and write both run the superclass first and then these three
 * ints plus a fourth, so the field order in the two methods must stay in step. getSize counts
 * those 16 extra bytes as 8 words. DIBitmap picks this class when a header's size field is 0x7c,
 * and it has already read that field before calling the stream constructor.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapV5Header extends BitmapV4Header implements RecordObject {
	int intent;
	int profileData;
	int profileSize;
	
	public BitmapV5Header() {
		intent = 0;
		profileData = 0;
		profileSize = 0;
	}
	
	public BitmapV5Header(int width, int height, short planes, short bitCount, int compression, int imageSize, 
			  int xPelsPerMeter, int yPelsPerMeter, int colorUsed, int colorImportant, 
			  int redMask, int greenMask, int blueMask, int alphaMask, int colorSpaceType, 
			  CIEXYZTriple endPoints, 
			  int gammaRed, int gammaGreen, int gammaBlue, int intent, int profileData, int profileSize) {
		super(width, height, planes, bitCount, compression, imageSize, 
			  xPelsPerMeter, yPelsPerMeter, colorUsed, colorImportant, 
			  redMask, greenMask, blueMask, alphaMask, colorSpaceType, 
			  endPoints, 
			  gammaRed, gammaGreen, gammaBlue);
		this.intent = intent;
		this.profileData = profileData;
		this.profileSize = profileSize;
	}

	/**
	 * The superclass no-argument constructor runs first, then read fills the fields from the
	 * stream. The stream must already be past the header size field, as it is when DIBitmap calls
	 * this.
	 */
	public BitmapV5Header(InputStream in) throws IOException {
		this.read(in);
	}


	public void setIntent(int intent) {
		this.intent = intent;
	}

	public int getIntent() {
		return intent;
	}

	public void setProfileData(int profileData) {
		this.profileData = profileData;
	}

	public int getProfileData() {
		return profileData;
	}

	public void setProfileSize(int profileSize) {
		this.profileSize = profileSize;
	}

	public int getProfileSize() {
		return profileSize;
	}

	public void write(OutputStream out) throws IOException {
		super.write(out);
		WMFConstants.writeLittleEndian(out, intent);
		WMFConstants.writeLittleEndian(out, profileData);
		WMFConstants.writeLittleEndian(out, profileSize);
		// A trailing int, written as zero, fills the last 4 of the 16 bytes after the V4 fields.
		// read discards it, so any nonzero value there is lost on a round trip.
		WMFConstants.writeLittleEndian(out, 0);
	}

	public void read(InputStream in) throws IOException {
		super.read(in);
		intent = WMFConstants.readLittleEndianInt(in);
		profileData = WMFConstants.readLittleEndianInt(in);
		profileSize = WMFConstants.readLittleEndianInt(in);
		WMFConstants.readLittleEndianInt(in);
	}

	/**
	 * The V4 size plus the 16 bytes written after it, 8 words: 124 bytes with the header size.
	 */
	public short getSize() {
		return (short)(super.getSize() + 8);
	}
}
