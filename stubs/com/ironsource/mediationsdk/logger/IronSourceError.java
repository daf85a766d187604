// A stand-in for the ironSource SDK, which no registry here serves; not the real SDK.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int       mErrorCode;
    private final String    mErrorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + mErrorCode + ", errorMessage:" + mErrorMessage;
    }
}
