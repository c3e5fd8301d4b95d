package com.bm.jszb.video;

public class Config {


    // Compressed videos are saved in this directory with the specified name
    public static final String VIDEO_COMPRESSOR_COMPRESSED_VIDEOS_DIR = "/Compressed Videos/";

    // Directory for temporary files
    public static final String VIDEO_COMPRESSOR_TEMP_DIR = "/Temp/";

    /**
     * A bare name without slashes, unlike the two directory constants above, which carry them.
     */
    public static final String VIDEO_COMPRESSOR_APPLICATION_DIR_NAME = "VideoCompressor";
}
