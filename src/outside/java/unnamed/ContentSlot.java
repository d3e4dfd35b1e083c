/*
 * Forwards each call to owner.h1 with the given info and index, the constant 9 and a newly built
 * item.
 */
package unnamed;

public final class ContentSlot implements mg5 {
	public final qg5 owner;

	public ContentSlot(qg5 owner) {
		this.owner = owner;
	}

	@Override
	public final void a(e85 info, int i) {
		gf5 item = qg5.m1(new qf5());
		this.owner.h1(info, i, 9, item);
	}
}
