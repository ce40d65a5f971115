package com.videogo.ui.common;

import com.videogo.openapi.EZPlayer;

/**
 * Stream settings a player takes before it starts.
 */
public class EZStreamConfigLoader {

    /**
     * Settings a talk needs beyond the stream's own. The stream settings screen keeps none, so a
     * talk starts with the player as it is.
     */
    public static void loadVoicetalkSpecialConfigToPlayer(EZPlayer player) {
    }
}
