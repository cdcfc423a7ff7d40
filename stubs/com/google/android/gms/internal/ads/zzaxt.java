// Stand-in for a play-services-ads checksum listener (zzaxt), which no registry serves:
// ads are not rebuilt, so the checksums it is given are dropped.
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public class zzaxt implements PackageManager.OnChecksumsReadyListener {
    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
    }
}
