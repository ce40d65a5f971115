// Stand-in for the RTC SDK's device adaptation settings (none apply without the native client).
package com.ez.basertc.mode;

public class EZRtcAdapterStrategy {
}
