/*
 * Declares a class that only holds fields: per-instance executor, handler, context, cache, request
 * and three raw maps, plus a set and lock shared by every instance.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ImageRequest;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    ExecutorService executor;
    Handler handler;
    Context context;
    ImageCache cache;
    ImageRequest imageRequest;
    /**
     * Static and raw-typed, so every instance shares this single set and nothing checks the type
     * of its elements.
     */
    static HashSet pending = new HashSet();
    static final Object lock = new Object();
    Map fetchers;
    Map targets;
    Map images;
}
