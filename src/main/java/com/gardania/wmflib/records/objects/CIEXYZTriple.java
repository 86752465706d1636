/*
 * Groups three CIEXYZ points for red, green and blue. write, read and getSize visit them in that
 * fixed order, so the serialized layout is 36 bytes with red first.
 */
package com.gardania.wmflib.records.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CIEXYZTriple implements RecordObject {
	CIEXYZ ciexyzRed;
	CIEXYZ ciexyzGreen;
	CIEXYZ ciexyzBlue;
	
	/**
	 * All three points start null, so write and getSize need them set through the setters or read
	 * before use.
	 */
	public CIEXYZTriple() {
		ciexyzRed = null;
		ciexyzGreen = null;
		ciexyzBlue = null;
	}
	
	public CIEXYZTriple(CIEXYZ ciexyzRed, CIEXYZ ciexyzGreen, CIEXYZ ciexyzBlue) {
		this.ciexyzRed = ciexyzRed;
		this.ciexyzGreen = ciexyzGreen;
		this.ciexyzBlue = ciexyzBlue;
	}

	public CIEXYZTriple(InputStream in) throws IOException {
		this.read(in);
	}

	public void setCiexyzRed(CIEXYZ ciexyzRed) {
		this.ciexyzRed = ciexyzRed;
	}

	public CIEXYZ getCiexyzRed() {
		return ciexyzRed;
	}

	public void setCiexyzGreen(CIEXYZ ciexyzGreen) {
		this.ciexyzGreen = ciexyzGreen;
	}

	public CIEXYZ getCiexyzGreen() {
		return ciexyzGreen;
	}

	public void setCiexyzBlue(CIEXYZ ciexyzBlue) {
		this.ciexyzBlue = ciexyzBlue;
	}

	public CIEXYZ getCiexyzBlue() {
		return ciexyzBlue;
	}

	public void write(OutputStream out) throws IOException {
		ciexyzRed.write(out);
		ciexyzGreen.write(out);
		ciexyzBlue.write(out);
	}

	public void read(InputStream in) throws IOException {
		ciexyzRed = new CIEXYZ(in);
		ciexyzGreen = new CIEXYZ(in);
		ciexyzBlue = new CIEXYZ(in);
	}

	/**
	 * Each CIEXYZ reports 6 words, so the sum is 18 words for the 36 bytes.
	 */
	public short getSize() {
		return (short)(ciexyzRed.getSize() + ciexyzGreen.getSize() + ciexyzBlue.getSize());
	}
}
