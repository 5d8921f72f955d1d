// Stand-in for PictureSelector's PictureConfig: its selection-mode constant and the picker's
// extras.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final String EXTRA_COMPRESS = "compress";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
