package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Clips to the intersection of the current clipping region and this rectangle. Each coordinate is
 * a signed 16-bit value, so only -32768 to 32767 can be held; narrowing a larger int to short
 * wraps rather than clamps.
 */
public class IntersectClipRect extends ShapeRecord implements Record {

    /** The top left horizontal coordinate of the clipping rectangle. */
    short x1;

    /** The top left vertical coordinate of the clipping rectangle.*/
    short y1;

    /** The bottom right horizontal coordinate of the clipping rectangle. */
    short x2;

    /** The bottom right vertical coordinate of the clipping rectangle. */
    short y2;


    /**
     * Creates an empty intersect clip rect record. All values are set to zero.
     */
    public IntersectClipRect() {
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
    }


    /**
     * Creates an intersect clip rect record.
     * 
     * @param x1 the top left horizontal coordinate of the clipping rectangle.
     * @param y1 the top left vertical coordinate of the clipping rectangle.
     *
     * @param x2 the bottom right horizontal coordinate of the clipping rectangle.
     * @param y2 the bottom right vertical coordinate of the clipping rectangle.
     */
    public IntersectClipRect(short x1, short y1, short x2, short y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }


    /**
     * Creates an intersect clip rect record from the specified input stream.
     * 
     * @param in the input stream to read from (little endian).
     *
     * @throws IOException if an I/O error occurs.
     */
    public IntersectClipRect(InputStream in) throws IOException {

        // Only the parameter words are read, so the stream must already be positioned past this
        // record's length and function words.
        read(in);
    }


    /**
     * Sets the top left horizontal coordinate of the clipping rectangle.
     * 
     * @param x1 the x coordinate of the top left corner of the clipping
     * rectangle to be set.
     */
    public void setX1(short x1) {

        this.x1 = x1;
    }


    /**
     * Gets the top left horizontal coordinate of the clipping rectangle.
     * 
     * @return short the x coordinate of the top left corner of the clipping
     * rectangle.
     */
    public short getX1() {

        return this.x1;
    }


    /**
     * Sets the top left vertical coordinate of the clipping rectangle.
     * 
     * @param y1 the y coordinate of the top left corner of the clipping
     * rectangle to be set.
     */
    public void setY1(short y1) {

        this.y1 = y1;
    }


    /**
     * Gets the top left vertical coordinate of the clipping rectangle.
     * 
     * @return short the y coordinate of the top left corner of the clipping
     * rectangle.
     */
    public short getY1() {

        return this.y1;
    }


    /**
     * Sets the bottom right horizontal coordinate of the clipping rectangle.
     * 
     * @param x2 the x coordinate of the bottom right corner of the clipping
     * rectangle to be set.
     */
    public void setX2(short x2) {

        this.x2 = x2;
    }


    /**
     * Gets the bottom right horizontal coordinate of the clipping rectangle.
     * 
     * @return short the x coordinate of the bottom right corner of the clipping
     * rectangle.
     */
    public short getX2() {

        return this.x2;
    }


    /**
     * Sets the bottom right vertical coordinate of the clipping rectangle.
     * 
     * @param y2 the y coordinate of the bottom right corner of the clipping
     * rectangle to be set.
     */
    public void setY2(short y2) {

        this.y2 = y2;
    }


    /**
     * Gets the bottom right vertical coordinate of the clipping rectangle.
     * 
     * @return short the y coordinate of the bottom right corner of the clipping
     * rectangle.
     */
    public short getY2() {

        return this.y2;
    }


    /**
     * Writes this record to the supplied output stream in little
     * endian format.
     *
     * @param out defines the OutputStream to write the raw wmf data onto.
     *
     * @throws IOException to signal, that an I/O exception has occoured.
     */
    public void write(OutputStream out) throws IOException {

        int recLength = getSize();

        // recLength is an int, so the length goes out as the two words counted in getSize; a short
        // here would leave the stated size one word larger than what is written.
        WMFConstants.writeLittleEndian(out, recLength);

        // function META_INTERSECTCLIPRECT
        WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_INTERSECTCLIPRECT);
        // 0x0416's high byte, 4, equals the number of parameter words that follow.
        // Parameters are written bottom right first, in reverse of field order, and read expects
        // exactly this order.
        WMFConstants.writeLittleEndian(out, y2);
        WMFConstants.writeLittleEndian(out, x2);
        WMFConstants.writeLittleEndian(out, y1);
        WMFConstants.writeLittleEndian(out, x1);
    }


    /**
     * Reads this record from the supplied input stream in little
     * endian format.
     *
     * @param in defines the InputStream to read the raw wmf data from.
     *
     * @throws IOException to signal, that an I/O exception has occoured.
     */
    public void read(InputStream in) throws IOException {

        // parameters
        y2 = WMFConstants.readLittleEndianShort(in);
        // y2 was consumed first because the parameters are stored reversed; changing this order
        // without changing write swaps corners on a round trip.
        x2 = WMFConstants.readLittleEndianShort(in);
        y1 = WMFConstants.readLittleEndianShort(in);
        x1 = WMFConstants.readLittleEndianShort(in);
    }


    /**
     * Gets the size of this record in 16-bit words.
     *
     * @return short the size of this record.
     */
    public short getSize() {

        // record length (2 words), function (1 word), parameters (4 words)
        return 7;
    }


    /**
     * Gets a string representation of this record object.
     * 
     * @return String a string that represents this record object.
     */
    @Override
    public String toString() {

        // Prints the top left corner first, the opposite of the order on the stream.
        StringBuffer sb = new StringBuffer("IntersectClipRect: ");

        sb.append("(").append(x1).append(",").append(y1).append(")");
        sb.append(" - ");
        sb.append("(").append(x2).append(",").append(y2).append(")");

        return sb.toString();
    }
}
