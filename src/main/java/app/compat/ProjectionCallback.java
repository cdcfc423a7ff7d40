/*
 * Empty MediaProjection callback that keeps the default handlers.
 */
package app.compat;

import android.media.projection.MediaProjection;

public final class ProjectionCallback extends MediaProjection.Callback {}
