// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.common;

import java.util.ArrayList;

public class AttachedFiles extends ArrayList<AttachedFile> {
}
