// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package com.fujitsu.rsi.client.acceptor.base;

import org.robotservices.v02.profile.acceptor.IMultimedia_profile;

public abstract class MultimediaProfileBase implements IMultimedia_profile {
}
