// Stand-in for the JD smart cloud SDK's authorize callback (no registry serves it).
package com.jd.smartcloudmobilesdk.authorize;

public interface AuthorizeCallback {
    void onResponse(String code, String state);
}
