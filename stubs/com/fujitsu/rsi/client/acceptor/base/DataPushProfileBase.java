// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.client.acceptor.base;

import org.robotservices.v02.profile.acceptor.IData_push_profile;

public abstract class DataPushProfileBase implements IData_push_profile {
}
