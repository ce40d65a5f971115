// Stand-in for the RTC SDK's join_room event payload.
package com.ez.dclog.params.event;

public class ERTCEventJoinRoom {

    private String roomName, roomID, userType, machineModel, platform, osName, osVersion, clientVersion, serialNumbers, errorCode;

    public static ERTCEventJoinRoom getInstance() {
        return new ERTCEventJoinRoom();
    }

    public ERTCEventJoinRoom setRoomName(String v) { roomName = v; return this; }
    public ERTCEventJoinRoom setRoomID(String v) { roomID = v; return this; }
    public ERTCEventJoinRoom setUserType(String v) { userType = v; return this; }
    public ERTCEventJoinRoom setMachineModel(String v) { machineModel = v; return this; }
    public ERTCEventJoinRoom setPlatform(String v) { platform = v; return this; }
    public ERTCEventJoinRoom setOsName(String v) { osName = v; return this; }
    public ERTCEventJoinRoom setOsVersion(String v) { osVersion = v; return this; }
    public ERTCEventJoinRoom setClientVersion(String v) { clientVersion = v; return this; }
    public ERTCEventJoinRoom setSerialNumbers(String v) { serialNumbers = v; return this; }
    public ERTCEventJoinRoom setErrorCode(String v) { errorCode = v; return this; }
}
