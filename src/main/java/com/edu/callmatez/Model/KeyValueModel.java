/*
 * Stores a generic key/value entry with an id, a group code, two extra values and a boolean.
 * Callers can fill the fields one by one, or set just the key and main value through the
 * two-argument constructor.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;

public class KeyValueModel implements Serializable {
    public long id;
    public String keyName;
    public String value;
    public String groupCode, value2, value3;
    public boolean booleanValue;

    /**
     * Leaves every field at its default: null strings, id 0 and booleanValue false.
     */
    public KeyValueModel() {

    }

    /**
     * Sets only keyName and value; id, groupCode, value2, value3 and booleanValue keep their
     * defaults.
     */
    public KeyValueModel(String keyName, String value) {
        this.keyName = keyName;
        this.value = value;
    }

    @Override
    public String toString() {
        return "KeyValueModel{" +
                "id=" + id +
                ", keyName='" + keyName + '\'' +
                ", value='" + value + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", value2='" + value2 + '\'' +
                ", value3='" + value3 + '\'' +
                ", booleanValue=" + booleanValue +
                '}';
    }
}
