// Stand-in for the update service's answer; there is no update server here, so it is never filled.
package com.umeng.update;

public class UpdateResponse {
}
