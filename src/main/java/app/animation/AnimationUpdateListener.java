package app.animation;

import requests.ChannelRequest;

/**
 * The image editor's settings listener as the text settings panel's clicks read it: a
 * ChannelRequest whose target is the editor they act on.
 */
public abstract class AnimationUpdateListener extends ChannelRequest {
    public AnimationUpdateListener(Object target, int kind) {
        super(target, kind);
    }
}
