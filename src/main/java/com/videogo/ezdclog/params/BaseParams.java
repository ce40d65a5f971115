package com.videogo.ezdclog.params;

/**
 * Base of the camera module's statistics records: each subclass names its fields with
 * {@code @HttpParam}.
 */
public class BaseParams {
}
