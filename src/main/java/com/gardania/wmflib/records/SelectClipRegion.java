package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents SelectClip Region record in the metafile
 */
public class SelectClipRegion extends ShapeRecord implements Record {
	
	/**
	 * An index, stored and written as given, with no range check.
	 */
	short region;
	
	/**
	 * Constuctor that takes no parameters and just sets the value of the region as 0.
	 */
	public SelectClipRegion() {
		region = 0;
	}

	/**
	 * Constuctor that takes the region in parameter.
	 * it is assigned to the 'region' property of the opbject
	 * @param region the region index.
	 */
	public SelectClipRegion(short region) {
		this.region = region;
	}

	/**
	 * Constuctor used to read from the stream construct the object.
	 * @param InputStream in to read values of the object
	 * @exception IOException if unable to read the values 
	 * 		from the stream
	 */
	public SelectClipRegion(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * Defining the method that set the value of the region.
	 * @param short the region value which to be set the object
	 */
	public void setRegion(short region) {
		this.region = region;
	}

	/**
	 * This method returns the region value.
	 * @return short the region value to retrun to the caller
	 */
	public short getRegion() {
		return region;
	}
	
	/**
	 * This method writes the object values to the stream
	 * @exception IOException if unable to write the object values
	 * 		of Region to the output stream. 
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_SELECTCLIPREGION);
		// The one parameter word after the header.
		WMFConstants.writeLittleEndian(out,region);
	}
	
	/**
	 * This method reads the values from the input stream
	 */
	public void read(InputStream in) throws IOException {
		// The stream must be past the header. Reads one word.
		region = WMFConstants.readLittleEndianShort(in);
	}

	/**
	 * This method is used to return the size of the object
	 * @return short the size of the obejct
	 */
	public short getSize() {
		// 3 header words plus the region index.
		return 4;
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		return "SelectClipRegion: regionid: "+region;
	}
}
