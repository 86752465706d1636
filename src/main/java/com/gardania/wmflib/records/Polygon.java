package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.PointS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the Polygon record in the metafile
 *
 */
public class Polygon extends PolyLine implements Record {
	
	/**
	 * Constructs an empty polygon object
	 */
	public Polygon() {
		super();
	}

	/**
	 * Constructs the Polygon object with the list of 
	 * points that are passed
	 * @param points points to be passed to the polyine constructor
	 */
	public Polygon(PointS[] points) {
		super(points);
	}
	
	/**
	 * Read the values from the input stream to 
	 * construct the ploygon object
	 * @exception IOException if not able to read values
	 */
	public Polygon(InputStream in) throws IOException {
		// Goes through PolyLine.read, so the same negative-count check applies.
		super(in);
	}

	/**
	 * This method is for writing the content 
	 * @param outputStream out where object to be written
	 * @exception IOException if unable to write content
	 */
	public void write(OutputStream out) throws IOException {
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		// Same layout as PolyLine.write. Only the function number and the toString label differ,
		// so read and getSize are inherited unchanged.
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_POLYGON);
		WMFConstants.writeLittleEndian(out,(short)points.length);
		for(int i=0; i<points.length; i++) {
			points[i].write(out);
		}
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging. The String containing the string to be printed. 
	 * @return String the string given the print status of this object.
	 */
	public String toString() {
		StringBuffer retVal = new StringBuffer("Polygon, \r\n");
		for(int i=0;i<points.length;i++) {
			retVal.append("  "+points[i].toString()+"\r\n");
		}
		return retVal.toString();
	}
}
