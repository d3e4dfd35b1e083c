package com.telrodor.recorder;

import android.system.StructStatVfs;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/** Robolectric leaves fstatvfs unanswered; this volume has 1 GB free (robolectric.properties applies it to every test). */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class FreeSpaceShadow extends ShadowLinux {
    @Implementation
    protected StructStatVfs fstatvfs(FileDescriptor fd) {
        return new StructStatVfs(4096, 4096, 262144, 262144, 262144, 1000, 1000, 1000, 0, 0, 255);
    }
}
