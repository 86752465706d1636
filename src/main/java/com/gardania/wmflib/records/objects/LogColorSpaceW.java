/*
 * Uses the same record layout as the byte-name variant, but stores the file name as 16-bit
 * little-endian char units, one word per char, so no padding is needed. write emits the fixed
 * fields and then each char. read uses the stored byte size to work out how many chars follow.
 * getSize counts one word per char, so the size that write stores matches the chars written after
 * it.
 */
package com.gardania.wmflib.records.objects;

import com.gardania.wmflib.WMFConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LogColorSpaceW implements RecordObject {
    int colorSpaceType;
    int intent;
    CIEXYZTriple endPoints;
    int gammaRed;
    int gammaGreen;
    int gammaBlue;
    String fileName;
    
    /**
     * Leaves endPoints null, so setEndPoints must be called before write.
     */
    public LogColorSpaceW() {
        colorSpaceType = 0;
        intent = 0;
        endPoints = null;
        gammaRed = 0;
        gammaGreen = 0;
        gammaBlue = 0;
        fileName = "";
    }

    public LogColorSpaceW(int colorSpaceType, int intent, CIEXYZTriple endPoints, int gammaRed, int gammaGreen, int gammaBlue, String fileName) {
        this.colorSpaceType = colorSpaceType;
        this.intent = intent;
        this.endPoints = endPoints;
        this.gammaRed = gammaRed;
        this.gammaGreen = gammaGreen;
        this.gammaBlue = gammaBlue;
        this.fileName = fileName;
    }

    public LogColorSpaceW(InputStream in) throws IOException {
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
        // For "ab", getSize gives 34 + 2 = 36 words, so 72 bytes are stored.
        int size = getSize() * 2;
        WMFConstants.writeLittleEndian(out, size);
        WMFConstants.writeLittleEndian(out, colorSpaceType);
        WMFConstants.writeLittleEndian(out, intent);
        endPoints.write(out);
        WMFConstants.writeLittleEndian(out, gammaRed);
        WMFConstants.writeLittleEndian(out, gammaGreen);
        WMFConstants.writeLittleEndian(out, gammaBlue);
        if (fileName != null && !fileName.equals("")) {
            // String.length counts UTF-16 code units, so each half of a surrogate pair is written
            // as its own short, in the same count getSize uses.
            int len = fileName.length();
            for (int i = 0; i < len; i++) {
                char c = fileName.charAt(i);
                WMFConstants.writeLittleEndian(out, (short)c);
            }
        }
    }

    public void read(InputStream in) throws IOException {
        WMFConstants.readLittleEndianInt(in); // LCSSignature
        WMFConstants.readLittleEndianInt(in); // LCSVersion
        int size = WMFConstants.readLittleEndianInt(in);
        colorSpaceType = WMFConstants.readLittleEndianInt(in);
        intent = WMFConstants.readLittleEndianInt(in);
        endPoints = new CIEXYZTriple(in);
        gammaRed = WMFConstants.readLittleEndianInt(in);
        gammaGreen = WMFConstants.readLittleEndianInt(in);
        gammaBlue = WMFConstants.readLittleEndianInt(in);
        // size is in bytes; the fixed part is 68 bytes, each char takes 2 bytes
        int fnLen = (size - 68) / 2;
        if (fnLen > 0) {
            // Initial capacity is capped at 4096 so a large stored size does not preallocate a
            // large buffer.
            StringBuilder content = new StringBuilder(Math.min(fnLen, 4096));
            for (int i = 0; i < fnLen; i++) {
                int lo = in.read();
                int hi = in.read();
                // A missing byte at either position ends the name, and a lone low byte at the end
                // is discarded.
                if (lo < 0 || hi < 0) {
                    break;
                }
                // Rebuilds the code unit with the low byte first: bytes 0x61, 0x00 give 'a'.
                content.append((char)(lo | (hi << 8)));
            }
            fileName = content.toString();
        } else {
            fileName = "";
        }
    }

    public short getSize() {
        int fnLen = 0;
        if (fileName != null) {
            fnLen = fileName.length();
        }
        // One word per char, so "ab" gives 36. A null name counts as zero, and write then adds
        // nothing after the gamma values.
        return (short)(34 + fnLen);
    }    

}
