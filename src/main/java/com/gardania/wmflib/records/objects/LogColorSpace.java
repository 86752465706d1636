/*
 * Holds a logical color space record whose file name is kept as the bytes from String.getBytes,
 * and moves it between a little-endian stream and these fields. write emits two fixed constants,
 * then a byte size derived from getSize, then the type, intent, end points and three gamma values,
 * then the name bytes padded to an even length. read consumes the same layout and uses the stored
 * byte size to tell how many name bytes follow. getSize and write must agree on how the name is
 * encoded, so that the stored size matches the bytes actually written.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LogColorSpace implements RecordObject {
    int colorSpaceType;
    int intent;
    CIEXYZTriple endPoints;
    int gammaRed;
    int gammaGreen;
    int gammaBlue;
    String fileName;
    
    /**
     * Leaves endPoints null, so setEndPoints must be called before write, because write calls
     * endPoints.write.
     */
    public LogColorSpace() {
        colorSpaceType = 0;
        intent = 0;
        endPoints = null;
        gammaRed = 0;
        gammaGreen = 0;
        gammaBlue = 0;
        fileName = "";
    }

    public LogColorSpace(int colorSpaceType, int intent, CIEXYZTriple endPoints, int gammaRed, int gammaGreen, int gammaBlue, String fileName) {
        this.colorSpaceType = colorSpaceType;
        this.intent = intent;
        this.endPoints = endPoints;
        this.gammaRed = gammaRed;
        this.gammaGreen = gammaGreen;
        this.gammaBlue = gammaBlue;
        this.fileName = fileName;
    }

    /**
     * Fills every field from the stream through read; an IOException from the stream passes to the
     * caller.
     */
    public LogColorSpace(InputStream in) throws IOException {
        read(in);
    }

    public void setColorSpaceType(int colorSpaceType) {
        this.colorSpaceType = colorSpaceType;
    }

    public int getColorSpaceType() {
        return colorSpaceType;
    }

    public void setEndPoints(CIEXYZTriple endPoints) {
        this.endPoints = endPoints;
    }

    public CIEXYZTriple getEndPoints() {
        return endPoints;
    }

    public void setGammaRed(int gammaRed) {
        this.gammaRed = gammaRed;
    }

    public int getGammaRed() {
        return gammaRed;
    }

    public void setGammaGreen(int gammaGreen) {
        this.gammaGreen = gammaGreen;
    }

    public int getGammaGreen() {
        return gammaGreen;
    }

    public void setGammaBlue(int gammaBlue) {
        this.gammaBlue = gammaBlue;
    }

    public int getGammaBlue() {
        return gammaBlue;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void write(OutputStream out) throws IOException {
        WMFConstants.writeLittleEndian(out, 1347637059);
        WMFConstants.writeLittleEndian(out, 1024);
        // getSize counts words and the stored size counts bytes; for the name "abc" this gives (34
        // + 2) * 2 = 72.
        int size = getSize() * 2;
        WMFConstants.writeLittleEndian(out, size);
        WMFConstants.writeLittleEndian(out, colorSpaceType);
        WMFConstants.writeLittleEndian(out, intent);
        endPoints.write(out);
        WMFConstants.writeLittleEndian(out, gammaRed);
        WMFConstants.writeLittleEndian(out, gammaGreen);
        WMFConstants.writeLittleEndian(out, gammaBlue);
        // A null or empty name writes no trailing bytes, which matches getSize counting zero name
        // bytes in both cases.
        if (fileName != null && !fileName.equals("")) {
            // Uses the platform default charset, the same one getSize measures with and read
            // decodes with.
            byte[] content = fileName.getBytes();
            out.write(content);
            // An odd byte count is rounded up to a whole word, as getSize's (fnLen + 1) / 2 does,
            // so "abc" writes 3 bytes plus one zero.
            if (content.length % 2 == 1) {
                // Padding byte
                out.write(0);
            }
        }
    }

    public void read(InputStream in) throws IOException {
        // The two leading values are consumed and not checked.
        WMFConstants.readLittleEndianInt(in); // LCSSignature
        WMFConstants.readLittleEndianInt(in); // LCSVersion
        int size = WMFConstants.readLittleEndianInt(in);
        colorSpaceType = WMFConstants.readLittleEndianInt(in);
        intent = WMFConstants.readLittleEndianInt(in);
        endPoints = new CIEXYZTriple(in);
        gammaRed = WMFConstants.readLittleEndianInt(in);
        gammaGreen = WMFConstants.readLittleEndianInt(in);
        gammaBlue = WMFConstants.readLittleEndianInt(in);
        // size is in bytes; the fixed part is 34 words (68 bytes)
        int fnLen = size - 68;
        // A size of 68 or less, negative included, leaves the name empty.
        if (fnLen > 0) {
            // Initial capacity is capped at 4096 so a large size taken from the stream does not
            // preallocate a large buffer; the buffer grows as bytes arrive.
            ByteArrayOutputStream content = new ByteArrayOutputStream(Math.min(fnLen, 4096));
            for (int i = 0; i < fnLen; i++) {
                int b = in.read();
                // End of stream stops the name early and keeps the bytes already read instead of
                // throwing.
                if (b < 0) {
                    break;
                }
                content.write(b);
            }
            // write pads an odd-length name with one zero byte, which is not part of the name.
            byte[] name = content.toByteArray();
            // Only one trailing zero is dropped: size 72 yields the bytes 'a', 'b', 'c', 0 and the
            // name "abc". An even-length name has no pad, so its last byte is normally kept.
            int nameLen = (name.length > 0 && name[name.length - 1] == 0) ? name.length - 1 : name.length;
            fileName = new String(name, 0, nameLen);
        } else {
            fileName = "";
        }
    }

    public short getSize() {
        int fnLen = 0;
        if (fileName != null) {
            fnLen = fileName.getBytes().length;
        }
        // Fixed 34 words plus the name bytes rounded up to whole words: 3 bytes give 34 + 2 = 36,
        // and 4 bytes also give 36.
        return (short)(34 + (fnLen + 1) / 2);
    }    

}
