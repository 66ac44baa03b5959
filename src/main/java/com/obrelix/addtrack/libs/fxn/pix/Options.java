package com.obrelix.addtrack.libs.fxn.pix;

/** What Pix is asked for: the request code its result comes back with, and whether videos are left out. */
public class Options {

    private int requestCode;
    private boolean excludeVideos;

    public static Options init() {
        return new Options();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setExcludeVideos(boolean excludeVideos) {
        this.excludeVideos = excludeVideos;
        return this;
    }
}
