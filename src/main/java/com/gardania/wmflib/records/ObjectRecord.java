/*
 * Abstract record base whose isObject answers true, unless a subclass overrides it.
 */
package com.gardania.wmflib.records;

public abstract class ObjectRecord implements Record {

    
    /**
     * @see com.gardania.wmflib.records.Record#isObject()
     */
    public boolean isObject() {

        return true;
    }

}
