package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class repersents the ResizePalette recort in the metafile.
 */
public class ResizePalette extends ShapeRecord implements Record {
	
	/**
	 * Signed 16-bit. Negative values are written and read back unchanged.
	 */
	short numberOfEntries;
	/**
	 * Constructor without declaring any value. This intialize the property 'numberOfEntries' to be 0.
	 */
	public ResizePalette() {
		numberOfEntries = 0;
	}

	/**
	 * Constructor to with palette value 'numberOfEntries'.
	 * @param numberOfEntries to be assigned to the palette
	 */
	public ResizePalette(short numberOfEntries) {
		this.numberOfEntries = numberOfEntries;
	}
	
	/**
	 * Constructor to construct the resize palette which reads from the input stream.
	 * @param InputStream in to read the values from
	 * @exception IOException if unable to read values.
	 */ 
	public ResizePalette(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * This method sets the number of enteries in this palette
	 * @param short numberOfEntries to be set to the palette.
	 */
	public void setNumberOfEntries(short numberOfEntries) {
		this.numberOfEntries = numberOfEntries;
	}

	/**
	 * This method returns the nubmber of enteries in palette.
	 * @return short the number of enteries 
	 */
	public short getNumberOfEntries() {
		return numberOfEntries;
	}

	/**
	 * This method is used to write the content, takes an outputstream to write to.
	 * @param outputStream where to be written.
	 * @exception IOException it was unable to write the value to the metafile object or it was not able to write the values.
	 */	
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_RESIZEPALETTE);
		// The single parameter word after the header.
		WMFConstants.writeLittleEndian(out,numberOfEntries);
	}

	/**
	 * This method defines the method that defines how to read the 
	 * conten, which is given from input stream.
	 * @param InputSream from which the object to be read the values.
	 * @exception IOException it was unable to read the values from the
	 * 		stream.
	 */
	public void read(InputStream in) throws IOException {
		// The stream must already be past the size and the function number.
		numberOfEntries = WMFConstants.readLittleEndianShort(in);
	}

	
	/**
	 * This method is implemented from super class to return the size of object.
	 * @return short The object size
	 */
	public short getSize() {
		// 3 header words plus one word for numberOfEntries.
		return 4;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "ResizePalette: "+numberOfEntries;
	}
}
