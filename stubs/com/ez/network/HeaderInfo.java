// Stand-in for the RTC SDK's request headers: its @HttpParam fields are the headers.
package com.ez.network;

public class HeaderInfo {
}
