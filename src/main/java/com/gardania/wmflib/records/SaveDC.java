package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** This functional Class represents SaveDC record in the metafile
 *
 */
public class SaveDC extends ShapeRecord implements Record {

	/**
	 * Constuctor without any parameteres won't do any thing with the object,
	 * 		just creates the object.
	 */
	public SaveDC() {
	}

	/** Constuctor that reads the content from stream.
	 * @param InputStream in to read values of SaveDC
	 * @exception IOException unable to read the values.
	 */
	public SaveDC(InputStream in) throws IOException {
		// read consumes nothing, so this constructor leaves the stream where it was.
		read(in);
	}
	
	/** 
	 * This method writes the object to given output stream.
	 * @param outputStream to be written.
	 * @exception IOException if unable to write values to the output stream.
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		// This header is the whole record: the size over two words, then the function number.
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SAVEDC);
	}

	/**
	 * This method is to read the content.
	 * This record has no parameters to read.
	 */
	public void read(InputStream in) throws IOException {
	}

	/**
	 * This method is to fetch the size, implemented from super class.
	 * @return short the size of the object
	 */
	public short getSize() {
		// 3 words: the size (2) and the function number (1), with no parameters.
		return 3;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the text to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "SaveDC:";
	}
}
