package com.videogo.ezdclog.params;

/**
 * Base of the talkback records that differ only in their systemName.
 */
public class EZLogTalkbackBaseParams extends BaseParams {
}
