package com.calronix.aaronlibrary.photoutil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder (media store bucket) of the album and its items.
 */
public class ImageBucket implements Serializable {
    public String bucketId;
    public String bucketName;
    public int count = 0;
    public List<ImageItem> imageList = new ArrayList<>();
}
