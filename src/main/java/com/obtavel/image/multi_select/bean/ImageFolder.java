package com.obtavel.image.multi_select.bean;

import java.util.List;

/**
 * A folder of pictures or videos on the device: its name, absolute path, cover and contents.
 */
public class ImageFolder {
    public String name;
    public String path;
    public ImageEntity cover;
    public List<ImageEntity> images;
}
