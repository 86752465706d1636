package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;
import com.gardania.wmflib.records.objects.PointS;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This functional class represents the Polyline record in the metafile
 */
public class PolyLine extends ShapeRecord implements Record {
	
	/**
	 * Package-private so Polygon can write it. It is null after the no-argument constructor, so
	 * write, getSize and toString fail until points are set.
	 */
	PointS[] points;
	
	/**
	 * Constructs the empty PolyLine
	 */
	public PolyLine() {
		points = null;
	}

	/**
	 * Construct the pollline.
	 * @param points The points to be defined by polyline
	 */
	public PolyLine(PointS[] points) {
		this.points = points;
	}
	
	/**
	 * Constructs a new Polyline.
	 * Reads it from the input stream.
	 * @param InputStream in to read values of the polyline
	 */
	public PolyLine(InputStream in) throws IOException {
		read(in);
	}
	
	/**
	 * Set the array of points making the polyline shape.
	 * @param PointS[] The points matrix to define the shape.
	 */
	public void setPoints(PointS[] points) {
		this.points = points;
	}
	
	/** 
	 * This method returns points matrix
	 * @return PointS[] the array of points.
	 */
	public PointS[] getPoints() {
		return points;
	}

	/** 
	 * Defines the method to write the content
	 * @param OutputStream out to write to.
	 * @exception IOException if not succesfull in writing the values
	 * 		to the metafile object.
	 */
	public void write(OutputStream out) throws IOException {
		// Header: the size in 16-bit words over two words, then the function number.
		int size = getSize();
		WMFConstants.writeLittleEndian(out,size);
		WMFConstants.writeLittleEndian(out,WMFConstants.WMF_RECORD_POLYLINE);
		WMFConstants.writeLittleEndian(out,(short)points.length);
		for(int i=0;i<points.length;i++) {
			points[i].write(out);
		}
	}

	/**
	 * It is used to read the content 
	 * @param in InputSream from which the object to be read
	 * @exception IOException if unable to read the valus from the
	 * stream.
	 */
	public void read(InputStream in) throws IOException {
		// The stream must already be past the size and the function number.
		short numberOfPoints = WMFConstants.readLittleEndianShort(in);
		// A negative count would otherwise fail as a NegativeArraySizeException at the allocation.
		// A count of zero gives an empty array.
		if (numberOfPoints < 0) {
			throw new IOException("Invalid number of points: " + numberOfPoints);
		}
		points = new PointS[numberOfPoints];
		for(int i=0;i<numberOfPoints;i++) {
			points[i] = new PointS(in);
		}
	}

	/**
	 * Returns the size size of the object of the PolyLine
	 * This method is implemented from super class
	 * @return short The object size
	 */
	public short getSize() {
		// 4 words for the size (2), the function number and the point count, plus 2 per point. For
		// example, 3 points give 4+6=10. Beyond 16381 points the short cast wraps negative.
		return (short)(4+points.length*2);
	}
	
	/**
	 * Override object overriden method to print helpful message to 
	 * debuging.
	 * @return String contains the text describing this object
	 */
	public String toString() {
		StringBuffer retVal = new StringBuffer("PolyLine, \r\n");
		for(int i=0;i<points.length;i++) {
			retVal.append("  "+points[i].toString()+"\r\n");
		}
		return retVal.toString();
	}
}
