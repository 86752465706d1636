package com.gardania.wmflib.records;

/**
 * Base for the records that create no object: isObject returns false for every subclass that does
 * not override it.
 */
public abstract class ShapeRecord implements Record {

    
    /**
     * @see com.gardania.wmflib.records.Record#isObject()
     */
    public boolean isObject() {

        return false;
    }

}
