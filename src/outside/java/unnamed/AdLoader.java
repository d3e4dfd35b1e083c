/*
 * Creates an ad instance for a view container on first use and loads requests into it. The first
 * loadAd builds the instance from adSizes and adUnitId, attaches the internal listener and any
 * listeners already set, and adds its view to the container; later calls reuse it. Each load
 * stamps the request with its start time, applies a nonzero delay and passes signals built from
 * the context and request. Because setAdListener also forwards to an existing instance, the
 * listener applies whichever of the two is called first. A RemoteException goes to dg6.g and ends
 * the call.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class AdLoader {
	public x5b adInstance;
	public n0b adListener;
	public final gf0 adContainer;
	public a9 appEventListener;
	public n0b secondaryListener;
	public String adUnitId;
	public o9[] adSizes;
	public final atb signalsProvider;
	public final x3b requestParams = new x3b();
	public final rfa videoOptions = new rfa();
	public final mcb internalListener = new mcb(this);
	public final AtomicLong autoPlayDelay = new AtomicLong();

	public AdLoader(gf0 view) {
		this.adContainer = view;
		this.signalsProvider = atb.a;
		this.adInstance = null;
		new AtomicBoolean(false);
	}

	/**
	 * Any size equal to o9.k returns a fixed "invalid" config at once; otherwise the config is
	 * built from all sizes and its n flag is cleared.
	 */
	public static ptb buildAdSizeConfig(Context context, o9[] sizes) {
		for (o9 size : sizes) {
			if (size.equals(o9.k)) {
				return new ptb("invalid", 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
			}
		}
		ptb config = new ptb(context, sizes);
		config.n = false;
		return config;
	}

	public final void loadAd(gcb adRequest) {
		long startTime = System.currentTimeMillis();
		x5b ad = this.adInstance;
		gf0 adView = this.adContainer;

		try {
			if (ad == null) {
				// Both adSizes and adUnitId must be set before the first load; otherwise this
				// throws IllegalStateException before the request is stamped.
				if (this.adSizes != null && this.adUnitId != null) {
					Context context = adView.getContext();
					ptb config = buildAdSizeConfig(context, this.adSizes);

					x5b instance;
					// The config's e field picks the builder: "search_v2" uses dza without request
					// parameters, and any other value uses aza with requestParams.
					if ("search_v2".equals(config.e)) {
						xza builder = r0b.e.b;
						String unitId = this.adUnitId;
						instance = (x5b) new dza(builder, context, config, unitId).d(context, false);
					} else {
						xza builder = r0b.e.b;
						String unitId = this.adUnitId;
						x3b requestParams = this.requestParams;
						instance = (x5b) new aza(builder, context, config, unitId, requestParams).d(context, false);
					}
					this.adInstance = instance;

					instance.C(new wfb(this.internalListener));

					// Listeners set before the instance existed are attached here, each in its
					// wrapper; null ones are skipped.
					if (this.adListener != null) {
						x5b adInstance = this.adInstance;
						n0b listener = this.adListener;
						adInstance.x0(new g0b(listener));
					}
					if (this.secondaryListener != null) {
						x5b adInstance2 = this.adInstance;
						n0b listener = this.secondaryListener;
						adInstance2.U(new y0b(listener));
					}

					this.adInstance.w(new ifb());
					this.adInstance.I();

					x5b ad2 = this.adInstance;
					if (ad2 != null) {
						try {
							mr3 anchorView = ad2.e();
							if (anchorView != null) {
								// When both flags are true, adding the view is posted to tdb.a
								// through pcb instead of being done inline.
								if (((Boolean) b2b.e.b()).booleanValue()
								&&  ((Boolean) a1b.e.c.a(s1b.s)).booleanValue()) {
									tdb.a.post(new pcb(this, anchorView));
								} else {
									View nativeView = (View) o16.L(anchorView);
									adView.addView(nativeView);
								}
							}
						} catch (RemoteException e) {
							dg6.g(e);
						}
					}
				} else {
					throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
				}
			}
			// Runs on first and later loads alike; startTime was read before any setup, so on a
			// first load it includes the time spent creating the instance.
			adRequest.i = startTime;

			x5b ad3 = this.adInstance;
			ad3.getClass();

			AtomicLong autoPlayDelay = this.autoPlayDelay;
			// Zero means no delay was set, so E is called only for a nonzero value.
			if (autoPlayDelay.get() != 0) {
				long delay = autoPlayDelay.get();
				ad3.E(delay);
			}

			atb signalsProvider = this.signalsProvider;

			signalsProvider.getClass();
			Context context = adView.getContext();

			ad3.i(atb.a(context, adRequest));
		} catch (RemoteException e) {
			dg6.g(e);
		}
	}

	public final void setAdListener(n0b listener) {
		try {
			this.adListener = listener;
			x5b ad = this.adInstance;
			if (ad != null) {
				// Passing null sends a null wrapper to an existing instance, clearing its
				// listener.
				g0b wrapper = listener != null ? new g0b(listener) : null;
				ad.x0(wrapper);
			}
		} catch (RemoteException e) {
			dg6.g(e);
		}
	}
}
