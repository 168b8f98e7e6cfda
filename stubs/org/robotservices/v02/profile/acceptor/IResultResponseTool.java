// Stand-in for the RSNP client library (stubs/, see README): only the members the camera client calls.
package org.robotservices.v02.profile.acceptor;

/** Answers a call later; the server stand-in hands in none. */
public interface IResultResponseTool {
}
