package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class repersents the Realize palette recort in the metafile.
 */
public class RealizePalette extends ShapeRecord implements Record {
	
	/**
	 * No argument constructor.
	 */
	public RealizePalette() {
	}
	
	/**
	 * Constructor which is used to read the stream content.
	 * @param InputStream in from which the object to be read.
	 * @exception IOException if unable to read the valus from the
	 * stream.
	 */
	public RealizePalette(InputStream in) throws IOException {
		// read consumes nothing, so the stream position is unchanged.
		read(in);
	}

	/**
	 * Implements the abstract method to write the content
	 * @exception IOException it was unable to write the value 
	 * 			to the metafile object
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		// This header is the whole record: the size over two words, then the function number.
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_REALIZEPALETTE);
	}

	/**
	 * Implements the abstract method to read the content.
	 * This record has no parameters to read.
	 */
	public void read(InputStream in) throws IOException {
	}

	/**
	 * Caluclates the size of the content
	 * @return short the size of the object
	 */
	public short getSize() {
		// 3 words: 2 for the size and 1 for the function number, with no parameters.
		return 3;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "RealizePalette";
	}
}
