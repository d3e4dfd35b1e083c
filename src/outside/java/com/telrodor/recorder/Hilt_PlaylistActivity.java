package com.telrodor.recorder;

import android.os.Bundle;

import androidx.lifecycle.y1_2;

import support.InjectionListener;

import com.google.android.gms.internal.play_billing.a1_2;

import gf.a0_2;

import j.n_2;

import me.e_2;
import me.g_2;
import me.i_2;

/**
 * The component manager is created lazily and once. The volatile field plus a second null check
 * under the lock stop two threads from each building one.
 */
public abstract class Hilt_PlaylistActivity extends n_2 implements oe.b_2 {
    public volatile me.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public i_2 viewModelHolder;

    public Hilt_PlaylistActivity() {
        k(new InjectionListener(this));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    public final me.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new me.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final y1_2 l() {
        return a1_2.d(this, super.l());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g_2 retainedComponentManager = getComponentManager().h;
        viewModelHolder = ((e_2) g_2.a(retainedComponentManager.e, retainedComponentManager.f)
                .a(a0_2.a(e_2.class))).c;
        // the creation extras are only handed over while the holder has none yet
        if (viewModelHolder.a == null) {
            z4.c_2 extras = f();
            if (!viewModelHolder.b) {
                throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            viewModelHolder.a = extras;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is only set in onCreate, so it can still be null if creation never finished.
        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
