/*
 * Holds one CIE XYZ color point as three 32-bit ints, read and written little-endian in X, Y, Z
 * order.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CIEXYZ implements RecordObject {
	int ciexyzX;
	int ciexyzY;
	int ciexyzZ;
	
	public CIEXYZ() {
		ciexyzX = 0;
		ciexyzY = 0;
		ciexyzZ = 0;
	}
	
	public CIEXYZ(int ciexyzX, int ciexyzY, int ciexyzZ) {
		this.ciexyzX = ciexyzX;
		this.ciexyzY = ciexyzY;
		this.ciexyzZ = ciexyzZ;
	}

	/**
	 * Fills the fields from the next 12 bytes of the stream. CIEXYZTriple calls this three times
	 * in a row.
	 */
	public CIEXYZ(InputStream in) throws IOException {
		this.read(in);
	}

	public void setCiexyzX(int ciexyzX) {
		this.ciexyzX = ciexyzX;
	}

	public int getCiexyzX() {
		return ciexyzX;
	}

	public void setCiexyzY(int ciexyzY) {
		this.ciexyzY = ciexyzY;
	}

	public int getCiexyzY() {
		return ciexyzY;
	}

	public void setCiexyzZ(int ciexyzZ) {
		this.ciexyzZ = ciexyzZ;
	}

	public int getCiexyzZ() {
		return ciexyzZ;
	}

	public void write(OutputStream out) throws IOException {
		WMFConstants.writeLittleEndian(out, ciexyzX);
		WMFConstants.writeLittleEndian(out, ciexyzY);
		WMFConstants.writeLittleEndian(out, ciexyzZ);
	}

	public void read(InputStream in) throws IOException {
		ciexyzX = WMFConstants.readLittleEndianInt(in);
		ciexyzY = WMFConstants.readLittleEndianInt(in);
		ciexyzZ = WMFConstants.readLittleEndianInt(in);
	}

	/**
	 * Three 4-byte ints are 12 bytes, returned as 6 sixteen-bit words like the other getSize
	 * methods.
	 */
	public short getSize() {
		return 6;
	}
}
