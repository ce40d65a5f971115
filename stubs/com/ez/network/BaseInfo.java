// Stand-in for the RTC SDK's request body: its @HttpParam fields are the form's fields.
package com.ez.network;

public class BaseInfo {
}
