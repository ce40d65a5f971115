// Stand-in for the RTC SDK's form field: a name and its value.
package com.ez.network;

public class NameValuePair {

    private final String name, value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
