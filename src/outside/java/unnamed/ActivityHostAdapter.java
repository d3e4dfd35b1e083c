/*
 * Adapts one jv activity to several host interfaces by forwarding each call to it: view lookup by
 * id, a window readiness check, getters for the activity's fields and accessors, and listener
 * registration. At construction it also makes a new ue3 and a Handler bound to the constructing
 * thread's looper. hostActivity and hostContext refer to the same object as activity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityHostAdapter extends wd3 implements t36, fja, q36, p8, sy7, ze3 {

	public final jv activity;
	public final ue3 dispatcher;
	public final jv hostActivity;
	public final jv hostContext;
	public final Handler handler;

	public ActivityHostAdapter(jv activity) {
		this.activity = activity;
		Handler handler = new Handler();
		this.dispatcher = new ue3();
		this.hostActivity = activity;
		this.hostContext = activity;
		this.handler = handler;
	}

	@Override
	public final View d(int i) {
		return this.activity.findViewById(i);
	}

	@Override
	public final boolean g() {
		Window window = this.activity.getWindow();
		// Returns true only once the window exists and has already made its decor view;
		// peekDecorView does not create one.
		return (window == null || window.peekDecorView() == null) ? false : true;
	}

	@Override
	public final lj4 k() {
		return this.activity.A;
	}

	@Override
	public final o36 b() {
		return this.activity.b();
	}

	@Override
	public final oy7 c() {
		return this.activity.h.b;
	}

	@Override
	public final i81 i() {
		return this.activity.m;
	}

	@Override
	public final eja j() {
		return this.activity.j();
	}

	@Override
	public final void e(gl1 listener) {
		this.activity.e(listener);
	}

	@Override
	public final void f(gl1 listener) {
		this.activity.f(listener);
	}

	@Override
	public final void a() {
	}
}
