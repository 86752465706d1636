package com.gardania.wmflib.records;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Refers to a region by its signed 16-bit index in the object table; this record holds only the
 * index, not the region itself.
 */
public class PaintRegion extends ShapeRecord implements Record {

    /** Defines the Region object within the Object Table to be painted. */
    short region;


    /**
     * Creates an empty paint region record. All values are set to zero.
     */
    public PaintRegion() {

        region = 0;
    }


    /**
     * Creates a paint region record.
     * 
     * @param region specifies the region to be painted.
     */
    public PaintRegion(short region) {

        this.region = region;
    }


    /**
     * Creates a paint region record from the specified input stream.
     * 
     * @param in the input stream to read from (little endian).
     *
     * @throws IOException if an I/O error occurs.
     */
    public PaintRegion(InputStream in) throws IOException {

        // Reads only the region word; the length and function words must already have been
        // consumed.
        read(in);
    }


    /**
     * Sets the region to be painted.
     * 
     * @param region the region to be set.
     */
    public void setRegion(short region) {

        this.region = region;
    }


    /**
     * Gets the region that is painted.
     * 
     * @return short the painted region.
     */
    public short getRegion() {

        return this.region;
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

        // 4 words is 8 bytes: two length words, one function word and the single region word.
        WMFConstants.writeLittleEndian(out, recLength);

        // function META_PAINTREGION
        WMFConstants.writeLittleEndian(out, WMFConstants.WMF_RECORD_PAINTREGION);
        // 0x012B's high byte, 1, equals the one parameter word written here.
        WMFConstants.writeLittleEndian(out, region);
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
        region = WMFConstants.readLittleEndianShort(in);
    }


    /**
     * Gets the size of this record in 16-bit words.
     *
     * @return short the size of this record.
     */
    public short getSize() {

        // record length (2 words), function (1 word), parameters (1 word)
        return 4;
    }


    /**
     * Gets a string representation of this record object.
     * 
     * @return String a string that represents this record object.
     */
    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer("PaintRegion ");

        sb.append("region: ").append(region);

        return sb.toString();
    }


}
