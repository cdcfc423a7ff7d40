package service;

import drawer.DrawerController;

/** Stand-in for datatransport's ProtoEncoderDoNotUse: the encoder for client metrics payloads. */
public final class AnimationEndListener {
    public static final DrawerController encoder = new DrawerController(null, 0);

    private AnimationEndListener() {
    }
}
