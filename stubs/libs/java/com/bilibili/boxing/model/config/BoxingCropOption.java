// stubs/ replacement of Bilibili Boxing's crop option, not the library.
package com.bilibili.boxing.model.config;

import android.net.Uri;

import java.io.Serializable;

/** Where the cropped image is written. */
public class BoxingCropOption implements Serializable {
    private final String destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination.toString();
    }

    public Uri getDestination() {
        return Uri.parse(destination);
    }
}
